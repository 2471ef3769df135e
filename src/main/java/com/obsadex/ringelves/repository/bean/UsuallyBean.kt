/*
 * Describes one audio item, mapping snake_case JSON keys onto camelCase properties through Gson's
 * SerializedName; UsuallyListBean holds a list of these.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson keeps
 * these empty or zero values for keys absent from the JSON.
 */
@Keep
data class UsuallyBean(
    @SerializedName("audio_url")
    var audioUrl: String = "",
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("customer_id")
    var customerId: Int = 0,
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("img_url")
    var imgUrl: String = "",
    @SerializedName("media_id")
    var mediaId: String = "",
    @SerializedName("num")
    var num: Int = 0,
    @SerializedName("singer")
    var singer: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("listen_count")
    var listenCount:Int = 0,
    @SerializedName("update_time")
    var updateTime: String = ""
)
