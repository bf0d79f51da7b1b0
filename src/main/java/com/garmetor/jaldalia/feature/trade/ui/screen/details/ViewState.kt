/*
 * Holds the immutable UI state of the trade details screen: load states for the instrument,
 * analytics and history, plus the portfolio, signal, opened trades and the quick-limit and
 * trailing-stop editing values. Three values are derived in the class body from the constructor
 * fields: the visible tabs, the tab actually selected, and whether the chart's trades sheet is
 * shown. Because they are plain vals, each instance computes them once from its own fields, and
 * this includes instances made by copy.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import java.time.ZoneOffset
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.uikit.component.NextPageLoadingState
import ru.evlarex.resources.TextRef

/**
 * Builds the tab list in a fixed order. Portfolio is included only when a portfolio exists and is
 * not empty, and Overview when instrument details or a signal is present. Information, Extra and
 * History are always included. For example, with no portfolio, no instrument and a loaded signal,
 * the result is Overview, Information, Extra, History.
 */
internal fun notEmptyTabs(
    instrument: InstrumentDetails?,
    portfolio: Portfolio?,
    signal: Signal?,
) = listOfNotNull(
    ViewState.Tab.Portfolio.takeIf { portfolio != null && !portfolio.isEmpty() },
    ViewState.Tab.Overview.takeIf { instrument != null || signal != null },
    ViewState.Tab.Information,
    ViewState.Tab.Extra,
    ViewState.Tab.History,
)

@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val chartConfig: ChartConfig,
    val instrument: InstrumentDetails? = null,
    val instrumentIcon: InstrumentIcon? = null,
    val instrumentAnalyticsState: ContentLoadState = ContentLoadState.NotStarted,
    val analytics: InstrumentAnalytics = InstrumentAnalytics(),
    val extras: List<InstrumentExtrasEntry> = emptyList(),
    val tradingAvailability: TradingAvailability = TradingAvailability.Unavailable(),
    val serverOffset: ZoneOffset = ZoneOffset.ofHours(2),
    val historyState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageHistoryState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val historyRefreshing: Boolean = false,
    val history: TradeHistory? = null,
    val portfolio: Portfolio? = null,
    val tradeWithActiveLimits: ActiveTrade.Instrument? = null,
    val changePricePeriod: SortPeriod? = null,
    val signal: Signal? = null,
    val signalPeriod: SignalsFilter.Period = SignalsFilter.Period.M5,
    val selectedTab: Tab = Tab.Portfolio,
    val quickLimitsEngine: LimitsConfigurationEngine? = null,
    val tradesBottomSheetVisible: Boolean = false,
    val trades: List<ActiveTrade.Instrument.Opened> = emptyList(),
    val balance: Balance? = null,
    val trailingStop: TextFieldValue? = null,
    val showUnavailableMessage: Boolean = false,
) {
    @Immutable
    data class InstrumentExtrasEntry(
        val title: TextRef,
        val description: TextRef
    )

    // With the default selectedTab of Portfolio and no portfolio yet, Portfolio is not visible.
    // The selected tab then becomes Overview once an instrument or signal is present, and
    // Information before that.
    val visibleTabs = notEmptyTabs(
        instrument = instrument,
        portfolio = portfolio,
        signal = signal,
    )

    // Falls back to the first visible tab, then to Information, when the selected one is hidden
    val selectedNotEmptyTab: Tab = selectedTab.takeIf { it in visibleTabs }
        ?: visibleTabs.firstOrNull()
        ?: Tab.Information

    // Tabs appear in the order of the list built by notEmptyTabs, not in this declaration order.
    enum class Tab {
        Portfolio,
        Overview,
        Information,
        Extra,
        History
    }

    // True only when the sheet flag is set, there is at least one opened trade and trading is
    // available. For example, two trades with an Unavailable availability give false. Since
    // tradingAvailability defaults to Unavailable, this stays false until an Available value is
    // set.
    val chartTradesBottomSheetVisible =
            tradesBottomSheetVisible &&
            trades.isNotEmpty() && tradingAvailability is TradingAvailability.Available
}
