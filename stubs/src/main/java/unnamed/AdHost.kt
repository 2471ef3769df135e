// Stand-in for the ad SDK's feed host: no feed ad ever loads, so it holds no red dot and has nothing to show when ready.
package unnamed

import android.view.View

/** A screen that carries the start-feed ad's red dot. */
interface AdHost {
    /** The red dot on the start-feed ad entry. */
    fun getRedDotView(): View?

    /** The start-feed ad is ready to show. */
    fun onAdReady()
}

class AdFeedDelegate : AdHost {
    override fun getRedDotView(): View? = null

    override fun onAdReady() {}
}
