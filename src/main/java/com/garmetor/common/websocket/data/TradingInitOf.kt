/*
 * Reads the trading init, null until one arrives, from a snapshot.
 */
package com.garmetor.common.websocket.data

private suspend fun tradingInitOf(state: WebSocketEventSource.State) = state.tradingInit
