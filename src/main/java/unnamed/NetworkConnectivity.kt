/*
 * Reports whether the active network is connected, through NetworkInfo. Having no active network
 * counts as not connected.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkConnectivity {


    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager=context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo

    }

    /**
     * 检查网络是否已连接，包括Wi-Fi和移动数据
     */
    fun isNetworkConnected(context: Context): Boolean {
        return getActiveNetworkInfo(context)?.isConnected == true
    }



}
