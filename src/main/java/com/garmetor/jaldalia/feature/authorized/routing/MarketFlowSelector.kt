/*
 * Maps an authorized flow component to its market child component, as a stateless function object.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent

internal object MarketFlowSelector : (AuthorizedFlowComponent) -> MarketFlowComponent {
    /**
     * Nothing is cached; each call asks the component again.
     */
    override operator fun invoke(flowComponent: AuthorizedFlowComponent): MarketFlowComponent =
        flowComponent.marketFlowComponent()
}
