// Stand-in for the ad SDK: its interstitial helper; no interstitial shows in this build, so the caller goes on at once.
package unnamed

import android.app.Activity

object InsertAdHelper {

    /** Shows an interstitial over [activity]; none shows, so [onFinished] runs now. */
    @JvmStatic
    fun showInsertAd(activity: Activity, onFinished: () -> Unit) {
        onFinished()
    }
}
