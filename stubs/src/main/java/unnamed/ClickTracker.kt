package unnamed

import android.view.View

/** Stand-in for the analytics SDK's click tracking: there is no analytics service here, so a click is not recorded. */
object ClickTracker {
    fun track(view: View, source: Any) {
    }
}
