/*
 * Wraps an untyped flow as a Flow of TrailingStop lists by sending its values through
 * InvestmentPortfolioCollector. Each collect call starts its own collection of the wrapped flow.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InvestmentPortfolioFlow(
    private val flow: Flow<Any?>,
) : Flow<List<TrailingStop>> {
    override suspend fun collect(collector: FlowCollector<List<TrailingStop>>) {
        flow.collect(collector = InvestmentPortfolioCollector(collector = collector))
    }
}
