package com.garmetor.jaldalia.feature.portfolio.routing

import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent

/**
 * Initial state provider for flow creation; always returns the given state.
 */
internal class FlowInitialStateLambda(private val initialState: PortfolioFlowState) :
    Function1<PortfolioFlowComponent, PortfolioFlowState> {
    /**
     * The component is ignored, so every call returns the state fixed at construction.
     */
    override fun invoke(component: PortfolioFlowComponent) = initialState
}
