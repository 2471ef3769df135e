/*
 * Holds one plan record in which every field is nullable. Prices, counts and flags are kept as
 * strings, except period_type and delete_time, so callers must parse and null-check them.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class VipComboModel(
    val app_id: String?,
    val create_time: String?,
    val delete_time: Any?,
    val desc: String?,
    val fake_price: String?,
    val id: String?,
    val is_forever: String?,
    val is_online: String?,
    val is_recommend: String?,
    val months_number: String?,
    val price: String?,
    val report_position: String?,
    val sort: String?,
    val title: String?,
    val update_time: String?,
    val weight: String?,
    val period_type: Int?,
    val normal_amount: String?
)
