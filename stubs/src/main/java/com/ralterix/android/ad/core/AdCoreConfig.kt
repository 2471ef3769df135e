// Stand-in for the ad SDK: its ad switch; the stand-in shows no ads, so the flag is only kept.
package com.ralterix.android.ad.core

object AdCoreConfig {

    private var adRemoved = false

    fun setRemoveAd(removeAd: Boolean) {
        adRemoved = removeAd
    }
}
