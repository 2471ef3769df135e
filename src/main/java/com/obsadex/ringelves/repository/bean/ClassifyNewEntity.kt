/*
 * Groups an icon and title with a list of Inner entries, each pairing an integer type with a
 * RingGetRingCategoryColBean.
 */
package com.obsadex.ringelves.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType comes from MultiItemEntity and picks the list row layout.
 */
data class ClassifyNewEntity(
    override val itemType: Int,
    val icon: Int,
    val title: String,
    val listBean: List<Inner>,
): MultiItemEntity {

    data class Inner(
        val type: Int,
        val bean: RingGetRingCategoryColBean
    )

    /**
     * Integer codes 0 to 3 for the normal, call, SMS and alarm kinds.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_CALL = 1
        const val TYPE_SMS = 2
        const val TYPE_ALARM = 3
    }
}
