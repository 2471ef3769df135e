/*
 * The first init also registers AppForegroundTracker. Later calls only replace the stored
 * application, so the tracker is never registered twice. getApp and app throw until init has run.
 */
package com.jallenia.base.util

import android.app.Application
import com.jallenia.base.base.AppForegroundTracker

/** Holds the application, set once by [init]; also starts the tracking behind fromBack(). */
class Utils {

    companion object {
        private var application: Application? = null

        @JvmStatic
        fun init(app: Application) {
            if (application == null) app.registerActivityLifecycleCallbacks(AppForegroundTracker)
            application = app
        }

        @JvmStatic
        fun getApp(): Application = application ?: throw IllegalStateException("Utils.init was not called")

        @get:JvmName("app")
        val app: Application
            get() = getApp()
    }
}
