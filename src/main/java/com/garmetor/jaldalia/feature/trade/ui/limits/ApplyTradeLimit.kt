/*
 * Writes a calculated trade limit into the engine's shared state, choosing for each text field
 * whether to take the calculated value or keep the current text. Mode and threshold are read from
 * the State passed in at construction, not from the live state being updated, so they follow that
 * snapshot.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine.Mode
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine.State
import com.garmetor.uikit.component.textfield.toTextFieldValue

import kotlinx.coroutines.flow.update

/**
 * Fills the fields from the calculated limit; outside calculation mode the field
 * chosen as threshold keeps the value it currently has.
 */
internal class ApplyTradeLimit(
    private val engine: LimitsConfigurationEngine,
    private val state: State
) : suspend (TradeLimit) -> Unit {
    override suspend fun invoke(limit: TradeLimit) = engine._state.update {
        it.copy(
            margin = if (state.mode != Mode.Calculation && state.threshold == TradeLimit.Threshold.Margin) {
                it.margin
            } else {
                limit.margin.toTextFieldValue()
            },
            priceChange = if (state.mode != Mode.Calculation && state.threshold == TradeLimit.Threshold.PriceChange) {
                it.priceChange
            } else {
                limit.priceChange.toTextFieldValue()
            },
            price = if (state.mode == Mode.Calculation || state.threshold != TradeLimit.Threshold.Price) {
                limit.price.toTextFieldValue()
            } else {
                it.price
            },
            filledMargin = limit.margin,
            filledPriceChange = limit.priceChange,
            filledPrice = limit.price,
        )
    }
}
