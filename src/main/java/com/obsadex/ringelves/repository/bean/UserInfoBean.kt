/*
 * Holds one user's profile as nullable strings, so any field, including ids, times and flags, may
 * be absent or need parsing.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Property names match snake_case keys directly, with no serialized-name mapping.
 */
@Keep
data class UserInfoBean(
    val app_id: String?,
    val create_time: String?,
    val device_id: String?,
    val gender: String?,
    val head_img_url: String?,
    val id: String?,
    val is_unregister: String?,
    val mobile: String?,
    val model: String?,
    val nickname: String?,
    val openid: String?,
    val real_channel: String?,
    val register_channel: String?,
    val register_version: String?,
    val update_time: String?,
    val wechat_nickname: String?,
    val constellation: String ?,
    val birth: String ?
)
