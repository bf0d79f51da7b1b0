/*
 * Collector that, for each trader details value received, fetches that trader's portfolio flow
 * from the view model's tradersModel and forwards one portfolio downstream before it accepts the
 * next value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Emits the first non-null investment portfolio of each trader passed in.
 */
internal class InvestmentPortfolioCollector(
    private val collector: FlowCollector<InvestmentPortfolio>,
    private val viewModel: QuateVelViewModel,
) : FlowCollector<TraderDetails?> {
    override suspend fun emit(
        value: TraderDetails?,
    ) {
        // The !! throws if a null trader details value arrives; filterNotNull drops null portfolio
        // emissions from the inner flow.
        val nestedFlow = viewModel.tradersModel
            .investmentPortfolio(value!!.id)
            .filterNotNull()
        // first suspends until a non-null portfolio appears, then cancels the inner flow, so later
        // updates for the same trader are not forwarded; it throws if the inner flow completes
        // empty.
        val first = nestedFlow.first()
        collector.emit(first)
    }
}
