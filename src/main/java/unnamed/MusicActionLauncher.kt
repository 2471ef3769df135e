/*
 * A single static entry point that passes the activity and a possibly null music id on to
 * PrivacyDialogs.showMusicDialog unchanged.
 */
package unnamed

import android.app.Activity

/** Opens the carrier ring-back tone (CRBT) order for a ring: the CRBT dialog of [PrivacyDialogs]. */
object MusicActionLauncher {
    @JvmStatic
    fun open(activity: Activity, musicId: String?) {
        PrivacyDialogs.showMusicDialog(activity, musicId)
    }
}
