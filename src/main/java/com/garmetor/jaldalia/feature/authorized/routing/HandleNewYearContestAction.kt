/*
 * Handles a new-year contest action by asking the coordinator to update the authorized flow state,
 * pushing a More flow that opens directly on its contest state.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState

internal class HandleNewYearContestAction(
    private val coordinator: AuthorizedFlowCoordinator
) {

    suspend operator fun invoke(contest: UiMessage.Action.NewYearContest) {
        coordinator.updateState { state ->
            state.pushNewYearContestFlow()
        }
    }

    /**
     * This is the same More flow wrapper that the More action uses, but it starts at
     * NewYearContest instead of Main.
     */
    private fun AuthorizedFlowState.pushNewYearContestFlow(): AuthorizedFlowState {
        return push(
            AuthorizedFlowState.Flow.More(
                MoreFlowState.NewYearContest
            )
        )
    }
}
