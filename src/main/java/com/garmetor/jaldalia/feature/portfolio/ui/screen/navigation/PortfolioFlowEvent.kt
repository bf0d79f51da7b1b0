/*
 * Navigation requests that the portfolio flow emits as FlowEvents. The data classes carry the
 * symbol or trader id the target needs, while the objects carry nothing.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface PortfolioFlowEvent : FlowEvent {
    /**
     * Equality goes by symbol, so two requests for the same symbol compare equal.
     */
    @Immutable
    data class InstrumentDetailsRequested(val symbol: Symbol) : PortfolioFlowEvent

    @Immutable
    data class TraderDetailsRequested(val traderId: UserId) : PortfolioFlowEvent

    data object TradersRequested : PortfolioFlowEvent

    data object MarketRequested : PortfolioFlowEvent

    data object ProfileSettings : PortfolioFlowEvent
}
