/*
 * Flow that turns a nullable trader details flow into a portfolio flow by collecting the source
 * through InvestmentPortfolioCollector, so sources and portfolios pair one to one.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps trader details to the trader's investment portfolio.
 */
internal class InvestmentPortfolioFlow(
    private val sourceFlow: Flow<TraderDetails?>,
    private val viewModel: QuateVelViewModel,
) : Flow<InvestmentPortfolio> {
    /**
     * Each collect call starts its own collection of sourceFlow with a fresh collector that wraps
     * the caller's collector and the shared view model.
     */
    override suspend fun collect(collector: FlowCollector<InvestmentPortfolio>) {
        sourceFlow.collect(InvestmentPortfolioCollector(collector, viewModel))
    }
}
