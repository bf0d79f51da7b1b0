/*
 * Picks the trade mode, volume and opening price out of the engine state into a Triple, the shape
 * TradeRestrictionsCollector takes as its second argument; the opening price may be null.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

internal class StateToTradeFields :
    suspend (LimitsConfigurationEngine.State) -> Triple<ActiveTrade.Instrument.Mode, TextFieldValue, TextFieldValue?> {
    override suspend fun invoke(
        state: LimitsConfigurationEngine.State
    ): Triple<ActiveTrade.Instrument.Mode, TextFieldValue, TextFieldValue?> =
        Triple(state.tradeMode, state.tradeVolume, state.tradeOpeningPrice)
}
