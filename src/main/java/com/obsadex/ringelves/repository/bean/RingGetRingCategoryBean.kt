/*
 * Pairs optional category data with an optional total held as a string.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingGetRingCategoryBean(
    val data: RingGetRingCategoryDataBean? = null,
    val total: String? = null
)
