/*
 * Drives a chain of suspending screen steps on a DelegatingStore. Each step appends a wrapped
 * composable node, awaits it, unwraps the ResultWrapper and checks the type of its value before
 * the next step is chosen. runScreenFlow starts from the trades screen, then either hands off to
 * awaitConfirmation or showResultScreen, or runs one or two follow-up screens itself. Any value of
 * an unexpected type ends the flow with the IllegalStateException thrown by error().
 * checkScrollableConstraints is separate from this flow and only logs when a scroll axis has an
 * unbounded maximum size.
 */
package app.ui2

import app.cabinet.amount.ErrorScreenResult
import app.chart.flow.PickerResult
import app.coroutine.ResultWrapper
import app.copier.ScreenContentLambda
import app.density.LongBits
import app.dispatch2.ScrollOrientation
import app.history3.ConfirmationResult
import app.history3.ConfirmedOutcome
import app.history3.DeclinedOutcome
import app.log.Log2
import app.screen2.DialogResult
import app.state2.DelegatingStore
import app.trade.close.ConfirmScreenResult
import app.trades.ChangeTrade
import app.trades.CloseAllPendingTrades
import app.trades.CloseAllTrades
import app.trades.CloseTrade
import app.trades.CopyingConfiguration
import app.trades.ProfitabilityIntent
import app.trades.StopCopyingAll
import app.trades.TradesIntent
import app.trades.TradingHistory
import app.trader.chart.LoadingScreenResult
import app.ui.compose4.SheetResult
import app.ui.lambda.ComposableBlock
import my.ComposableWrapper
import account.model.Account2
import cache.model.AccountId
import profitability.ProfitabilityAccountLambda
import profitability.ProfitabilityChartLambda
import profitability.ProfitabilityContentLambda
import profitability.ProfitabilityPreviewLambda

