/*
 * Turns a flow of optional portfolios into a flow of symbol lists. It collects the source through
 * MapCollector, which converts each portfolio as it arrives, and does nothing until collect is
 * called.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QuateVelViewModelConfigureMyPortfolioTransitionsMap(
    private val source: Flow<InvestmentPortfolio?>,
) : Flow<List<Symbol>> {
    override suspend fun collect(collector: FlowCollector<List<Symbol>>) {
        source.collect(QuateVelViewModelConfigureMyPortfolioTransitionsMapCollector(collector))
    }
}
