// Stand-in for the ad SDK: the outcome of an AdLoader.
package unnamed

sealed class AdLoadResult {
    class Success(val ad: LocalRewardAd) : AdLoadResult()
    class Failure(val code: Int, val message: String?) : AdLoadResult()
}
