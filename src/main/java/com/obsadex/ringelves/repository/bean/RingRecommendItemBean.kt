package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

@Keep
data class RingRecommendItemBean(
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
) {
    /**
     * Every null field becomes an empty string, so the RingtoneBean never holds nulls; this item
     * itself is passed on as recomData.
     */
    fun toRingtoneBean(): RingtoneBean {
        // Argument order is positional and must match the RingtoneBean constructor; the literal
        // true is always set for recommended items.
        return RingtoneBean(
            id ?: "",
            audiourl ?: "",
            imgurl ?: "",
            title ?: "",
            singer ?: "",
            duration ?: "",
            listencount ?: "",
            aword ?: "",
            true,
            data = this
        )
    }
}
