/*
 * Feeds a collector TradeCostCombiner results, built from the init model, volume and trade
 * direction, over the latest tradingInstrument value for the symbol and the latest quotes value.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class TradeCostTransform(
    private val repository: TradeDataRepository,
    private val symbol: String,
    private val volume: BigDecimal,
    private val direction: ActiveTrade.Instrument.Direction
) {
    /**
     * value must be a TradingInitNetworkModel, or the cast throws ClassCastException; emitAll
     * suspends this call while the combined flow runs, and combine emits again when either source
     * updates.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        return collector
            .emitAll(
                combine(
                    flow = repository.webSocketEventSource.tradingInstrument(Symbol(symbol)),
                    flow2 = repository.webSocketEventSource.quotes,
                    transform = TradeCostCombiner(
                        value as TradingInitNetworkModel,
                        volume,
                        direction
                    )
                )
            )
    }
}
