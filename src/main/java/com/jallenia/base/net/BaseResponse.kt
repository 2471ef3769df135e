package com.jallenia.base.net

/** Reply envelope of the app's API: a status [code], a message and the payload. */
class BaseResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
)
