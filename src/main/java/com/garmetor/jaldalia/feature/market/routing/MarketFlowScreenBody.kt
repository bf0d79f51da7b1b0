/*
 * Starts the market screen flow, choosing its starting mode from the first value emitted by
 * hasFavoriteInstruments.
 */
package com.garmetor.jaldalia.feature.market.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import kotlinx.coroutines.flow.firstOrNull

private class MarketFlowScreenBody(
    private val marketModel: MarketModel
) : suspend (CombinedScreenFlowScope<MarketFlowState, MarketFlowResult, MarketFlowComponent>) -> Unit {

    override suspend fun invoke(
        scope: CombinedScreenFlowScope<MarketFlowState, MarketFlowResult, MarketFlowComponent>
    ) {
        // firstOrNull suspends until one value arrives; an empty flow gives null, which is passed
        // on as false, the same as an emitted false.
        val initialValue = marketModel.hasFavoriteInstruments.firstOrNull()
        scope.marketScreenFlow(initialValue == true)
    }
}
