/*
 * Gives the socket layer what it needs to connect and start its sessions. The node URL and the
 * credentials come from the session store. Event flows report when the selected trading period
 * preference changes, when the socket reports ready, and when a VPN or Wi-Fi/cellular network
 * comes back. The init methods send the chat and trading start events through WebSocketApi. Before
 * it requests trading data, initTradingSocket fetches the instrument list over REST and hands it
 * to the event source as a filter.
 */
package com.garmetor.common.websocket.data

import androidx.datastore.preferences.core.stringPreferencesKey
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.garmetor.common.websocket.data.retrofit.WebSocketRestApi
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.common.websocket.domain.WebSocketConnectionHelper
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.pairwise
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.scope.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.CancellationException
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private const val DEFAULT_INSTRUMENTS_TRADING_PERIOD = "1d"
private const val NODE_URL_KEY = "node_url"
private const val SECRET_KEY = "secretId"
private const val TRADING_STATISTICS_PERIOD_KEY = "period"

private val selectedInstrumentsTradingPeriodKey =
    stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")


@Inject
@ContributesBinding(AppScope::class)
class WebSocketConnectionHelperImpl(
    @ApplicationContext private val context: Context,
    private val webSocketApi: WebSocketApi,
    private val webSocketRestApi: WebSocketRestApi,
    private val webSocketEventSource: WebSocketEventSource,
    sessionStore: SessionStore,
    private val userPreferences: UserPreferences,
) : WebSocketConnectionHelper {

    // Null when the service is not a ConnectivityManager; neither network flow then registers a
    // callback.
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager

    // Emits the stored node URL on each change, skipping repeats and any null read.
    override val nodeUrl = sessionStore.data(::readNodeUrl).distinctUntilChanged().filterNotNull()

    // Emits once both a user id and a secret have arrived, then again whenever either changes; a
    // session name that is not a number maps to null instead of a UserId.
    override val credentials: Flow<SocketConnectCredentials> =
        sessionStore.name
            .mapDistinctNotNullChanges { it?.toLongOrNull()?.let(::UserId) }
            .combine(
                sessionStore.data(::readSecretId).distinctUntilChanged().filterNotNull()
            ) { userId, secretId ->
                SocketConnectCredentials(userId, secretId)
            }

    // Reduces each ready message from the event source to Unit.
    private val socketConnectedEvents = webSocketEventSource.ready.map { }

    // A missing preference is read as an empty string, so setting or clearing it counts as a
    // change; each pair whose two values differ yields one Unit. Example: "" then "1d" emits once,
    // "1d" then "1d" emits nothing.
    override val instrumentsTradingPeriodChangedEvents: Flow<Unit> =
        userPreferences.data
            .map { it[selectedInstrumentsTradingPeriodKey].orEmpty() }
            .pairwise()
            .filter { (before, after) -> before != after }
            .map { }

    @SuppressLint("MissingPermission")
    private val vpnConnectionChangeEvents = callbackFlow {
        val connectivityManager = connectivityManager ?: return@callbackFlow
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Unit)
            }

            override fun onLost(network: Network) {
                trySend(Unit)
            }
        }
        // NetworkRequest.Builder includes NOT_VPN by default; it is removed here so VPN networks
        // can match at all.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .build()
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback,
        )
        // Unregisters when collection stops, so the callback does not outlive the flow.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    @SuppressLint("MissingPermission")
    private val networkConnectionChangeEvents = callbackFlow {
        val connectivityManager = connectivityManager ?: return@callbackFlow
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // With two transport types a network matches if it has either one, so Wi-Fi and cellular
        // both report here.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback,
        )
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    // Every VPN change counts as a reconnect, but for Wi-Fi/cellular only a false followed by a
    // true does. Example: true, false, true emits once, on the last value.
    override val networkReconnectedEvents = merge(
        vpnConnectionChangeEvents,
        networkConnectionChangeEvents
            .pairwise()
            .filter { (isConnectedBefore, isConnectedNow) -> !isConnectedBefore && isConnectedNow }
            .map { },
    )

    // Only sends the request; the room list comes back later as a chat_room_list message.
    override suspend fun initChatListSocket() {
        webSocketApi.sendEvent("chat_room_list")
    }

    override suspend fun initTradingSocket() {
        // If fetching instruments fails for any reason other than cancellation, the filter is set
        // to an empty list and trading init still runs.
        val symbols = try {
            webSocketRestApi.getInstruments().instruments.map { Symbol(it.symbol) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        // The filter is set before trading_init is sent, so it is in place before any reply to
        // that request can arrive.
        webSocketEventSource.setInstrumentsFilter(symbols)

        webSocketApi.sendEvent("trading_init")
        // Example: with no stored period, the statistics request carries {"period":"1d"}.
        val period = userPreferences.get(selectedInstrumentsTradingPeriodKey) ?: "1d"
        val statData = JSONObject().apply {
            put("period", period)
        }
        webSocketApi.sendEvent("trading_statistics", statData)
    }

    override val isSocketConnectedEvents: Flow<Unit> = socketConnectedEvents

    companion object {

        /**
         * A null from either reader is dropped by the filterNotNull calls above.
         */
        private fun readNodeUrl(data: SessionStore.Data): String? = data.read("node_url")

        private fun readSecretId(data: SessionStore.Data): String? = data.read("secretId")
    }
}
