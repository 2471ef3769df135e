/*
 * Counts started activities across the app. When the count drops to zero outside a configuration
 * change, the app is marked as in the background. The next start that brings the count back to one
 * clears the mark and may open FrontActivity.
 */
package com.obsadex.ringelves.ui.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * Starts the warm-start splash (FrontActivity) when the app comes back from the background, once the
 * agreement is recorded; the cold-start splash and the warm-start splash themselves don't start it.
 */
class HotLaunchCallbacks : Application.ActivityLifecycleCallbacks {

    private var started = 0

    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1 && inBackground) {
            inBackground = false
            if (AdLocalCache.isPrivacyAgree() && activity !is com.ralterix.android.ad.core.splash.SplashAdLauncherActivity && activity !is FrontActivity) {
                activity.startActivity(Intent(activity, FrontActivity::class.java))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero for a stop whose start was never
        // counted.
        if (started > 0) started--
        if (started == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
