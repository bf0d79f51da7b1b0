/*
 * Feeds a collector the output of OnePointCostCombiner, applied to the latest tradingInstrument
 * value for the symbol and the latest quotes value.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.Symbol
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class OnePointCostTransform(
    private val repository: TradeDataRepository,
    private val symbol: String,
    private val volume: BigDecimal
) {
    /**
     * value must be a TradingInitNetworkModel, or the cast throws, and nothing is emitted until
     * both flows have emitted at least once.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        return collector
            .emitAll(
                combine(
                    flow = repository.webSocketEventSource.tradingInstrument(Symbol(symbol)),
                    flow2 = repository.webSocketEventSource.quotes,
                    transform = OnePointCostCombiner(value as TradingInitNetworkModel, volume)
                )
            )
    }
}
