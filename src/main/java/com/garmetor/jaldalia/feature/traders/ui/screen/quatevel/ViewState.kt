/*
 * Holds one immutable snapshot of the trader screen's state. It covers the trader and its load
 * state, tabs and statistics, paged history, the portfolio, trading availability per symbol, and
 * the quick-limits and trailing-stop editing. Each change is made with copy, which builds a new
 * instance and so recomputes the pending trade derived in the class body.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab
import com.garmetor.uikit.component.NextPageLoadingState

/**
 * Compose may skip recomposition when an equal instance arrives. Equality comes only from the
 * constructor properties, so visiblePendingTrade is left out of it, but it is rebuilt from those
 * same properties.
 */
@Immutable
data class ViewState(
    val trader: TraderDetails? = null,
    val traderLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val chartConfig: ChartConfig? = null,
    val tabs: List<QuateVelTab> = listOf(),
    val maxCopying: Int? = null,
    val maxProfit: Float = 0.0F,
    val selectedTab: QuateVelTab? = null,
    val selectedStatisticTab: StatisticTab = StatisticTab.Profit,
    val investorsStatistics: List<Statistics> = listOf(),
    val riskStatistics: List<Statistics> = listOf(),
    val profitStatistics: List<Statistics> = listOf(),
    val history: History? = null,
    val historyLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val historyNextPageLoadState: NextPageLoadingState = NextPageLoadingState.Loaded,

    val portfolioLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val portfolio: TraderPortfolio? = null,
    val visiblePendingTradeDetailsId: TradeOrder? = null,
    val chatButtonDisabled: Boolean = false,
    val investmentPortfolio: InvestmentPortfolio? = null,
    val tradingAvailability: Map<Symbol, TradingAvailability> = mapOf(),
    val stopCopyingInProgress: Boolean = false,
    val tradeWithActiveLimits: ActiveTrade.Instrument.Opened? = null,
    val quickLimitsEngine: LimitsConfigurationEngine? = null,
    val trailingStop: TextFieldValue? = null
) {

    /**
     * Computed once, at construction, from portfolio and visiblePendingTradeDetailsId. It is null
     * if either is null or if no pending trade's order equals the selected order. If several
     * trades match, the first in pendingTrades wins, so with pending orders [A, B] and B selected,
     * B's trade is shown.
     */
    val visiblePendingTrade: ActiveTrade.Instrument.Pending? = portfolio?.let {
        visiblePendingTradeDetailsId?.let { trade ->
            it.pendingTrades.firstOrNull { activeTrade ->
                activeTrade.order == trade
            }
        }
    }
}
