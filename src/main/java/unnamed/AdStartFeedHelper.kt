/*
 * Sets a red-dot view's visibility from a single flag.
 */
package unnamed

import android.app.Activity
import android.view.View

/** The start-feed ad's red dot: shown while feed ads are on, gone once they are removed (a member, or ads switched off). */
object AdStartFeedHelper {
    @JvmStatic
    fun updateRedDot(redDot: View, removed: Boolean, activity: Activity) {
        // When removed is true, GONE hides the dot so that it takes no layout space.
        redDot.visibility = if (removed) View.GONE else View.VISIBLE
    }
}
