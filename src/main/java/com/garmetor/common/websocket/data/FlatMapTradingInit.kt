/*
 * Feeds the collector every value of a combination of the source's trading init (repeats judged by
 * BalanceDistinctComparator skipped), the account and investment quote updates for the model, and
 * quotes, merged through AccountBalanceTransform.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.calculation.accountBalanceMapper
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

private suspend fun WebSocketEventSource.flatMapTradingInit(
  collector: FlowCollector<Any?>,
  model: TradingInitNetworkModel?,
) {
  collector.emitAll(
    flow = combine(
      tradingInit.distinctUntilChanged(BalanceDistinctComparator),
      accountQuoteUpdates(model),
      investmentsQuoteUpdates(model),
      quotes,
      AccountBalanceTransform(accountBalanceMapper),
    )
  )
}
