/*
 * Immutable banner record with every property non-null; ids, sort and is_top are Int, the rest
 * String.
 */
package com.obsadex.ringelves.repository.bean

data class ThemeFreeBannerBeanItem(
    val app_id: Int,
    val big_images: String,
    val cate_id: Int,
    val cate_name: String,
    val listentimes: String,
    val create_time: String,
    val id: Int,
    val is_top: Int,
    val small_images: String,
    val sort: Int,
    val update_time: String
)
