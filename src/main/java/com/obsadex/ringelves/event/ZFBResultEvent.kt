package com.obsadex.ringelves.event

import androidx.annotation.Keep

/**
 * An Alipay payment result; status 1 is a successful payment.
 */
@Keep
data class ZFBResultEvent(val status: Int)
