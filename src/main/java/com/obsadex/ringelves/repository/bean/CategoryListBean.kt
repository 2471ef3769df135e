/*
 * A category with a required integer cate_id and an optional title that defaults to null.
 */
package com.obsadex.ringelves.repository.bean

data class CategoryListBean(
    val cate_id: Int,
    val name: String? = null // 标题
)
