package com.obsadex.ringelves.event

import androidx.annotation.Keep

/**
 * Posted after an Alipay payment; type 1 = paid. Listeners refresh the member info.
 */
@Keep
data class ZFBResultEvent(val type: Int)
