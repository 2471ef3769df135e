/*
 * Holds one ringtone's display fields, an untyped data payload and a mutable favorite flag.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.annotation.Keep

@Keep
data class RingtoneBean(
    val id: String,
    val url: String,
    val iconUrl: String,
    val musicName: String,
    val singer: String,
    val duration: String,
    val playCount: String,
    val desc: String,
    val isCrbt: Boolean,
    val data: Any,
    var isFavorite: Boolean = true // 收藏状态
)
