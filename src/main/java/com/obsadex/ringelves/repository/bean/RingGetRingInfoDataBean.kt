/*
 * Describes one ring's details as nullable strings, plus an ad status that starts at UNLOAD.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Counts, size, duration and isCollect are held as strings, so callers must parse them. Status is
 * a constructor var, so changing it changes equals and hashCode.
 */
@Keep
data class RingGetRingInfoDataBean(
    val audiourl: String? = null,
    val aword: String? = null,
    val charge: String? = null,
    val duration: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val imgurl: String? = null,
    val isCollect: String? = null,
    val listencount: String? = null,
    val mp3sz: String? = null,
    val singer: String? = null,
    val tfns: String? = null,
    val title: String? = null,
    val media_id: String? = null,
    var status: AdStatus = AdStatus.UNLOAD
)
