/*
 * Holds no state; each call forwards straight to showShort, so a message looks the same from any
 * entry point and null is handled however showShort handles it.
 */
package unnamed

// Toasts under the names the callers use; all show a short toast through the base library's
// com.jallenia.base.util.ToastUtil.

object ToastUtil {
    @JvmStatic
    fun showToast(message: String?) = com.jallenia.base.util.ToastUtil.showShort(message)
}

object ToastUtils {
    @JvmStatic
    fun show(message: String?) = com.jallenia.base.util.ToastUtil.showShort(message)

    @JvmStatic
    fun showToast(message: String?) = com.jallenia.base.util.ToastUtil.showShort(message)
}

object ToastHelper {
    @JvmStatic
    fun show(message: String?) = com.jallenia.base.util.ToastUtil.showShort(message)
}

/**
 * Top-level form for Kotlin callers, with no object prefix.
 */
fun showToast(message: String?) = com.jallenia.base.util.ToastUtil.showShort(message)
