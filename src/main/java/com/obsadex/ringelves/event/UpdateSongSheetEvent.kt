package com.obsadex.ringelves.event

import androidx.annotation.Keep

/**
 * 刷新创建的歌单
 */
@Keep
data class UpdateSongSheetEvent(val name: String, val desc: String, val url: String)
