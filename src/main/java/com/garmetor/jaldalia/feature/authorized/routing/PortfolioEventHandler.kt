/*
 * Routes portfolio navigation events into the authorized flow. Traders, market and
 * profile-settings requests first switch the bottom bar to the matching section and then replace
 * the flow through pushToRoot. Trader and instrument detail requests push a new flow on top and
 * leave the bottom bar unchanged. Each state change is a function of the current state, passed to
 * coordinator.updateState.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.bottombar.CabinetBottomBarSection
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

internal class PortfolioEventHandler(
    private val coordinator: AuthorizedFlowCoordinator,
) : suspend (PortfolioFlowEvent) -> Unit {
    override suspend fun invoke(event: PortfolioFlowEvent) {
        when (event) {
            PortfolioFlowEvent.TradersRequested -> {
                coordinator.bottomBarController.setActiveSection(CabinetBottomBarSection.Traders)
                coordinator.updateState { pushTradersRoot(it) }
            }

            PortfolioFlowEvent.MarketRequested -> {
                coordinator.bottomBarController.setActiveSection(CabinetBottomBarSection.Market)
                coordinator.updateState { pushMarketRoot(it) }
            }

            // Profile settings belong to the Traders section, so the Traders tab is activated and
            // the Traders flow starts at Settings instead of Default.
            PortfolioFlowEvent.ProfileSettings -> {
                coordinator.bottomBarController.setActiveSection(CabinetBottomBarSection.Traders)
                coordinator.updateState { pushTraderSettings(it) }
            }

            is PortfolioFlowEvent.TraderDetailsRequested -> {
                coordinator.updateState { pushQuateVel(event, it) }
            }

            is PortfolioFlowEvent.InstrumentDetailsRequested -> {
                coordinator.updateState { pushInstrumentDetails(event, it) }
            }
        }
    }

    private companion object {
        fun pushTradersRoot(state: AuthorizedFlowState): AuthorizedFlowState =
            state.pushToRoot(AuthorizedFlowState.Flow.Traders(TradersFlowState.Default))

        fun pushMarketRoot(state: AuthorizedFlowState): AuthorizedFlowState =
            state.pushToRoot(AuthorizedFlowState.Flow.Market(MarketFlowState.Main))

        fun pushTraderSettings(state: AuthorizedFlowState): AuthorizedFlowState =
            state.pushToRoot(AuthorizedFlowState.Flow.Traders(TradersFlowState.Settings))

        /**
         * The cast assumes the caller is the TraderDetailsRequested branch. Any other event passed
         * here throws ClassCastException.
         */
        fun pushQuateVel(
            event: PortfolioFlowEvent,
            state: AuthorizedFlowState,
        ): AuthorizedFlowState =
            state.push(
                AuthorizedFlowState.Flow.Traders(
                    TradersFlowState.QuateVel((event as PortfolioFlowEvent.TraderDetailsRequested).traderId),
                ),
            )

        /**
         * Opens the instrument in the Dashboard flow, not the Market flow, using the event's
         * symbol. The same cast precondition applies here.
         */
        fun pushInstrumentDetails(
            event: PortfolioFlowEvent,
            state: AuthorizedFlowState,
        ): AuthorizedFlowState =
            state.push(
                AuthorizedFlowState.Flow.Dashboard(
                    DashboardFlowState.Instrument((event as PortfolioFlowEvent.InstrumentDetailsRequested).symbol),
                ),
            )
    }
}
