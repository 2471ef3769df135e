/*
 * Wraps an optional video with its itemType, extending BaseAdMultiItem.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class VideoRingMultiItem(
    val ringtoneBean: VideoBean?,
    override val itemType: Int
) : BaseAdMultiItem()
