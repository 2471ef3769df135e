// Stand-in for the ad SDK: its native (feed) ad loader; no ad loads in this build, so every load reports failure.
package unnamed

import android.app.Activity
import android.view.ViewGroup

object CoroutineLauncher {

    /** Asks for a feed ad for [container]: [onStart] runs first, then [onFail], as the SDK fills none. */
    @JvmStatic
    fun loadNativeAd(
        activity: Activity,
        container: ViewGroup,
        onStart: () -> Unit,
        onSuccess: (NativeAd, Int, Int) -> Unit,
        onFail: () -> Unit,
    ) {
        onStart()
        onFail()
    }

    /** Shows a loaded ad in [container]; [onClose] runs when the user closes it. */
    @JvmStatic
    fun showNativeAd(activity: Activity, container: ViewGroup, ad: NativeAd, onClose: () -> Unit) {
        ad.adView?.let { container.addView(it) }
    }
}
