/*
 * Runs the market section's navigation as one suspending script of screens. MarketFlow obtains a
 * MarketModel, reads whether favourite instruments exist, then starts the script. Each push shows
 * a screen and returns its ScreenResult, which expect casts to the type the next step needs. All
 * four main-screen branches end in instrumentDetails, where the details screen's result picks a
 * follow-up screen.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.Composable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.ui.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import com.garmetor.jaldalia.feature.market.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsScreen
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListScreen
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListScreen
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainScreen
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketResult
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
import kotlinx.coroutines.flow.first
import ru.evlarex.mvi.ScreenResult

/**
 * Builds the flow from the component and a starting state, which defaults to Main and is mapped to
 * the screen flow's own state. The two lambda parameters Flow supplies are ignored. The screen
 * script suspends on first() of hasFavoriteInstruments, so the main screen is pushed only after
 * that stream has emitted one value.
 */
@Composable
fun MarketFlow(
    component: MarketFlowComponent,
    state: MarketFlowState = MarketFlowState.Main,
): MarketFlowResult? = Flow(component, state) { _, _ ->
    val marketModel: MarketModel = rememberComponent { marketModel() }
    ScreenFlow(state.toScreenFlowState()) {
        marketScreenFlow(marketModel.hasFavoriteInstruments.first())
    }
}

/**
 * Each MarketResult branch resolves to a Symbol before calling instrumentDetails. The number of
 * screens in between differs: none for InstrumentDetails, one for AnalyticsDetails and
 * InstrumentsList, two for AnalyticsList.
 */
private suspend fun ScreenFlowScope.marketScreenFlow(hasFavorite: Boolean) {
    when (val res = push(NodeAnimation.Horizontal) { marketMainScreen(hasFavorite) }
        .expect<MarketResult>("MarketResult")) {
        is MarketResult.AnalyticsDetails -> {
            val instrument = push(NodeAnimation.Horizontal) { analyticsDetails(res.analytics) }
                .expect<Symbol>("Symbol")
            instrumentDetails(instrument)
        }

        is MarketResult.AnalyticsList -> {
            // The analytics list screen yields an Analytics value, which then feeds the same
            // details screen as the AnalyticsDetails branch.
            val analytics =
                push(NodeAnimation.Horizontal) { analyticsListScreen(res) }
                    .expect<Analytics>("Analytics")
            val instrument =
                push(NodeAnimation.Horizontal) { analyticsDetails(analytics) }
                    .expect<Symbol>("Symbol")
            instrumentDetails(instrument)
        }

        is MarketResult.InstrumentDetails -> instrumentDetails(res.symbol)

        is MarketResult.InstrumentsList -> {
            val instrument = push(NodeAnimation.Horizontal) {
                instrumentsListScreen(res)
            }.expect<Symbol>("Symbol")
            instrumentDetails(instrument)
        }
    }
}

/**
 * Casts the screen's result to T and throws IllegalStateException naming the expected type
 * otherwise. Because as? yields null on a null result, a screen that returns null also throws
 * here, even when T is Unit.
 */
private inline fun <reified T> ScreenResult.expect(name: String) =
    result as? T ?: error("expected $name screen result but was $result")

/**
 * Shows the details screen for the symbol, then branches on which action it returned. Trade
 * actions forward the trade, trades or orders carried by the result to the matching screen.
 */
