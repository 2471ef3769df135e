/*
 * Wraps one optional ColorRingTabDataBean and an optional Int total, both null by default.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class ColorRingTabBean(
    val `data`: ColorRingTabDataBean? = null,
    val total: Int? = null
)
