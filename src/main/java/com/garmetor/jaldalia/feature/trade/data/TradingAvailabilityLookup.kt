/*
 * Finds the instrument for one fixed symbol in each trading snapshot. The result is null when
 * selectInstrument finds no match.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

private class TradingAvailabilityLookup(
    private val symbol: String
) {
    operator fun invoke(model: TradingInitNetworkModel): InstrumentNetworkModel? = model.selectInstrument(symbol)
}
