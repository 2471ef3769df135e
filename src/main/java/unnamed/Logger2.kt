/*
 * A thin debug-level wrapper over android.util.Log.
 */
package unnamed

import android.util.Log

/** Debug log of the ad and network plumbing (Java callers go through [logger]). */
object Logger2 {
    /**
     * The object itself as a static field, so Java can write Logger2.logger.log(tag, message).
     */
    @JvmField
    val logger: Logger2 = this

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
