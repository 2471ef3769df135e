/*
 * Utils.init registers this once for the process. It counts the activities that sit between
 * onStart and onStop. Only an AdBaseActivity hears the return to the foreground. Any other
 * activity coming to the front clears the background flag without being told.
 */
package com.jallenia.base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities. When the count comes back from zero after the app went to the
 * background, the activity on top hears [AdBaseActivity.fromBack]. A configuration change is not a
 * trip to the background.
 */
internal object AppForegroundTracker : Application.ActivityLifecycleCallbacks {

    private var started = 0

    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        // The flag is tested only when the count reaches exactly 1, which is the first start after
        // every activity was stopped.
        started++
        if (started == 1 && inBackground) {
            inBackground = false
            (activity as? AdBaseActivity<*, *>)?.fromBack()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The count never drops below zero, even for a stop with no matching start. Example: a
        // lone activity rotates, so its stop has isChangingConfigurations true. The count hits 0
        // but the flag stays false, so the new instance's start is not reported as a return.
        if (started > 0) started--
        if (started == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
