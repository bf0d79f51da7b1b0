/*
 * Chooses which portfolio screen or nested flow to build from the given state and passes the
 * combined screen flow scope on to that builder.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent

internal class PortfolioFlowStateLambda(
    private val state: PortfolioFlowState
) : suspend CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.() -> Unit {
    override suspend fun invoke(
        scope: CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>
    ) {
        // Profitability hands its account and History only its account id to their builders, while
        // Trades needs no extra data.
        when (state) {
            is PortfolioFlowState.Trades -> portfolioMainScreen(scope)
            is PortfolioFlowState.Profitability -> profitabilityFlow(scope, state.account)
            is PortfolioFlowState.History -> historyFlow(scope, state.accountId)
        }
    }
}
