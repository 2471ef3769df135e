/*
 * Holds the app's version name. It is empty until init runs, and also when the package reports no
 * version name.
 */
package com.jallenia.base.config

import android.app.Application

/** Facts about the installed app, read once by [init]. */
object AppInfo {

    var versionName: String = ""
        private set

    fun init(app: Application) {
        versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
