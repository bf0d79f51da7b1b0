/*
 * Reads the quotes map held in a source state snapshot.
 */
package com.garmetor.common.websocket.data

private suspend fun quotesOf(state: WebSocketEventSource.State) = state.quotes
