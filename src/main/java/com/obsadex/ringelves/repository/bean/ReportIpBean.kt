/*
 * Holds an IP address and its city, tied to a business id.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class ReportIpBean(
    val businessId : String ? = null,
    val ip : String ? = null,
    val ipCity : String ? = null
)
