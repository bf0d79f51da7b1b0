/*
 * Builds a stream of calculated trade limits from the engine's state and writes each result back
 * into the engine. Every state change that passes the comparator starts a fresh order-limit
 * calculation. Emissions that differ only in fields the comparator ignores are dropped.
 * flatMapLatest cancels the running calculation whenever a newer state arrives.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.uikit.component.textfield.toBigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

private class LimitsFlowProvider(private val engine: LimitsConfigurationEngine) {

    suspend operator fun invoke(): Flow<TradeLimit> {
        return engine._state
            .distinctUntilChanged(comparator = ::isSameState)
            .flatMapLatest { state ->
                val orderFlow = engine.tradeModel.orderLimit(
                    params = TradeLimit.CalculationParams(
                        symbol = engine.params.symbol,
                        direction = engine.params.direction,
                        mode = state.tradeMode,
                        volume = state.tradeVolume.toBigDecimal(),
                        pricePointEstimation = state.tradeOpeningPrice?.toBigDecimal()
                            ?.coerceAtLeast(minimumValue = state.priceChangeStep),
                        limit = TradeLimit(
                            margin = state.margin.toBigDecimal(),
                            priceChange = state.priceChange.toBigDecimal(),
                            price = state.price.toBigDecimal(),
                            type = state.type
                        ),
                        token = null
                    ),
                    domainThreshold = state.threshold
                )
                // Each limit is applied together with the state that produced it, and results from
                // a superseded state stop once flatMapLatest cancels its flow.
                orderFlow.onEach { engine.applyTradeLimit(state = state, tradeLimit = it) }
            }
    }

    private companion object {

        fun isSameState(
            old: LimitsConfigurationEngine.State,
            new: LimitsConfigurationEngine.State
        ): Boolean {
            // A change confined to fields not compared here does not restart the calculation.
            return old.margin == new.margin
                    && old.priceChange == new.priceChange
                    && old.price == new.price
                    && old.threshold == new.threshold
                    && old.tradeMode == new.tradeMode
                    && old.tradeVolume == new.tradeVolume
                    && old.tradeOpeningPrice == new.tradeOpeningPrice
                    && old.priceChangeStep == new.priceChangeStep
        }
    }
}
