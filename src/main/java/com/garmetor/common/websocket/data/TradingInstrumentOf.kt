/*
 * Looks up one symbol's instrument details in a snapshot, null if absent.
 */
package com.garmetor.common.websocket.data

import com.garmetor.core.domain.entity.Symbol

private suspend fun tradingInstrumentOf(
  state: WebSocketEventSource.State,
  symbol: Symbol,
) = state.tradingInstruments[symbol]
