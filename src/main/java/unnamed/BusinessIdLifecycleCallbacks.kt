/*
 * Shows the cached business id as a small overlay in each activity's content frame and keeps it in
 * step with activity lifecycle events. When an activity is created while no id is cached yet, a
 * coroutine in AdCore.scope collects the id flow and calls showTip for each value. Every resume
 * also calls showTip with the currently cached id. Each collector is stored against its activity
 * so that onActivityDestroyed can cancel it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.core.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BusinessIdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Adds the overlay to android.R.id.content unless the id is empty or a view with id k is
         * already present. forceRefresh skips only the second check, so a forced call adds a
         * further view beside the existing one.
         */
        fun showTip(activity: Activity, businessId: String, forceRefresh: Boolean = false) {
            if (businessId.isEmpty()) {
                return
            }
            val parent = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!
            if (parent.findViewById<View?>(R.id.k) != null && !forceRefresh) {
                return
            }
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.g, null)
            val tv: TextView = view.findViewById<TextView>(R.id.k)!!
            tv.text = businessId
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.END
            // The top margin is the status bar height, or 30dp when that height is reported as 0
            // or less.
            val height = ScreenUtils.getStatusBarHeight(activity).let {
                if (it > 0) {
                    it
                } else {
                    ScreenUtils.dp2px(30)
                }
            }
            // This value is passed as the right margin of setMargins, which together with
            // Gravity.END leaves a 10dp gap from the right edge in left-to-right layouts.
            val marginStart = ScreenUtils.dp2px(10)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                height,
                marginStart,
                layoutParams.bottomMargin
            )
            parent.addView(view, layoutParams)
        }

        /**
         * Looks up a view with id k in the content frame and removes it from that frame. It
         * returns quietly when no such view is found.
         */
        fun hideTip(activity: Activity) {
            val parent = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!
            val tipView = parent.findViewById<TextView>(R.id.k) ?: return
            parent.removeView(tipView)
        }
    }

    /**
     * Holds only the collector from the latest onActivityCreated. Every collector is also kept
     * per activity in businessIdJobs.
     */
    private var businessIdJob: Job? = null

    /**
     * Only activities created while the cached id was empty get an entry here. Activities created
     * after an id exists are never observed.
     */
    private val businessIdJobs = mutableMapOf<Activity, Job>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Observing starts only while no id is cached. Once an id exists, onActivityResumed alone
        // shows it.
        if (AdConfigCache.getBusinessId().isEmpty()) {
            Logger2.log("CJAdSdk", "businessId is empty , start to observe flow.")
            businessIdJob =
                AdCore.scope.launch {
                    AdConfigCache.getBusinessIdFlow()
                        .collectLatest {
                            // showTip is called without forceRefresh, so an emission changes
                            // nothing if this activity already holds the overlay.
                            showTip(activity, it)
                        }
                }.also { businessIdJobs[activity] = it }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // This runs on every resume. The empty-id and existing-view checks in showTip keep
        // repeated resumes from stacking overlays.
        showTip(activity, AdConfigCache.getBusinessId())
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // remove returns null for activities that never got a collector, so nothing is logged or
        // cancelled for them.
        businessIdJobs.remove(activity)?.let {
            Logger2.log("CJAdSdk", "cancel businessId collect.")
            it.cancel()
        }
    }
}
