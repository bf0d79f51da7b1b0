/*
 * Turns each incoming portfolio into the list of its trades' symbols and passes that list
 * downstream.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import kotlinx.coroutines.flow.FlowCollector

// Emits the distinct symbols of the portfolio's open trades
internal class QuateVelViewModelConfigureMyPortfolioTransitionsMapCollector(
    private val collector: FlowCollector<List<Symbol>>,
) : FlowCollector<InvestmentPortfolio?> {
    override suspend fun emit(value: InvestmentPortfolio?) {
        // A null portfolio sends an empty list. distinct keeps the first occurrence of each symbol
        // in trade order, so trades on A, B, A send [A, B].
        collector.emit(
            value?.trades?.map { it.symbol }?.distinct()
                ?: emptyList()
        )
    }
}
