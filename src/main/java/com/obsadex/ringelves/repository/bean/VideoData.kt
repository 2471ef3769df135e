/*
 * Wraps a list of video items, and data is null when missing.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class VideoData(
    val data: List<VideoBean>? = null
)
