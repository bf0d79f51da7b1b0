/*
 * Two watchers register an Android network callback that reports to a producer scope, and keep it
 * registered until that scope closes. The first asks for internet over Wi-Fi or cellular, the
 * second for internet over VPN. Each needs a connectivity manager from the session state. watch
 * must run inside the producer's coroutine, because awaitClose suspends until the channel closes.
 */
package app.trading

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose

class ConnectivityWatcher(
        private val push: TradingSessionState,
        private val producerScope: kotlinx.coroutines.channels.ProducerScope<Boolean>
) {

    suspend fun watch() {
        // With no manager, this returns at once, registering nothing and never awaiting close.
        val manager = push.connectivityManager ?: return
        val callback = NetworkStateCallback(producerScope, 0)
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            callback
        )
        producerScope.awaitClose {
            push.connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

}

class ConnectivityWatcher2(
    private val experimental: TradingSessionState,
    private val producerScope: kotlinx.coroutines.channels.ProducerScope<Boolean>
) {

    suspend fun watch() {
        val manager = experimental.connectivityManager ?: return
        val callback = NetworkStateCallback(producerScope, 1)
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build(),
            callback
        )
        producerScope.awaitClose {
            experimental.connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

}
