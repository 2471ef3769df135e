package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * What the login calls (tourist, mobile, WeChat) return: the session token and the account it belongs to.
 */
@Keep
data class LoginInfoModel(
    val token: String?,
    val userInfo: UserInfoBean?,
)
