package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.Symbol

internal class InstrumentSymbolFinder(
    private val symbolOriginal: String,
) {

    suspend operator fun invoke(
        tradingInitNetworkModel: TradingInitNetworkModel,
    ): Symbol? {
        // If several values match, the scan keeps the first in iteration order.
        val instruments = tradingInitNetworkModel.accountInstruments
        // Falls back to matching the original symbol when it is not a map key
        val symbolConfig = instruments[symbolOriginal]
            ?: instruments.values.find { it.symbolOriginal == symbolOriginal }
        // Returns null when nothing matches or the match carries no symbol.
        return symbolConfig?.symbol?.let { Symbol(it) }
    }
}
