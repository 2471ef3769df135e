package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Answer of vip/buyVipAli: the order and the string handed to the Alipay SDK.
 */
@Keep
data class VipPayZfbBean(
    val orderId: String? = null,
    val applyPayStr: String? = null
)
