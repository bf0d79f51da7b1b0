/*
 * Converts an entered volume and opening price to numbers and forwards every trade cost emitted
 * for the view model's symbol, with no direction passed.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.uikit.component.textfield.toBigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the trade cost for the entered volume and opening price. */
internal class TradeCostWithPriceTransform(
    private val model: OpenTradeViewModel,
) {
    suspend fun FlowCollector<Any?>.invoke(pair: Pair<TextFieldValue, TextFieldValue>) {
        // The pair holds the volume first and the opening price second.
        emitAll(
            model.tradeModel.tradeCost(
                model.symbol,
                pair.first.toBigDecimal(),
                pair.second.toBigDecimal()
            )
        )
    }
}
