package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.bottombar.CabinetBottomBarSection
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

/**
 * This mapping is many-to-one, so mapping a flow to its tab and back need not return the same
 * flow.
 */
private fun AuthorizedFlowState.Flow.toBottomBarSection(): CabinetBottomBarSection {
    return when (this) {
        is AuthorizedFlowState.Flow.Dashboard -> CabinetBottomBarSection.Dashboard
        is AuthorizedFlowState.Flow.Portfolio -> CabinetBottomBarSection.Portfolio
        is AuthorizedFlowState.Flow.Market -> CabinetBottomBarSection.Market
        is AuthorizedFlowState.Flow.Traders -> CabinetBottomBarSection.Traders
        is AuthorizedFlowState.Flow.Chats -> CabinetBottomBarSection.Chats
        // Остальные flow не имеют своего таба — активным считается Dashboard.
        else -> CabinetBottomBarSection.Dashboard
    }
}

/**
 * Each tab always opens its flow at a fixed start state, for example Portfolio at Trades. Nested
 * state is not kept. There is no else branch, so a new section will not compile until it gets a
 * branch here.
 */
private fun CabinetBottomBarSection.toFlowState(): AuthorizedFlowState.Flow {
    return when (this) {
        CabinetBottomBarSection.Dashboard ->
            AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Main)
        CabinetBottomBarSection.Portfolio ->
            AuthorizedFlowState.Flow.Portfolio(PortfolioFlowState.Trades)
        CabinetBottomBarSection.Market ->
            AuthorizedFlowState.Flow.Market(MarketFlowState.Main)
        CabinetBottomBarSection.Traders ->
            AuthorizedFlowState.Flow.Traders(TradersFlowState.Default)
        CabinetBottomBarSection.Chats ->
            AuthorizedFlowState.Flow.Chats(ChatsFlowState.Default)
    }
}
