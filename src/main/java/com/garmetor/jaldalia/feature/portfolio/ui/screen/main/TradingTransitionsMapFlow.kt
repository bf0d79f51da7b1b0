/*
 * Presents a flow of copying trades as a flow of investment portfolios, leaving each item's lookup
 * to TradingTransitionsMapCollector.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TradingTransitionsMapFlow(
    private val upstream: Flow<ActiveTrade.Copying>,
    private val model: PortfolioMainViewModel,
) : Flow<InvestmentPortfolio> {
    override suspend fun collect(collector: FlowCollector<InvestmentPortfolio>) {
        // Upstream starts only when this flow is collected, and each trade finishes its lookup
        // before the next one is handled.
        upstream.collect(TradingTransitionsMapCollector(collector, model))
    }
}
