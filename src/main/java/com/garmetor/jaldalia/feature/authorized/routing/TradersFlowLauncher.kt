/*
 * Opens the traders flow for the id carried by a chats event inside the coordinator's most recent
 * linear flow engine, pushing it with a horizontal animation and throwing if it ends with a result
 * that is not a TradersFlowResult.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.chats.ui.navigation.ChatsFlowEvent
import com.garmetor.core.ui.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.jaldalia.feature.traders.routing.TradersFlow
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

internal class TradersFlowLauncher(
    private val coordinator: AuthorizedFlowCoordinator,
    private val component: TradersFlowComponent,
    private val event: ChatsFlowEvent,
) {

    suspend fun launch() {
        // If the store holds no last engine, the safe call skips the block and launch returns
        // without showing anything.
        coordinator.linearFlowEngineStore.lastEngine?.execute {
            val screenResult = this@execute.push(
                nodeAnimation = NodeAnimation.Horizontal,
            ) {
                // The event must be QuateVelRequested; any other ChatsFlowEvent fails the
                // cast with ClassCastException.
                TradersFlow(
                    component = component,
                    state = TradersFlowState.QuateVel(
                        id = (event as ChatsFlowEvent.QuateVelRequested).id,
                    ),
                )
            }
            // This check runs only after push returns the screen result, and a mismatch throws
            // IllegalStateException through error().
            if (screenResult.result !is TradersFlowResult) {
                error("expected TradersFlowResult screen result but was ${screenResult.result}")
            }
        }
    }
}
