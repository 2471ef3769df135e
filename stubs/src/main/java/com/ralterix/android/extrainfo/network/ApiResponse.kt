// Stand-in for the extra-info service: the envelope of its server's replies.
package com.ralterix.android.extrainfo.network

class ApiResponse<T>(val code: Int, val msg: String?, val data: T) {

    fun isSuccessful(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
