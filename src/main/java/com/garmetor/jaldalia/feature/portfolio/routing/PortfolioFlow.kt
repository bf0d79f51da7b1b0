/*
 * Drives the portfolio section as a suspending navigation script in which the main portfolio
 * screen is pushed first and the value it returns picks which follow-up screens are pushed. Every
 * push uses horizontal animation, and each call returns the screen's result before the next line
 * runs, so screens within a branch appear strictly in written order. The history and profitability
 * branches live in helper functions on the same scope type, receiving only the account data taken
 * from the main screen's result.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import com.garmetor.jaldalia.feature.portfolio.ui.screen.chart.ChartScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.HistoryResult
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioResult
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllScreen

/**
 * Callers that pass no state start on Trades, and the current state is also the ScreenFlow key.
 */
@Composable
fun PortfolioFlow(
    component: PortfolioFlowComponent,
    state: PortfolioFlowState = PortfolioFlowState.Trades,
) {
    // The script starts again whenever the flow is given a new state; the flow has no result of
    // its own.
    Flow(component, state) { flowState, _ ->
        ScreenFlow(key = flowState) { portfolioMainScreen() }
    }
}

/**
 * Pushes the main screen, suspends until it returns a PortfolioResult, then handles that result in
 * exactly one branch using the data the result carries.
 */
private suspend fun CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.portfolioMainScreen() {
    val result = push(animation = NodeAnimation.Horizontal) {
        PortfolioMainScreen()
    }
    when (result) {
        is PortfolioResult.TradingHistory -> historyFlow(result.accountId)
        is PortfolioResult.Profitability -> profitabilityFlow(result.account)
        is PortfolioResult.ChangeTrade -> {
            // Opens the trade on its Change tab and discards the value that screen returns; once
            // that push returns, the close screen for the same trade is pushed.
            push(animation = NodeAnimation.Horizontal) {
                ChangeTradeScreen(instrument = result.trade, tab = ViewState.Tab.Change)
            }
            push(animation = NodeAnimation.Horizontal) {
                CloseTradeScreen(instrument = result.trade)
            }
        }
        is PortfolioResult.CloseTrade -> push(animation = NodeAnimation.Horizontal) {
            CloseTradeScreen(instrument = result.trade)
        }
        is PortfolioResult.CloseAllTrades -> {
            // The list of trades comes straight from the main screen's result, so the confirmation
            // screen acts on exactly what the portfolio showed.
            push(animation = NodeAnimation.Horizontal) {
                CloseAllTradesScreen(list = result.trades)
            }
            // navigateUp() runs whatever the confirmation screen returns.
            navigateUp()
        }
        is PortfolioResult.CloseAllPendingTrades -> {
            // Same confirm-then-navigateUp order as closing all trades, but for pending orders.
            push(animation = NodeAnimation.Horizontal) {
                CancelAllPendingTradesScreen(list = result.trades)
            }
            navigateUp()
        }
        is PortfolioResult.TradeDetails -> {
            // Same two-screen sequence as ChangeTrade, except the trade screen opens on the
            // Information tab instead of Change.
            push(animation = NodeAnimation.Horizontal) {
                ChangeTradeScreen(instrument = result.trade, tab = ViewState.Tab.Information)
            }
            push(animation = NodeAnimation.Horizontal) {
                CloseTradeScreen(instrument = result.trade)
            }
        }
        is PortfolioResult.CopyingConfiguration -> push(animation = NodeAnimation.Horizontal) {
            CopyingConfigurationScreen(userId = result.traderId)
        }
        is PortfolioResult.StopCopyingAll -> {
            // Like the other bulk actions, navigateUp is reached only after this screen's push has
            // returned.
            push(animation = NodeAnimation.Horizontal) {
                StopCopyingAllScreen(userIds = result.ids)
            }
            navigateUp()
        }
    }
}

private suspend fun CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.historyFlow(accountId: AccountId) {
    // The history screen's result picks the next screen, and the same accountId is reused for the
    // filter screen.
    when (push(animation = NodeAnimation.Horizontal) { PortfolioHistoryScreen(id = accountId) }) {
        // The details screen takes no arguments.
        HistoryResult.Details -> push(animation = NodeAnimation.Horizontal) { PortfolioHistoryDetailsScreen() }

        HistoryResult.Filter -> push(animation = NodeAnimation.Horizontal) {
            PortfolioHistoryFilterScreen(
                id = accountId
            )
        }

    }
}

private suspend fun CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.profitabilityFlow(account: QuateVelAccount) {
    // The chart screen is pushed only after the profitability screen returns, and the results of
    // both pushes are discarded.
    push(animation = NodeAnimation.Horizontal) { PortfolioProfitabilityScreen(account = account) }
    push(animation = NodeAnimation.Horizontal) { ChartScreen() }
}
