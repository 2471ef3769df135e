package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * The order string the Alipay client pays (vip/buyVipAli).
 */
@Keep
data class VipPayZfbBean(
    val orderId: String? = null,
    val applyPayStr: String? = null,
)
