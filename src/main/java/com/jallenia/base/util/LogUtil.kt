/*
 * Thin wrappers over android.util.Log. The message is turned into text with toString, so a null
 * message logs the text "null".
 */
package com.jallenia.base.util

import android.util.Log

/** Logcat lines; without a tag they go under "LogUtil". */
object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(msg: Any?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: Any?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) = i(TAG, msg)

    @JvmStatic
    fun i(tag: String, msg: Any?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: Any?) {
        Log.e(tag, msg.toString())
    }
}
