/*
 * Carries the same id, type, name, desc, intro, simg and targetid fields as ColorRingTabItemBean,
 * but all mutable.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * id is the only field that cannot be null.
 */
@Keep
data class ColsBean(
    var id: String = "",
    var type: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var intro: String? = null,
    var simg: String? = null,
    var targetid: String? = null,
)
