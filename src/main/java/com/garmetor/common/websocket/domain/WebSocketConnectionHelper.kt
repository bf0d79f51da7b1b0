/*
 * Exposes node URL, credentials and connection-event streams plus socket setup calls. The REST
 * interceptor reads the first nodeUrl value, and a null value leaves requests unchanged.
 */
package com.garmetor.common.websocket.domain

import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import kotlinx.coroutines.flow.Flow

interface WebSocketConnectionHelper {
    val nodeUrl: Flow<String?>
    val credentials: Flow<SocketConnectCredentials?>

    val isSocketConnectedEvents: Flow<Unit>
    val networkReconnectedEvents: Flow<Unit>
    val instrumentsTradingPeriodChangedEvents: Flow<Unit>

    suspend fun initTradingSocket()
    suspend fun initChatListSocket()
}
