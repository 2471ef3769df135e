/*
 * All three entry points go through show, and showToast behaves the same as showShort. Toasts use
 * the application, so Utils.init must have run, and they can be requested from any thread.
 */
package com.jallenia.base.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Toasts on the application context, posted to the main thread when called from another. */
object ToastUtil {

    @JvmStatic
    fun showShort(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = show(msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showToast(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    private fun show(msg: String?, duration: Int) {
        val toast = Runnable { Toast.makeText(Utils.getApp(), msg, duration).show() }
        // From another thread the toast is posted to the main looper, so it appears after this
        // call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }
}
