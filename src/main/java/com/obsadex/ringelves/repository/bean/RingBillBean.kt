/*
 * Describes one bill entry: type and id are fixed once built, while the display text fields can
 * change.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingBillBean(
    val type: RingBillTypeEnum,
    val id: String,
    var title: String?,
    var count: String?,
    var headUrl: String?,
    var desc: String?
)
