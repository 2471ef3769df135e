// Stand-in for the ad SDK: its utilities; there is no SDK build, so its build time is empty.
package com.ralterix.android.ad.core

object AdUtils {

    fun getBuildDateTimeString(): String = ""
}
