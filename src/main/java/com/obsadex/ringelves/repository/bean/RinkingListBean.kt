/*
 * One ranking group: a numeric type, an optional name and its ring list.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RinkingListBean(
    val type: Int,
    val type_name: String? = null,
    val list: List<RingGetRingInfoDataBean>? = null
)
