/*
 * Runs a ChatsFlowAction, built from the component and the traders event, on the coordinator's
 * most recent linear flow engine.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent

class ChatsFlowLauncher(
    private val coordinator: AuthorizedFlowCoordinator,
    private val component: ChatsFlowComponent,
    private val event: TradersFlowEvent
) {

    suspend operator fun invoke() {
        // With no last engine, the ?. call skips execution and nothing happens.
        coordinator.linearFlowEngineStore.lastEngine?.execute(
            ChatsFlowAction(
                component,
                event = event
            )
        )
    }
}
