/*
 * Handles a More action by asking the coordinator to update the authorized flow state, pushing a
 * More flow that starts at its main screen.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState

internal class HandleMoreAction(
    private val coordinator: AuthorizedFlowCoordinator
) {

    /**
     * The action's fields are not read; only its arrival triggers the push.
     */
    suspend operator fun invoke(more: UiMessage.Action.More) {
        coordinator.updateState { state ->
            state.pushMoreFlow()
        }
    }

    private fun AuthorizedFlowState.pushMoreFlow(): AuthorizedFlowState {
        return push(
            AuthorizedFlowState.Flow.More(
                MoreFlowState.Main
            )
        )
    }
}
