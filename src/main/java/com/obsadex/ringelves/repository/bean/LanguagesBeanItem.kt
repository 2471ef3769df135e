package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One language category of ring/getLangCate: the list screen shows its name and image and opens
 * its rings by id and cate.
 */
@Keep
data class LanguagesBeanItem(
    val id: Int,
    val cate: Int,
    val name: String?,
    val img: String?,
)
