package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Answer of vip/buyVipWechat: the fields of a WeChat PayReq.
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
    val sign: String? = null
)
