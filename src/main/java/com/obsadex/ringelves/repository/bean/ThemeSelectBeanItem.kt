/*
 * Theme choice whose mutable isSelect flag can be toggled in place; the other properties are
 * fixed.
 */
package com.obsadex.ringelves.repository.bean

data class ThemeSelectBeanItem(
    var isSelect: Boolean,
    val title: String,
    val img: Int,
    val id: String,
)
