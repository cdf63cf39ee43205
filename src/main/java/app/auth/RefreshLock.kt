package app.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The SDK's view of the device's network. The state is unknown (null) until the system reports; a
 * validated network counts as connected. Without the network-state permission it stays unknown.
 */
class RefreshLock(context: Context?) {
    val connected = MutableStateFlow<Boolean?>(null)

    init {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (manager != null && context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
            val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            connected.value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                    connected.value = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }

                override fun onLost(network: Network) {
                    connected.value = false
                }
            })
        }
    }

    fun current(): Boolean? = connected.value
}
