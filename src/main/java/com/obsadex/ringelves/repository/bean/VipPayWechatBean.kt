package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * The order fields a WeChat pay request is built from (vip/buyVipWechat).
 */
@Keep
data class VipPayWechatBean(
    val orderId: String? = null,
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val `package`: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null,
)
