/*
 * Holds one ring-list result: optional items and categories, and a total given as text; the three
 * counts have no defaults, so they must always be supplied.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingGetRingListBean(
    val data: List<RingGetRingInfoDataBean>? = null,
    val total: String? = null,
    val all_count: Int,
    val listen_count: Int,
    val collect_count: Int,
    val category_list: List<CategoryListBean>? = null
)
