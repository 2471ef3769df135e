/*
 * Immutable theme record with every property non-null; ThemeMultiItem holds it as a nullable
 * reference.
 */
package com.obsadex.ringelves.repository.bean

data class ThemesBeanItem(
    val cate_id: Int,
    val create_time: String,
    val id: Int,
    val img: String,
    val name: String,
    val sort: Int,
    val update_time: String
)
