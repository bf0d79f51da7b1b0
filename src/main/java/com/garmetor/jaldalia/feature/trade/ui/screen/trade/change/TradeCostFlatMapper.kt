/*
 * Maps a volume text field value to the trade cost for the view model's current trade symbol and
 * direction, forwarding every value of that cost flow.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.uikit.component.textfield.toBigDecimal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TradeCostFlatMapper(private val viewModel: ChangeTradeViewModel) :
    suspend (FlowCollector<Money>, TextFieldValue) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Money>,
        volume: TextFieldValue
    ): Unit = with(viewModel) {
        // emitAll suspends until the cost flow completes, so this returns only after every cost is
        // emitted.
        collector.emitAll(
            tradeModel.tradeCost(
                trade.symbol,
                volume.toBigDecimal(),
                trade.direction
            )
        )
    }
}
