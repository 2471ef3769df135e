package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One language category (ring/getLangCate).
 */
@Keep
data class LanguagesBeanItem(
    val cate_id: Int,
    val name: String?,
    val img: String?,
)
