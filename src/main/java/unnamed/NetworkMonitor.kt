/*
 * Singleton network callback that keeps a StateFlow of whether any network matching its request is
 * up. register adds it to ConnectivityManager. onAvailable and onLost then edit a set of networks
 * under a lock and set the flow from that set. The flow stays false until a matching network
 * reports available.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkMonitor : ConnectivityManager.NetworkCallback() {

    // 网络是否可用状态流
    private val _networkAvailableState = MutableStateFlow(false)
    // 当前可用的匹配网络
    private val availableNetworks = mutableSetOf<Network>()
    val networkAvailableFlow = _networkAvailableState.asStateFlow()

    fun register(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request needs internet capability and either cellular or Wi-Fi transport.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                //能够访问互联网
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)//蜂窝传输
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)//wifi传输
                .build(),
            this
        )
    }

    fun isNetworkAvailable(): Boolean {
        return _networkAvailableState.value
    }


    override fun onAvailable(network: Network) {
        // A set means a repeated onAvailable for the same network is held once. For example, with
        // Wi-Fi and cellular both up, losing Wi-Fi leaves cellular in the set.
        synchronized(availableNetworks) {
            availableNetworks.add(network)
            _networkAvailableState.value = true
        }
        Logger2.log("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        // Sets false only when no other matching network is still up.
        synchronized(availableNetworks) {
            availableNetworks.remove(network)
            _networkAvailableState.value = availableNetworks.isNotEmpty()
        }
        Logger2.log("CJAdSdk.AdHttp", "network onLost")
    }

}
