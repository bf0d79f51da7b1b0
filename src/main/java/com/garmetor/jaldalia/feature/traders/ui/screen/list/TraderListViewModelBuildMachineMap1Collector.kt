/*
 * Maps each incoming trader to its investment portfolio through the view model's traders model and
 * emits it downstream. Traders are handled one at a time, in upstream order.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class TraderListViewModelBuildMachineMap1Collector(
    private val `$collector`: FlowCollector<InvestmentPortfolio>,
    private val viewModel: TraderListViewModel,
) : FlowCollector<Trader> {
    public override suspend fun emit(`value`: Trader) {
        // Suspends until the portfolio flow for this trader's id yields a non-null value, skipping
        // any nulls before it. If that flow completes without one, first throws
        // NoSuchElementException and nothing is emitted.
        val portfolio: InvestmentPortfolio =
                    viewModel.tradersModel.investmentPortfolio((value).id).filterNotNull().first()
        `$collector`.emit(portfolio)
    }
}
