/*
 * Maps an authorized flow component to its portfolio child component, as a stateless function
 * object.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent

internal object PortfolioFlowSelector : (AuthorizedFlowComponent) -> PortfolioFlowComponent {
    /**
     * Nothing is cached; every call reaches the component again.
     */
    override operator fun invoke(flowComponent: AuthorizedFlowComponent): PortfolioFlowComponent =
        flowComponent.portfolioFlowComponent()
}
