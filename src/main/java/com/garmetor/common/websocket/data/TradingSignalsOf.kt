/*
 * Reads the symbol-keyed trading signals map from a state snapshot.
 */
package com.garmetor.common.websocket.data

private suspend fun tradingSignalsOf(state: WebSocketEventSource.State) = state.tradingSignals
