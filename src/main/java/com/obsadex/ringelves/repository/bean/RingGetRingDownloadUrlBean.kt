/*
 * Carries a download response whose data and total are both nullable strings.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingGetRingDownloadUrlBean(
    val data: String? = null,
    val total: String? = null
)
