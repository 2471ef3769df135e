/*
 * Answers connection and Wi-Fi queries from the active NetworkInfo. With no active network, both
 * return false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkState {
    /**
     * The manager is built on the first query, so AppContextHolder must hold a context by then.
     */
    private val connectivityManagerLazy = lazy {
        AppContextHolder.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun getConnectivityManager(): ConnectivityManager {
        return connectivityManagerLazy.value
    }

    private fun getActiveNetworkInfo(): NetworkInfo? {
        return getConnectivityManager().activeNetworkInfo
    }

    /**
     * 检查网络是否已连接
     */
    fun isConnected(): Boolean {
        return getActiveNetworkInfo()?.isConnected == true
    }

    /**
     * 检查Wi-Fi是否可用
     */
    fun isWifiAvailable(): Boolean {
        // Only the active network is checked, so Wi-Fi that exists but is not active gives false.
        return getActiveNetworkInfo()?.let { networkInfo ->
            networkInfo.isAvailable && networkInfo.type == ConnectivityManager.TYPE_WIFI
        } ?: false
    }
}
