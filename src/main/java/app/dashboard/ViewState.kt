/*
 * Holds the dashboard's screen state as one immutable value: StateUpdater branches 0 to 6 produce
 * new versions with copy, and the pending-trade details on show are derived from the portfolio and
 * the selected order id whenever an instance is built.
 */
package app.dashboard

import app.chart.model.Opened
import app.chart.model.PendingOrder
import app.chart.model.TradeOrder
import app.common.model.ChartData
import app.copy.config.MainTab
import app.ralvovo.model.InvestmentPortfolio
import app.ralvovo.model.TradeHistory
import app.ralvovo.model.TraderDetails
import app.ralvovo.model.TraderPortfolio
import app.limits.CalculatorViewModel
import app.menu.MenuMarker
import app.ui.compose2.ComposeComponentsKt
import chart.model.ChartConfig
import portfolio.PortfolioTab

/**
 * Only chatButtonDisabled has a default. visiblePendingTradeDetails is declared in the body, so it
 * is left out of equals, hashCode, toString and copy, yet each copy recomputes it because copy
 * calls the constructor. It is null when portfolio or the id is null or no orderId matches the
 * id's value.
 */
data class ViewState(
    val trader: TraderDetails?,
    val traderLoadState: MenuMarker,
    val chartConfig: ChartConfig?,
    val tabs: List<*>,
    val maxCopying : Int?,
    val maxProfit: Float,
    val selectedTab : PortfolioTab?,
    val selectedStatisticTab: MainTab,
    val investorsStatistics : List<*>,
    val riskStatistics : List<*>,
    val profitStatistics : List<*>,
    val history: TradeHistory?,
    val historyLoadState: MenuMarker,
    val historyNextPageLoadState : ComposeComponentsKt,
    val portfolioLoadState: MenuMarker,
    val portfolio: TraderPortfolio?,
    val visiblePendingTradeDetailsId: TradeOrder?,
    val chatButtonDisabled: Boolean = false,
    val investmentPortfolio: InvestmentPortfolio?,
    val tradingAvailability: Map<*, *>,
    val stopCopyingInProgress : Boolean,
    val tradeWithActiveLimits : Opened?,
    val quickLimitsEngine : CalculatorViewModel?,
    val trailingStop: ChartData?
) {
    // Pending trade of the portfolio whose id is the visible one, if any
    val visiblePendingTradeDetails: PendingOrder? =
        if (portfolio != null && visiblePendingTradeDetailsId != null) portfolio.pendingTrades.find { it.orderId == visiblePendingTradeDetailsId.value } else null
}
