package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Answer of ring/searchRing: one page of matching rings and the total count.
 */
@Keep
data class SearchRingResult(
    val data: List<DataBean>? = null,
    val total: String? = null
) {
    @Keep
    data class DataBean(
        val id: String? = null,
        val audiourl: String? = null,
        val imgurl: String? = null,
        val title: String? = null,
        val singer: String? = null,
        val duration: String? = null,
        val listencount: String? = null,
        val aword: String? = null
    )
}
