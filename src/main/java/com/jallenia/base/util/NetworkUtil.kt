/*
 * Reads connectivity through the application held by Utils, so Utils.init must have run. A missing
 * service or no active network counts as not connected.
 */
package com.jallenia.base.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /** True when the active network is connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
