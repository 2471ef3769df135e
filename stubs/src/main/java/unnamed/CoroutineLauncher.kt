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

    /**
     * Shows a reward video for [activity], then [onReward] and [onClose] (in that order); no video plays here, so
     * both run at once. Java calls it in its default-argument form ([mask] and [marker] are not read).
     */
    @JvmStatic
    fun launch(launcher: CoroutineLauncher, activity: Activity, onReward: Function0<*>?, onClose: Function0<*>?,
               onFail: Function0<*>?, mask: Int, marker: Any?) {
        onReward?.invoke()
        onClose?.invoke()
    }

    @JvmStatic
    fun `launch$default`(launcher: CoroutineLauncher, activity: Activity, onReward: Function0<*>?, onClose: Function0<*>?,
                         onFail: Function0<*>?, mask: Int, marker: Any?) =
        launch(launcher, activity, onReward, onClose, onFail, mask, marker)
}
