/*
 * Hands out one shared RedPacketConfig in which every field is null except the withdrawal layout.
 */
package unnamed

import com.obsadex.ringelves.R

/**
 * Layouts the app gives the red packet dialogs; a null or 0 id keeps the dialog's own. The withdrawal dialog's own
 * short-named layout is the ad SDK's business-id tip in this build, so the app gives it its own layout.
 */
object AppConfigProvider {
    class RedPacketConfig(
        val leaveLayoutId: Int? = null,
        val newUserLayoutId: Int? = null,
        val rewardLayoutId: Int? = null,
        val signAwardLayoutId: Int? = null,
        val withdrawalLayoutId: Int? = R.layout.dialog_withdrawal,
    )

    /**
     * Built once, so every getConfig call returns this same object.
     */
    private val config = RedPacketConfig()

    fun getConfig(): RedPacketConfig = config
}
