/*
 * Rewrites the limit field that matches the current threshold with its true value, while the other
 * two fields keep their typed text.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.uikit.component.textfield.toTextFieldValue
import kotlinx.coroutines.flow.update

private class ModePairUpdater(private val engine: LimitsConfigurationEngine) {

    suspend operator fun invoke(pair: Pair<LimitsConfigurationEngine.Mode, LimitsConfigurationEngine.Mode>) {
        // MutableStateFlow.update may rerun this lambda if the state changes concurrently, so it
        // only reads its argument.
        engine._state.update { state ->
            val margin = state.trueMargin
                ?.takeIf { state.threshold == TradeLimit.Threshold.Margin }
                ?.toTextFieldValue()
                ?: state.margin
            val priceChange = state.truePriceChange
                ?.takeIf { state.threshold == TradeLimit.Threshold.PriceChange }
                ?.toTextFieldValue()
                ?: state.priceChange
            val price = state.truePrice
                ?.takeIf { state.threshold == TradeLimit.Threshold.Price }
                ?.toTextFieldValue()
                ?: state.price

            state.copy(
                margin = margin,
                priceChange = priceChange,
                price = price,

                )
        }
    }
}
