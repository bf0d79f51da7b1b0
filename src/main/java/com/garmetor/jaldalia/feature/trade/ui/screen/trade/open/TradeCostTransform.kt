/*
 * Converts the entered volume to a number and forwards every trade cost emitted for the view
 * model's symbol and direction.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.uikit.component.textfield.toBigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the trade cost for the entered volume in the model's direction. */
internal class TradeCostTransform(
    private val model: OpenTradeViewModel,
) {
    suspend fun FlowCollector<Any?>.invoke(value: TextFieldValue) {
        // emitAll suspends until the cost flow completes, forwarding each of its values.
        emitAll(
            model.tradeModel.tradeCost(
                model.symbol,
                value.toBigDecimal(),
                model.direction,
            )
        )
    }
}
