/*
 * Pairs a file path, a VideoBean and a mute flag; @Keep guards against shrinking.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class CallShowBean(
    val absolutePath: String,
    val videoBean: VideoBean,
    val isMute:Boolean,
)
