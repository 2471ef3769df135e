/*
 * Holds an optional mutable list of ring info entries and a text total, both defaulting to null.
 */
package com.obsadex.ringelves.repository.bean

data class SongListBean(
    val `data`: MutableList<RingGetRingInfoDataBean>? = null,
    val total: String? = null
)
