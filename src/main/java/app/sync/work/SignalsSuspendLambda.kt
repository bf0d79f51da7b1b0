/*
 * Builds the suspend actions a trade view model exposes: each lambda calls the repository with its
 * parameters, and some then report an amount through the executor or post a UI event. Several cast
 * the repository to TradingRepository, so they need that concrete type at run time.
 */
package app.sync.work

import app.account5.TradingMode
import app.chart.model.CloseTradeParams
import app.chart.model.CreateTradeParams
import app.chart.model.OrderKind
import app.chart.model.OrderSide
import app.chart.model.TradeOrder
import app.chart.model.UpdateTradeParams
import app.chart.model.UpdateTrailingStopParams
import cache.model.CacheMode
import app.core.DateRange
import app.coroutines.executeWith
import app.ui.event.DemoTradeEvent
import app.util.collectFailures
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import trading.TradingRepository

/** Submits one order and reports its amount, if it has one. */
fun TradeViewModel.submitOrderAction(): suspend (TradeOrder) -> Unit = { order ->
    repository.submitOrder(order)
    val amount = order.amount
    if (amount != null) {
        // The amount update runs through executeWith on the view model's executor, and only after
        // submitOrder returns without throwing.
        executeWith(executor) { updateAmount(amount) }
    }
}

/** Submits all orders in parallel, rethrows the first failure and reports the summed amount. */
fun TradeViewModel.submitOrdersAction(): suspend (List<TradeOrder>) -> Unit = { orders ->
    val results = orders.map { order ->
        scope.async { runCatching { repository.submitOrder(order) } }
    }.awaitAll()
    val failures = collectFailures(results)
    if (failures.isNotEmpty()) {
        // All submissions are awaited first, so a failure is thrown only after every order has
        // settled; later failures are dropped and no amount is reported.
        throw failures.first()
    }
    if (orders.any { it.amount != null }) {
        // Orders without an amount count as zero: amounts 2, null and 3 give a total of 5.
        val total = orders.fold(BigDecimal.valueOf(0L)) { sum, order -> sum.add(order.amount ?: BigDecimal.ZERO) }
        executeWith(executor) { updateAmount(total) }
    }
}

/** Opens a market order or places a pending one, depending on the order kind. */
fun TradeViewModel.createTradeAction(): suspend (CreateTradeParams) -> Unit = { params ->
    val api = (repository as TradingRepository).api
    val amount = params.amount.toPlainString()
    val side = when (params.side) {
        OrderSide.Sell -> "sell"
        OrderSide.Buy -> "buy"
    }
    val stopLoss = params.stopLoss?.toPlainString()
    val takeProfit = params.takeProfit?.toPlainString()
    val rangeFrom = params.range?.from
    val rangeTo = params.range?.to
    val expiration = params.expiration?.value
    when (params.kind) {
        // Both branches send the same arguments, including the literal "price"; only the endpoint
        // differs by kind.
        OrderKind.Market -> api.openMarketOrder(params.symbol, params.isOneClick, "price", amount, side, stopLoss, takeProfit, rangeFrom, rangeTo, expiration)
        OrderKind.Pending -> api.placePendingOrder(params.symbol, params.isOneClick, "price", amount, side, stopLoss, takeProfit, rangeFrom, rangeTo, expiration)
    }
}

/** Loads the next history page while pages remain. */
fun TradeViewModel.loadMoreHistoryAction(): suspend (DateRange) -> Unit = { range ->
    val pagination = (repository as TradingRepository).pagination.firstOrNull()
    if (pagination != null) {
        // With page 2 of 3, page 3 loads bypassing the cache; on the last page or with no
        // pagination value, nothing loads.
        val page = pagination.page
        if (page < pagination.totalPages) {
            repository.loadHistory(page + 1, CacheMode.SkipCache, range, null)
        }
    }
}

/** Closes a trade and notifies the UI when a demo account is active. */
fun TradeViewModel.closeTradeAction(): suspend (CloseTradeParams) -> Unit = { params ->
    repository.closeTrade(params)
    val account = accountFlow.firstOrNull()
    if (account?.mode == TradingMode.Demo) {
        // Posted only when the first account value is in demo mode; a null account posts nothing.
        events.post(DemoTradeEvent)
    }
}

fun TradeViewModel.updateTradeAction(): suspend (UpdateTradeParams) -> Unit = { params ->
    repository.updateTrade(params)
}

fun TradeViewModel.updateTrailingStopAction(): suspend (UpdateTrailingStopParams) -> Unit = { params ->
    val tradingRepository = repository as TradingRepository
    withContext(Dispatchers.IO) {
        // Saving runs on the IO dispatcher, so the caller's context is not blocked during storage.
        tradingRepository.saveTrailingStop(params)
    }
}
