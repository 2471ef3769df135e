/*
 * Models one audio list entry; every text value is an optional String that defaults to null when
 * absent.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Only status is a var, so it can change after creation; it starts at UNLOAD.
 */
@Keep
data class ColorRingListItemBean(
    val audiourl: String? = null,
    val aword: String? = null,
    val charge: String? = null,
    val duration: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val imgurl: String? = null,
    val listencount: String? = null,
    val mp3sz: String? = null,
    val singer: String? = null,
    val tfns: String? = null,
    val title: String? = null,
    var status: AdStatus = AdStatus.UNLOAD
)