private suspend fun ScreenFlowScope.instrumentDetails(symbol: Symbol) {
    val details =
        push(NodeAnimation.Horizontal) { instrumentDetailsScreen(symbol) }
            .expect<InstrumentDetailsResult>("InstrumentDetailsResult")
    when (details) {
        is InstrumentDetailsResult.Analytics -> push(NodeAnimation.Horizontal) {
            instrumentAnalyticsScreen(
                symbol
            )
        }.expect<Unit>("Unit")

        is InstrumentDetailsResult.Chart -> push(NodeAnimation.Horizontal) {
            fullscreenChartScreen(
                symbol
            )
        }.expect<FullscreenChartResult>("FullscreenChartResult")

        is InstrumentDetailsResult.OpenTrade -> push(NodeAnimation.Horizontal) {
            // This is the only trade branch that passes the symbol. The open-trade screen also
            // receives the direction from the result.
            openTradeScreen(
                symbol,
                details
            )
        }.expect<Unit>("Unit")

        is InstrumentDetailsResult.ChangeTrade -> push(NodeAnimation.Horizontal) {
            changeTradeScreen(
                details
            )
        }.expect<Unit>("Unit")

        is InstrumentDetailsResult.CloseTrade -> push(NodeAnimation.Horizontal) {
            closeTradeScreen(
                details
            )
        }.expect<Unit>("Unit")

        is InstrumentDetailsResult.TradeDetails -> {
            // Trade details are shown with the change-trade screen opened on its Information tab,
            // as tradeDetailsScreen below does.
            push(NodeAnimation.Horizontal) {
                tradeDetailsScreen(
                    details
                )
            }.expect<Unit>("Unit")
            // the trade details screen is followed by the close trade screen for the same trade
            push(NodeAnimation.Horizontal) {
                closeTradeDetailsScreen(
                    details
                )
            }.expect<Unit>("Unit")
        }

        is InstrumentDetailsResult.CLoseAllTrades -> {
            push(NodeAnimation.Horizontal) {
                closeAllTradesScreen(
                    details
                )
            }.expect<Unit>("Unit")
            // Only the bulk-close branch and the bulk-cancel branch call navigateUp after their
            // screen returns. The other branches finish without it.
            navigateUp()
        }

        is InstrumentDetailsResult.CancelAllPendingOrders -> {
            push(NodeAnimation.Horizontal) {
                cancelAllPendingTradesScreen(
                    details
                )
            }.expect<Unit>("Unit")
            navigateUp()
        }
    }
}


/**
 * These composables adapt each result type to its screen's parameters by passing on fields such as
 * trade, trades, orders, tab or stock. They keep the script above free of screen constructor
 * details.
 */
@Composable
private fun instrumentDetailsScreen(symbol: Symbol): InstrumentDetailsResult? =
    InstrumentDetailsScreen(symbol)
@Composable
private fun instrumentAnalyticsScreen(symbol: Symbol) {
    InstrumentAnalyticsScreen(symbol)
}
@Composable
private fun fullscreenChartScreen(symbol: Symbol): FullscreenChartResult? =
    FullscreenChartScreen(symbol)
@Composable
private fun openTradeScreen(symbol: Symbol, result: InstrumentDetailsResult.OpenTrade) = OpenTradeScreen(symbol, result.direction)
@Composable
private fun changeTradeScreen(result: InstrumentDetailsResult.ChangeTrade) = ChangeTradeScreen(result.trade)
@Composable
private fun closeTradeScreen(result: InstrumentDetailsResult.CloseTrade) = CloseTradeScreen(result.trade)
/**
 * Same screen as changeTradeScreen, differing only in the initial tab.
 */
@Composable
private fun tradeDetailsScreen(result: InstrumentDetailsResult.TradeDetails) = ChangeTradeScreen(result.trade, ViewState.Tab.Information)
@Composable
private fun closeTradeDetailsScreen(result: InstrumentDetailsResult.TradeDetails) = CloseTradeScreen(result.trade)
@Composable
private fun closeAllTradesScreen(result: InstrumentDetailsResult.CLoseAllTrades) = CloseAllTradesScreen(result.trades)

@Composable
private fun cancelAllPendingTradesScreen(result: InstrumentDetailsResult.CancelAllPendingOrders) = CancelAllPendingTradesScreen(result.orders)

@Composable
private fun marketMainScreen(hasFavorite: Boolean): MarketResult? =
    MarketMainScreen(hasFavorite)
@Composable
private fun analyticsListScreen(result: MarketResult.AnalyticsList) =
    AnalyticsListScreen(result.tab)
@Composable
private fun analyticsDetails(analytics: Analytics) =
    AnalyticsDetailsScreen(analytics)
/**
 * Passes both the tab and the stock field of the main screen's result to the instruments list.
 */
@Composable
private fun instrumentsListScreen(result: MarketResult.InstrumentsList) =
    InstrumentsListScreen(result.tab, result.stock)
