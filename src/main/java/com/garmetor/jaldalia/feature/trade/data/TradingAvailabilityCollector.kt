/*
 * Streams whether one symbol can be traded, combining the instrument's state from live
 * trading-init events with the current user. The combined state is reduced to a
 * TradingAvailability result.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class TradingAvailabilityCollector(
    private val repository: TradeDataRepository,
    private val symbol: Symbol
) {

    /**
     * The read-only flag comes from the model passed in and is read once per call, so a later
     * trading-init event does not change it. Only the instrument and user parts follow live
     * updates.
     */
    suspend fun emitTo(
        collector: FlowCollector<TradingAvailability>,
        model: TradingInitNetworkModel
    ) {
        // Each source goes through its own selector before combining, so the combiner receives
        // only the instrument-related and user-related values.
        collector.emitAll(
            combine(
                repository
                    .webSocketEventSource
                    .tradingInit
                    .mapDistinctNotNullChanges(
                        selector = tradingAvailabilityInstrument(symbol = symbol)
                    ),
                repository
                    .commonRepository
                    .user()
                    .mapDistinctChanges(
                        selector = tradingAvailabilityUser()
                    ),
                tradingAvailabilityCombiner()
            ).mapDistinctChanges(
                // the account's readOnly flag is an int; any non-zero value means read-only
                selector = tradingAvailabilityResult(isReadOnly = model.account.readOnly != 0)
            )
        )
    }

}
