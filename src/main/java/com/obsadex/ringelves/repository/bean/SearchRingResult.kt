package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One page of ring/searchRing: the matching rings.
 */
@Keep
data class SearchRingResult(
    val data: List<RingGetRingInfoDataBean>? = null,
    val total: String? = null,
)
