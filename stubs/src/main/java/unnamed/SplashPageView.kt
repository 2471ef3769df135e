// Stand-in for the ad SDK: the app's splash page that the SDK's launcher shows (the app's SplashAdPage).
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout

interface SplashPageView {
    fun createView(context: Context): View
    fun getAdContainer(): FrameLayout
    fun startProgressAnimation()
    fun cancelAnimator()
    fun onViewDestroyed()
}
