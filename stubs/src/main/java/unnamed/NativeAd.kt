package unnamed

import android.view.View

// Stand-in for the ad SDK's native (feed) ad: no ad loads in this build, so none is ever made.
class NativeAd(val adView: View?) {
    fun destroy() {}
}
