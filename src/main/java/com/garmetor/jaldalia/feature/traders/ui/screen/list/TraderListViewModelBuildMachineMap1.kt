/*
 * Turns a flow of traders into a flow of investment portfolios. Each collection collects the
 * upstream and passes every trader to a collector that looks up and forwards that trader's
 * portfolio.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TraderListViewModelBuildMachineMap1(
    private val upstream: Flow<Trader>,
    private val viewModel: TraderListViewModel,
) :
    Flow<InvestmentPortfolio> {
    /**
     * Every call collects the upstream again, using a new collector that wraps the given one.
     */
    public override suspend fun collect(collector: FlowCollector<InvestmentPortfolio>) {
        upstream.collect(
            TraderListViewModelBuildMachineMap1Collector(
                collector,
                viewModel,
            ),
        )
    }
}
