/*
 * Turns dashboard navigation events into pushes onto the authorized flow state through the
 * coordinator's updateState. QuateVelRequested pushes a Traders flow at QuateVel with the event's
 * id, and Year20Challenge pushes the More flow at Contests.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.dashboard.ui.navigation.DashboardFlowEvent
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

class DashboardEventHandler(
    private val coordinator: AuthorizedFlowCoordinator
) {

    suspend fun handle(event: DashboardFlowEvent) {
        when (event) {
            is DashboardFlowEvent.QuateVelRequested -> {
                coordinator.updateState {
                    pushQuateVel(event, it)
                }
            }

            // Year20Challenge is matched by equality, not by type, because it carries no payload.
            DashboardFlowEvent.Year20Challenge -> {
                coordinator.updateState {
                    pushContests(it)
                }
            }
        }
    }

    /**
     * Accepts the base event type but casts it to QuateVelRequested, so a call from any other
     * branch throws ClassCastException.
     */
    private fun pushQuateVel(
        event: DashboardFlowEvent,
        state: AuthorizedFlowState
    ) = state.push(
        AuthorizedFlowState.Flow.Traders(
            TradersFlowState.QuateVel(
                id = (event as DashboardFlowEvent.QuateVelRequested).id
            )
        )
    )

    /**
     * Contests is referenced without arguments, so this push carries no data from the event.
     */
    private fun pushContests(state: AuthorizedFlowState) = state.push(
        AuthorizedFlowState.Flow.More(MoreFlowState.Contests)
    )
}
