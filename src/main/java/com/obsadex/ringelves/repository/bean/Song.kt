/*
 * Holds one song's name, singer, size, duration, path, playback position and count, each
 * defaulting to empty or zero.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class Song(
    var song: String = "",
    var singer: String = "",
    var size: Long = 0,
    var duration: Int = 0, // 时长
    var path: String = "",
    var currentTime: Int = 0,//当前时长
    var count:Int = 0
)
