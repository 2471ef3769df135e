/*
 * Wraps a list of recommended ring items with a total given as text.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingRecommendBean(
    val data: List<RingRecommendItemBean>? = null,
    val total: String? = null
)
