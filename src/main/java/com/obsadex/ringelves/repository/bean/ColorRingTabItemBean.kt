/*
 * Holds one entry of a tab's cols list, with every field a nullable String that defaults to null.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * listentimes is kept as a String, not as a number.
 */
@Keep
data class ColorRingTabItemBean(
    val desc: String? = null,
    val detimg: String? = null,
    val id: String? = null,
    val intro: String? = null,
    val listentimes: String? = null,
    val name: String? = null,
    val simg: String? = null,
    val targetid: String? = null,
    val type: String? = null
)
