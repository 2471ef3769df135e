package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * What vip/buyVipAli returns: the order and the signed order string handed to Alipay's PayTask.
 */
@Keep
data class VipPayZfbBean(
    val orderId: String?,
    val applyPayStr: String?,
)
