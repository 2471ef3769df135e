package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/** Alipay order (vip/buyVipAli): applyPayStr is the order string handed to the Alipay SDK. */
@Keep
data class VipPayZfbBean(
    val orderId: String? = null,
    val applyPayStr: String? = null
)
