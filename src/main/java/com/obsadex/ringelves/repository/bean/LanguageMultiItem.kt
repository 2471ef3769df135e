package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * singersBean is nullable, so an item can be distinguished by itemType alone.
 */
@Keep
data class LanguageMultiItem(
    val singersBean: LanguagesBeanItem?,
    override val itemType: Int,
) : MultiItemEntity
