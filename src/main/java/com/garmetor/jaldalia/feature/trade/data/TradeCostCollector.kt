/*
 * Streams a trade's cost as Money for one symbol, volume and opening price. The cost is
 * recalculated from live instrument data and quotes.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.Symbol
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class TradeCostCollector(
    private val repository: TradeDataRepository,
    private val symbol: Symbol,
    private val volume: BigDecimal,
    private val openingPrice: BigDecimal
) {

    suspend fun emitTo(
        collector: FlowCollector<Money>,
        model: TradingInitNetworkModel,
    ) {
        // The transform from tradeCostTransform is built once per emitTo call and captures this
        // model. It is then reused for every combined pair. No cost is emitted until both the
        // instrument flow and quotes have produced a value.
        collector.emitAll(
            combine(
                repository
                    .webSocketEventSource
                    .tradingInstrument(symbol),
                repository
                    .webSocketEventSource
                    .quotes,
                tradeCostTransform(
                    model = model,
                    volume = volume,
                    openingPrice = openingPrice
                )
            )
        )
    }

}
