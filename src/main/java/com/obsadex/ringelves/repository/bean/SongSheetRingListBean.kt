/*
 * Wraps an optional SongSheetRingBean list and a String total, both defaulting to null.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class SongSheetRingListBean(
    val list: List<SongSheetRingBean>? = null,
    val total: String? = null
)
