// Stand-in for the ad SDK: the app-info provider the app implements (AppInfoProviderImpl), and the SDK's ad switchboard, which never has an ad ready.
package unnamed

import androidx.fragment.app.Fragment

interface AdManager {
    fun getAppName(): String
    fun getVersion(): String
    fun getAppClient(): String
    fun getProjectId(): String

    companion object {
        fun isAdReady(): Boolean = false

        fun showAd() {
        }

        fun register(fragment: Fragment) {
        }
    }
}