// Shows the trades screen, then the follow-up screen chosen by its result.
suspend fun runScreenFlow(navigationHost: DelegatingStore) {
    // The cast to ResultWrapper is unchecked, so a host returning any other type fails here with a
    // ClassCastException rather than with the readable error below.
    val tradesResult = (navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityContentLambda(12), 17), true, 2012564242)), 0) as ResultWrapper).value.let {
        // Only a TradesIntent can pick a branch; any other value, null included, throws before any
        // follow-up screen is appended.
        it as? TradesIntent ?: error("expected ${TradesIntent::class.java.simpleName} screen result but was $it")
    }
    // Each branch ends the flow once its last screen result is checked. Those results are only
    // validated, never returned or passed on.
    when (tradesResult) {
        is TradingHistory -> {
            // The account id from the TradingHistory result is the only data carried into the
            // confirmation sub-flow.
            awaitConfirmation(navigationHost, tradesResult.accountId)
            return
        }

        is ProfitabilityIntent -> {
            // The whole Account2 carried by this intent is passed on, not just its id.
            showResultScreen(navigationHost, tradesResult.account)
            return
        }

        is ChangeTrade -> {
            // ChangeTrade is the only branch that runs two screens in a row. Both are built from
            // the same intent and differ only in the integer arguments.
            val selectedReportResult = (navigationHost.appendNode(
                ComposableWrapper.wrap(
                    ComposableBlock(
                        ScreenContentLambda(
                            ProfitabilityChartLambda(
                                tradesResult, 0
                            ), 18
                        ), true, 2012564242
                    )
                ), 0
            ) as ResultWrapper).value
            // The PickerResult value is not used; the check only keeps a wrong result from
            // reaching the second screen.
            when (selectedReportResult) {
                is PickerResult -> {}
                else -> error("expected ${PickerResult::class.java.simpleName} screen result but was $selectedReportResult")
            }
            // This second screen is appended only after the picker result passed its check, so the
            // order of the two awaits matters.
            val accountId = navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityChartLambda(tradesResult, 1), 19), true, 2012564242)), 0) as ResultWrapper
            when (accountId.value) {
                is ConfirmScreenResult -> {}
                else -> error("expected ${ConfirmScreenResult::class.java.simpleName} screen result but was ${accountId.value}")
            }
        }

        is CloseTrade -> {
            val tradesResult1 = navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityChartLambda(tradesResult, 2), 20), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is ConfirmScreenResult -> {}
                else -> error("expected ${ConfirmScreenResult::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }

        is CloseAllTrades -> {
            // Unlike the close-trade branch, this screen must finish with a SheetResult.
            val tradesResult1 = navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityChartLambda(tradesResult, 3), 21), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is SheetResult -> {}
                else -> error("expected ${SheetResult::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }

        is CloseAllPendingTrades -> {
            val tradesResult1 = navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityChartLambda(tradesResult, 4), 22), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is DialogResult -> {}
                else -> error("expected ${DialogResult::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }

        is CopyingConfiguration -> {
            // Here the screen must finish with Unit, so a screen that ends with data fails the
            // check.
            val tradesResult1 = navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityChartLambda(tradesResult, 6), 24), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is Unit -> {}
                else -> error("expected ${Unit::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }

        is StopCopyingAll -> {
            // The expected result here is ErrorScreenResult, and the check passes only for that
            // type.
            val tradesResult1 = navigationHost.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityChartLambda(tradesResult, 7), 16), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is ErrorScreenResult -> {}
                else -> error("expected ${ErrorScreenResult::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }
    }
}

/**
 * The constraints Long is read only through LongBits, never decoded here. The function logs and
 * returns normally, so measurement goes on after a violation.
 */
fun checkScrollableConstraints(constraints: Long, orientation: ScrollOrientation) {
    // Every orientation other than Vertical falls into the width branch.
    if (orientation == ScrollOrientation.Vertical) {
        // Only the exact value Int.MAX_VALUE counts as unbounded: a max height of 2147483647 logs,
        // while 2147483646 does not.
        if (LongBits.maxHeight(constraints) == Int.MAX_VALUE) {
            Log2.logError("Vertically scrollable component was measured with an infinity maximum height " + "constraints, which is disallowed. One of the common reasons is " + "nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). " + "If you want to add a header before the list of items please add a " + "header as a separate item() before the main items() inside the " + "LazyColumn scope. There could be other reasons for this to happen: " + "your ComposeView was added into a LinearLayout with some weight, you " + "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom " + "layout. Please try to remove the source of infinite constraints in " + "the hierarchy above the scrolling container.")
        }
    } else {
        // This is the same sentinel test as for height, applied to the maximum width.
        if (LongBits.maxWidth(constraints) == Int.MAX_VALUE) {
            Log2.logError("Horizontally scrollable component was measured with an infinity maximum width " + "constraints, which is disallowed. One of the common reasons is " + "nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). " + "If you want to add a header before the list of items please add a " + "header as a separate item() before the main items() inside the " + "LazyRow scope. There could be other reasons for this to happen: your " + "ComposeView was added into a LinearLayout with some weight, you " + "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom " + "layout. Please try to remove the source of infinite constraints in " + "the hierarchy above the scrolling container.")
        }
    }
}

/**
 * Shows a preview for the account and then exactly one follow-up screen, chosen by the
 * confirmation outcome.
 */
suspend fun awaitConfirmation(host: DelegatingStore, accountId: AccountId) {
    val tradesResult = host.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityPreviewLambda(accountId, 1), 13), true, 2012564242)), 0) as ResultWrapper
    // The safe cast turns a wrong type into a readable error naming both the expected class and
    // the actual value.
    val tradingHistoryResult: ConfirmationResult = tradesResult.value as? ConfirmationResult ?: error(
        "expected ${ConfirmationResult::class.java.simpleName} screen result but was ${tradesResult.value}"
    )
    // The branches compare by equality with DeclinedOutcome and ConfirmedOutcome rather than by
    // type checks.
    when (tradingHistoryResult) {
        // A decline leads to a content screen, and that screen must finish with Unit.
        DeclinedOutcome -> {
            val tradesResult2 = host.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityContentLambda(13), 14), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult2.value) {
                is Unit -> {}
                else -> error("expected ${Unit::class.java.simpleName} screen result but was ${tradesResult2.value}")
            }
        }

        // A confirmation shows the preview again, with 0 instead of the 1 used for the first
        // preview, and this screen must also finish with Unit.
        ConfirmedOutcome -> {
            val tradesResult1 = host.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityPreviewLambda(accountId, 0), 15), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is Unit -> {}
                else -> error("expected ${Unit::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }
    }
}

/**
 * The account screen must finish with LoadingScreenResult before any second screen is shown.
 */
suspend fun showResultScreen(host: DelegatingStore, carrier: Account2) {
    val tradesResult = host.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityAccountLambda(carrier, 0), 25), true, 2012564242)), 0) as ResultWrapper
    // Any other value, null included, goes to the else branch and throws, so no follow-up screen
    // is appended.
    when (tradesResult.value) {
        is LoadingScreenResult -> {
            // This follow-up screen runs only after the loading result and must finish with Unit.
            val tradesResult1 = host.appendNode(ComposableWrapper.wrap(ComposableBlock(ScreenContentLambda(ProfitabilityContentLambda(14), 26), true, 2012564242)), 0) as ResultWrapper
            when (tradesResult1.value) {
                is Unit -> {}
                else -> error("expected ${Unit::class.java.simpleName} screen result but was ${tradesResult1.value}")
            }
        }

        else -> error("expected ${LoadingScreenResult::class.java.simpleName} screen result but was ${tradesResult.value}")
    }
}
