/*
 * Forwards a symbol's non-null trade costs for one volume to the caller's collector.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.uikit.component.textfield.toBigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun InstrumentsListViewModel.collectTradeCost(
    collector: FlowCollector<Any?>,
    symbol: Symbol,
    value: TextFieldValue
) {
    // Direction is read once per call, so only a new volume, through collectSymbolFlow's
    // transformLatest, requests a fresh cost.
    val flow = marketModel
        .tradeCost(
            symbol = symbol,
            volume = value.toBigDecimal(),
            direction = viewStateFlow.value.tradedInstrument.direction,
        )
        .filterNotNull()
    collector.emitAll(flow)
}
