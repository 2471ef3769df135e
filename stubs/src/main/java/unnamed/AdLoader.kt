// Stand-in for the ad SDK: a source of reward ads the SDK asks in turn (the app's LocalRewardLoader is one).
package unnamed

import android.app.Activity

interface AdLoader {
    suspend fun loadLocalReward(activity: Activity?): AdLoadResult
}
