package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/** One language category (ring/getLangCate): its id, name and picture. */
@Keep
data class LanguagesBeanItem(
    val cate_id: Int? = null,
    val name: String? = null,
    val img: String? = null
)
