/*
 * Pairs an optional video or native ad with itemType for multi-type adapter lists.
 */
package com.obsadex.ringelves.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.NativeAd

data class VideoMultiItem(
    val videoBean: VideoBean?,
    override val itemType: Int,
    val ad: NativeAd? = null
) : MultiItemEntity
