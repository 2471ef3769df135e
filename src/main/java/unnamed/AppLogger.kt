/*
 * Thin logging and settings helpers. AppLogger writes through android.util.Log, LogUtil and
 * Preferences forward to the base library, and LogFormatter prefixes the thread name.
 */
package unnamed

import android.util.Log

/** Debug logging of the tool screens. */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: Any?) {
        // A null message is logged as the text "null" instead of throwing, because toString is
        // called on a nullable receiver.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun info(message: Any?) {
        Log.i(TAG, message.toString())
    }
}

/** Log lines with their thread. */
object LogFormatter {
    /**
     * Example: "hi" on the main thread becomes "[main] hi", and a null message becomes "[main]
     * null".
     */
    @JvmStatic
    fun format(message: String?): String = "[" + Thread.currentThread().name + "] " + message
}

/** The base library's log under this package's name. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, message: Any?) = com.jallenia.base.util.LogUtil.d(tag, message)

    /** An error line. */
    @JvmStatic
    fun e(message: Any?) = com.jallenia.base.util.LogUtil.e(message)
}

/** Key-value settings (the base library's MMKV store). */
object Preferences {
    @JvmStatic
    fun <T> get(key: String, defaultValue: T): T = com.jallenia.base.util.MMKVUtil.get(key, defaultValue)
}
