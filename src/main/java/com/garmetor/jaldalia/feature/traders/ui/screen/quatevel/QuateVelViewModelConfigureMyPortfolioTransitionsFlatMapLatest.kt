/*
 * For each symbol list it receives, builds one flow per symbol from the trade model's
 * tradingAvailability paired with that symbol. It then forwards everything the Lambda4Combine
 * built from those flows emits into the collector.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Combines the trading availability of every symbol in the portfolio
internal class QuateVelViewModelConfigureMyPortfolioTransitionsFlatMapLatest(
    private val model: QuateVelViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, symbols: List<Symbol>) {
        // The array keeps the order of the incoming symbols, so the combine step sees the flows in
        // the same order as the list.
        val flows = symbols.map { symbol ->
            flow(QuateVelViewModelConfigureMyPortfolioTransitionsLambda4Transform(model.tradeModel.tradingAvailability(symbol), symbol))
        }.toTypedArray()
        collector.emitAll(QuateVelViewModelConfigureMyPortfolioTransitionsLambda4Combine(flows))
    }
}
