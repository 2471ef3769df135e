package com.obsadex.ringelves.event

import androidx.annotation.Keep

/**
 * 登录状态改变事件
 */
@Keep
data class LoginResultEvent(val isSuccess: Boolean, val fromPage: Int)
