/*
 * Holds one immutable snapshot of an instrument detail screen, with load states, instrument and
 * analytics data, trade history, portfolio, signal, community posts and user details. From these
 * fields, init derives three values: which tabs are shown, which tab is active and whether the
 * trades sheet appears. Because a data class copy() goes through the constructor, every copy
 * recomputes them, so they always match the fields they come from.
 */
package app.compose4

import account.model.Balance
import account.model.Icon2
import app.chart.model.AccountStatus
import app.chart.model.ChartKind
import app.chart.model.InstrumentAnalytics
import app.chart.model.InstrumentDetails2
import app.chart.model.OrderTiming
import app.chart.model.Portfolio
import app.chart.model.Position
import app.chart.model.PostFilter
import app.chart.model.TradeHistory
import app.chart.model.TradePermission
import app.chartui.PulseTopicsUi
import app.common.model.ChartData
import app.limits.CalculatorViewModel
import app.market.Signal
import app.menu.MenuMarker
import app.ui.compose2.SearchScreen
import cache.model.AvatarUrl
import cache.model.UserId
import chart.model.ChartConfig
import java.time.ZoneOffset

internal data class ViewState(
    val loadState: MenuMarker,
    val chartConfig: ChartConfig,
    val instrument: InstrumentDetails2?,
    val instrumentIcon: Icon2?,
    val instrumentAnalyticsState: MenuMarker,
    val analytics: InstrumentAnalytics,
    val extras: List<ChartUi>,
    val tradingAvailability: AccountStatus,
    val serverOffset: ZoneOffset,
    val historyState: MenuMarker,
    val postsState: MenuMarker,
    val nextPageHistoryState: SearchScreen,
    val nextPagePostsState: SearchScreen,
    val historyRefreshing: Boolean,
    val history: TradeHistory?,
    val portfolio: Portfolio?,
    val tradeWithActiveLimits: Position?,
    val changePricePeriod: OrderTiming?,
    val signal: Signal?,
    val signalPeriod: ChartKind,
    val selectedTab: DetailTab,
    val quickLimitsEngine: CalculatorViewModel?,
    val tradesBottomSheetVisible: Boolean,
    val trades: List<MarkerUi>,
    val balance: Balance?,
    val trailingStop: ChartData?,
    val showUnavailableMessage: Boolean,
    val communityAvailable: Boolean,
    val pulseTopics: PulseTopicsUi?,
    val currentAuthorId: UserId?,
    val userAvatarUrl: AvatarUrl?,
    val userAvatarName: String?,
    val selectedPostFilter: PostFilter,
) {

    /**
     * Order is fixed: Portfolio, Overview, Information, Community, Extra, History. Information,
     * Extra and History are always present; the rest depend on portfolio trades, instrument or
     * signal, and communityAvailable.
     */
    val visibleTabs: List<DetailTab>
    val currentTab: DetailTab
    val showTradesSheet: Boolean

    init {
        // Определяем, какие вкладки нужно показывать
        visibleTabs = listOfNotNull(
            if (portfolio != null
                && (portfolio.pendingTrades.isNotEmpty()
                        || portfolio.openedTrades.isNotEmpty())
            ) DetailTab.Portfolio else null,
            if (instrument != null || signal != null) DetailTab.Overview else null,
            DetailTab.Information,
            if (communityAvailable) DetailTab.Community else null,
            DetailTab.Extra,
            DetailTab.History
        )

        // Вычисляем текущую вкладку
        currentTab = when {
            // The selected tab wins only while it is visible; for example, selectedTab Community
            // with communityAvailable false falls to Portfolio if trades exist, else Overview if
            // instrument or signal is set, else Information.
            visibleTabs.contains(selectedTab) -> selectedTab
            else -> visibleTabs.firstOrNull() ?: DetailTab.Information
        }

        // All three must hold: the sheet is requested, there is at least one trade, and
        // tradingAvailability is the TradePermission subtype of AccountStatus.
        showTradesSheet = tradesBottomSheetVisible
                && trades.isNotEmpty()
                && tradingAvailability is TradePermission
    }
}
