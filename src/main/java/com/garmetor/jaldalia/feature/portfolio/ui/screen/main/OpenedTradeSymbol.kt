/*
 * Reads the symbol of an opened trade; as a function object it can be passed straight to map over
 * a sequence of opened trades.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

/**
 * Maps an opened trade to its symbol.
 */
object OpenedTradeSymbol : (ActiveTrade.Instrument.Opened) -> Symbol {
    override fun invoke(trade: ActiveTrade.Instrument.Opened): Symbol {
        return trade.symbol
    }
}
