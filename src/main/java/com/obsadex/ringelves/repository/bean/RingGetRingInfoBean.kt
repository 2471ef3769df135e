/*
 * Wraps one ring info record with a total, either of which may be absent.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingGetRingInfoBean(
    val data: RingGetRingInfoDataBean? = null,
    val total: String? = null
)
