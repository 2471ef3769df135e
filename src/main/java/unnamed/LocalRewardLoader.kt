/*
 * Loads a reward ad from locally stored videos and reports every outcome as an AdLoadResult
 * instead of throwing. It requires an available network first, then asks AdLoopPlayCache whether a
 * local reward may load now, and only then picks a random reward from the local video repository.
 */
package unnamed

import android.app.Activity
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache

class LocalRewardLoader: AdLoader {
    override suspend fun loadLocalReward(activity: Activity?): AdLoadResult {
// 检查网络是否可用
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast("当前网络状态不佳")
            // The failure codes tell the cases apart: -99 means no network, -5 means the
            // repository reported a failure, and 200 means the cache refused loading at this time.
            return AdLoadResult.Failure(-99, "当前网络状态不佳")
        }
        // 当前时间是否能够加载本地广告
        return if (AdLoopPlayCache.canLoadLocalReward()) {
            Logger2.log("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
            when (
                val result = AdLocalVideoManager.getRepository().selectRandomReward()
            ) {
                is RequestResult.Success -> {
                    Logger2.log("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                    AdLoadResult.Success(LocalRewardAd(result.data))
                }

                is RequestResult.Failure -> {
                    AdLoadResult.Failure(-5, result.data.getDebugMs())
                }

                else -> error("should not reached.")
            }
        } else {
            Logger2.log("CJAdSdk.AdLoad.Feed", "local reward video can not load this time. skip.")
            AdLoadResult.Failure(200, "local reward ad can not load this time. skip.")
        }
    }
}
