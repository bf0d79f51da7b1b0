/*
 * Builds the dashboard's navigation as one suspending script in which each screen is pushed and
 * its result chooses the next screen. DashboardFlow runs the script inside Flow, bound to the DI
 * component, and starts the ScreenFlow from the given DashboardFlowState through
 * toScreenFlowState, so a caller can begin at a state other than Main. Every route that ends on an
 * instrument goes through instrumentDetails. That function pushes the details screen and then
 * chains trade screens. Depending on the branch, it then calls navigateUp, calls popTo or does
 * neither.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import com.garmetor.jaldalia.feature.dashboard.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter.CalendarFilterScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails.CalendarDetailsScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.hint.HintScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments.InstrumentsScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter.SignalsFilterScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.DashboardTradersResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.TradersScreen
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.analytics.InstrumentAnalyticsScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsResult
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartResult
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.OpenTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingScreen

/**
 * Hosts the dashboard and the screens reached from it as one linear ScreenFlow bound to the given
 * component.
 */
@Composable
public fun DashboardFlow(
    component: DashboardFlowComponent,
    state: DashboardFlowState = DashboardFlowState.Main,
): DashboardFlowResult? = Flow(component, state) { _, _ ->
    ScreenFlow(state.toScreenFlowState()) {
        // Each push here suspends until the pushed screen yields its result, so the when below
        // runs only after the main screen finishes, and only the matching branch runs.
        val result: DashboardResult = push { DashboardMainScreen() }
        when (result) {
            is DashboardResult.InstrumentDetails -> instrumentDetails(result.symbol)
            is DashboardResult.Calendar -> when (val calendar = push { CalendarScreen() }) {
                is CalendarsResult.Details -> push { CalendarDetailsScreen(actualInfo = calendar.uuid) }
                // The filter screen's result is discarded, so this branch ends the script once the
                // filter screen finishes.
                CalendarsResult.Filter -> push { CalendarFilterScreen() }
            }
            is DashboardResult.CalendarDetails -> push { CalendarDetailsScreen(actualInfo = result.uuid) }
            // The instruments screen ends with the chosen Symbol through the flow engine.
            is DashboardResult.Instruments -> instrumentDetails(push<Symbol> { InstrumentsScreen(tab = result.tab); null })
            is DashboardResult.Signals -> when (val signals = push { SignalsScreen(tab = result.tab) }) {
                // The filter screen's result is discarded here, as in the calendar branch.
                SignalsResult.OpenFilter -> push { SignalsFilterScreen() }
                is SignalsResult.OpenInstrument -> instrumentDetails(signals.symbol)
            }
            is DashboardResult.Traders -> when (val traders = push { TradersScreen(category = result.tab) }) {
                is DashboardTradersResult.ConfigureCopying -> push { QuickCopyingScreen(trader = traders.trader) }
                is DashboardTradersResult.Copy -> push { CopyingConfigurationScreen(userId = traders.traderId) }
            }
            is DashboardResult.Hint -> push { HintScreen(hint = result.title, content = result.htmlData) }
            is DashboardResult.WebView -> push {
                // This is composed inside the same pushed content as the web view, asking for the
                // bottom bar to be hidden while that screen is shown.
                BottomBarStateRestoreEffect(visible = false)
                WebViewScreen(url = result.link.value)
            }
            is DashboardResult.ConfigureCopying -> push { CopyingConfigurationScreen(userId = result.traderId) }
            is DashboardResult.Copy -> push { QuickCopyingScreen(trader = result.trader) }
        }
    }
}

/**
 * This is shared by three routes: the dashboard's own InstrumentDetails result, the symbol chosen
 * on the instruments screen, and a signal's OpenInstrument result. The symbol is passed unchanged
 * to every screen pushed below.
 */
private suspend fun ScreenFlowScope.instrumentDetails(symbol: Symbol): Unit =
    when (val res: InstrumentDetailsResult = push { InstrumentDetailsScreen(symbol) }) {
        is InstrumentDetailsResult.Analytics -> {
            // The analytics result is ignored and nothing is popped afterwards.
            push { InstrumentAnalyticsScreen(symbol) }
        }
        is InstrumentDetailsResult.Chart -> {
            // In each trade branch below, the navigateUp count equals the number of screens pushed
            // above the details screen. Chart, change and close give 3, and chart and close give
            // 2.
            when (val chart: FullscreenChartResult = push { FullscreenChartScreen(symbol) }) {
                is FullscreenChartResult.ChangeTrade -> {
                    // The close screen is pushed only after the change screen yields a result, so
                    // the user passes through change and then close for the same trade.
                    push { ChangeTradeScreen(chart.trade, ViewState.Tab.Change) }
                    push { CloseTradeScreen(chart.trade) }
                    // This pops the close, change and chart screens, three in all.
                    navigateUp(3)
                }
                is FullscreenChartResult.CloseTrade -> {
                    push { CloseTradeScreen(chart.trade) }
                    // This pops the close and chart screens, two in all.
                    navigateUp(2)
                }
                is FullscreenChartResult.TradeDetails -> {
                    // This opens the same change screen on its Information tab instead of Change,
                    // and is followed by the same close and pop steps as ChangeTrade.
                    push { ChangeTradeScreen(chart.trade, ViewState.Tab.Information) }
                    push { CloseTradeScreen(chart.trade) }
                    navigateUp(3)
                }
            }
        }
        is InstrumentDetailsResult.OpenTrade -> {
            // Unlike the other trade branches, this one ends without navigating back after the
            // open trade screen finishes.
            push { OpenTradeScreen(symbol, res.direction) }
        }
        is InstrumentDetailsResult.ChangeTrade -> {
            push { ChangeTradeScreen(res.trade, ViewState.Tab.Change) }
            push { CloseTradeScreen(res.trade) }
            // Unlike the chart branches, the target here is given by the details result res rather
            // than by a count of screens.
            popTo(res)
        }
        is InstrumentDetailsResult.CloseTrade -> {
            push { CloseTradeScreen(res.trade) }
            // This is the same pop as the ChangeTrade branch, reached with only the close screen
            // above the details screen.
            popTo(res)
        }
        is InstrumentDetailsResult.TradeDetails -> {
            push { ChangeTradeScreen(res.trade, ViewState.Tab.Information) }
            push { CloseTradeScreen(res.trade) }
            // This is the Information-tab variant of ChangeTrade, with the same popTo(res) return.
            popTo(res)
        }
        is InstrumentDetailsResult.CLoseAllTrades -> {
            push { CloseAllTradesScreen(res.trades) }
            // With no count, this backs out after the single bulk-close screen.
            navigateUp()
        }
        is InstrumentDetailsResult.CancelAllPendingOrders -> {
            push { CancelAllPendingTradesScreen(res.orders) }
            // This mirrors the bulk-close branch, but for pending orders.
            navigateUp()
        }
    }
