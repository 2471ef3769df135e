// Stand-in for the ad SDK: its reward-video schedule; the stand-in has no local reward videos to play.
package com.ralterix.android.ad.repository.localcache

object AdLoopPlayCache {

    fun canLoadLocalReward(): Boolean = false
}
