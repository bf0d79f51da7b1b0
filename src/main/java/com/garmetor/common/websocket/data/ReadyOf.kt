/*
 * Reads the ready message, null until one arrives, from a snapshot.
 */
package com.garmetor.common.websocket.data

private suspend fun readyOf(state: WebSocketEventSource.State) = state.ready
