// Stand-in for the ad SDK: its store of reward videos kept on the device; the stand-in holds none.
package unnamed

object AdLocalVideoManager {

    private val repository = Repository()

    fun getRepository(): Repository = repository

    class Repository {
        /** Picks one stored reward video at random: the file path of its video. */
        fun selectRandomReward(): RequestResult<String> =
            RequestResult.Failure(RequestResult.Error("no local reward video stored"))
    }
}
