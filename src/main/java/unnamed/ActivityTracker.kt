/*
 * Keeps at most one activity, weakly. Tracking a new activity replaces the old one, and a finished
 * screen can still be collected.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds the red packet screen while it is open; [release] lets it go when the screen finishes. */
object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    fun track(activity: Activity) {
        current = WeakReference(activity)
    }

    fun release() {
        current = null
    }
}
