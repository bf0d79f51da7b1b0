/*
 * Stateless function object that gets the market model from a market flow component.
 */
package com.garmetor.jaldalia.feature.market.routing

import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent

internal object MarketModelSelector : (MarketFlowComponent) -> MarketModel {
    override fun invoke(flowComponent: MarketFlowComponent): MarketModel =
        flowComponent.marketModel()
}
