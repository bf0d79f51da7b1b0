/*
 * Turns one Triple of trade fields into a stream of restrictions: it builds restriction params
 * from the engine's symbol and direction plus the triple, and forwards each value of the trade
 * model's flow to the collector.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.uikit.component.textfield.toBigDecimal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the order limit restrictions for the latest trade mode, volume and opening price. */
internal class TradeRestrictionsCollector(private val engine: LimitsConfigurationEngine) :
    suspend (
        FlowCollector<TradeLimit.Restrictions>,
        Triple<ActiveTrade.Instrument.Mode, TextFieldValue, TextFieldValue?>,
    ) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TradeLimit.Restrictions>,
        fields: Triple<ActiveTrade.Instrument.Mode, TextFieldValue, TextFieldValue?>,
    ) {
        val (mode, volume, openingPrice) = fields
        // emitAll suspends until the model's flow completes, so this call returns only then.
        // Volume is parsed from its text, the opening price only when present, and the limit type
        // is read from the engine state's value at call time rather than from the triple.
        collector.emitAll(
            engine.tradeModel.orderLimitRestrictions(
                TradeLimit.RestrictionsParams(
                    engine.params.symbol,
                    engine.params.direction,
                    mode,
                    volume.toBigDecimal(),
                    openingPrice?.toBigDecimal(),
                    engine._state.value.type,
                )
            )
        )
    }
}
