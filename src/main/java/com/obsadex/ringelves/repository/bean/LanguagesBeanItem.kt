package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One language category of ring/doFreeRingLangCate.
 */
@Keep
data class LanguagesBeanItem(
    val cate_id: Int = 0,
    val name: String? = null
)
