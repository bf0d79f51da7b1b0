/*
 * Turns a finances request from the More screen into navigation. The requested FinanceAction is
 * mapped to a starting FinancesFlowState, and a Finances flow with that state is pushed onto the
 * coordinator's authorized flow state.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.jaldalia.feature.more.ui.navigation.MoreFlowEvent
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction

internal class MoreFinancesEventHandler(
    private val coordinator: AuthorizedFlowCoordinator,
) : suspend (MoreFlowEvent) -> Unit {
    override suspend fun invoke(event: MoreFlowEvent) {
        coordinator.updateState { pushFinancesFlow(event, it) }
    }

    private companion object {
        fun pushFinancesFlow(
            event: MoreFlowEvent,
            state: AuthorizedFlowState,
        ): AuthorizedFlowState {
            // This when is used as an expression, so it must be exhaustive. With FinancesRequested
            // as its only branch, adding another MoreFlowEvent subtype stops compiling until that
            // subtype is handled here.
            val requestEvent = when (event) {
                is MoreFlowEvent.FinancesRequested -> event
            }
            // All and More both open the finances Root. DemoTopUp and TopUp create a new state
            // instance for each request.
            val flowState = when (requestEvent.action) {
                FinanceAction.All -> FinancesFlowState.Root
                FinanceAction.DemoTopUp -> FinancesFlowState.DemoTopUp()
                FinanceAction.TopUp -> FinancesFlowState.TopUp()
                FinanceAction.Transfer -> FinancesFlowState.InternalTransfer
                FinanceAction.Wallets -> FinancesFlowState.Wallets
                FinanceAction.History -> FinancesFlowState.History
                FinanceAction.More -> FinancesFlowState.Root
            }
            return state.push(AuthorizedFlowState.Flow.Finances(flowState))
        }
    }
}
