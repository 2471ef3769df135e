package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What vip/buyVipWechat returns: the order and the fields of the WeChat Pay request (PayReq).
 */
@Keep
data class VipPayWechatBean(
    val orderId: String?,
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    @SerializedName("package") val `package`: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?,
)
