/*
 * Reads the latest trading statistics, possibly null, from a snapshot.
 */
package com.garmetor.common.websocket.data

private suspend fun tradingStatisticsOf(state: WebSocketEventSource.State) = state.tradingStatistics
