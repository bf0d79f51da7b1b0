/*
 * Builds a symbol-tagged availability flow for one symbol from the view model's trade model, used
 * as the mapping function over a list of symbols.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.Flow

class TradingAvailabilityMapper(
    private val viewModel: PortfolioMainViewModel,
) : (Symbol) -> Flow<Pair<Symbol, TradingAvailability>> {
    override fun invoke(symbol: Symbol): Flow<Pair<Symbol, TradingAvailability>> {
        // tradingAvailability is called here, but its values are only read once the returned flow
        // is collected.
        return SymbolAvailabilityFlow(viewModel.tradeModel.tradingAvailability(symbol), symbol)
    }
}
