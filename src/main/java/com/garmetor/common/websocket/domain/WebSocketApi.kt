/*
 * Contract for the socket client: it takes a coroutine scope, connects to a node URL with
 * credentials, disconnects, and sends named events with optional JSON payloads.
 */
package com.garmetor.common.websocket.domain

import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

interface WebSocketApi {
    fun init(coroutineScope: CoroutineScope)

    fun connect(
        nodeUrl: String,
        credentials: SocketConnectCredentials,
    )

    fun disconnect(dropCache: Boolean)

    fun sendEvent(name: String)

    fun sendEvent(name: String, obj: JSONObject)

    fun readIsConnected(): Boolean
}
