package com.ralterix.android.tools.network

/** Reply envelope of the tool services: a status [code], a message and the payload. */
class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T,
)
