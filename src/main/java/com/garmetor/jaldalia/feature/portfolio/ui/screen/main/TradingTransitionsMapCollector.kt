/*
 * Turns each copying trade into its trader's investment portfolio and passes that portfolio to the
 * downstream collector.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class TradingTransitionsMapCollector(
    private val collector: FlowCollector<InvestmentPortfolio>,
    private val model: PortfolioMainViewModel,
) : FlowCollector<ActiveTrade.Copying> {
    override suspend fun emit(value: ActiveTrade.Copying) {
        // Suspends until the portfolio flow for this userId yields a non-null value, then emits
        // only that first value; later updates are not seen.
        model.tradersModel.investmentPortfolio(value.userId)
            .filterNotNull()
            .first()
            .also { collector.emit(it) }
    }
}
