/*
 * Streams live TradeLimit values for params.symbol. It pairs that instrument's updates with the
 * quote map and runs OrderLimitCalculation on each pair against one fixed trading-init model.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class OrderLimitFlatMapLatest(
    private val repository: TradeDataRepository,
    private val params: TradeLimit.CalculationParams,
    private val threshold: TradeLimit.Threshold,
) {

    suspend fun emitTo(
        collector: FlowCollector<TradeLimit>,
        model: TradingInitNetworkModel
    ) {
        // combine emits nothing until both flows have emitted once. After that it recalculates
        // whenever either flow emits, using the latest value of the other. emitAll suspends until
        // the combined flow completes, so emitTo does not return while the sources stay open.
        collector.emitAll(
            combine(
                repository
                    .webSocketEventSource
                    .tradingInstrument(params.symbol),
                repository
                    .webSocketEventSource
                    .quotes,
                OrderLimitCalculation(
                    trading = model,
                    params = params,
                    threshold = threshold
                )::invoke
            )
        )
    }

}
