/*
 * Pairs a ring's absolute path with its name as one value.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class FreeRingsBean(
    val absolutePath: String,
    val name: String
)
