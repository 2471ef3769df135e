// Stand-in for the ad SDK: the VIP and ad-free switches; the stand-in shows no ads, so the flags are only kept.
package com.ralterix.android.ad.core

object AdManager {

    private var vipMode = false
    private var adFree = false

    fun setVipMode(vip: Boolean) {
        vipMode = vip
    }

    fun setAdFree(free: Boolean) {
        adFree = free
    }
}
