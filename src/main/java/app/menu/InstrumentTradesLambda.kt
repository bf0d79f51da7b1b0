/*
 * Gates a side effect on a SuccessState predicate, builds one symbol's portfolio from trading init
 * data, and resolves flags from three maps. buildPortfolio keeps only the account's trades for the
 * instrument and maps each through TradeMappings.toOrder with its quote and trailing stop. It then
 * splits the results into open positions and pending orders.
 */
package app.menu

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import app.chart.model.Opened
import app.chart.model.Portfolio
import app.chart.model.PendingOrder
import app.chart.model.TrailingStop
import app.continuation2.FlagResolver
import app.util3.TradingSummaries
import app.mapping.TradeMappings
import app.qr.QrCodeWriter
import featureflags.FlagState
import featureflags.Identifiable
import trading.TradingRepository

fun invokeIfSuccess(
  value: Any?,
  second: Any?,
  third: Any?,
  predicate: (Any?) -> Any?,
  action: (Any?, Any?, Any?) -> Unit,
) {
  // The action's result is discarded, and nothing happens when the predicate gives anything else.
  if (predicate(value) == SuccessState) action(value, second, third)
}

fun buildPortfolio(
  trading: TradingInitNetworkModel,
  quotes: Map<String, QuoteNetworkModel>,
  trailingStops: List<TrailingStop>,
  symbol: String,
  repository: TradingRepository,
): Portfolio? {
  // An unknown symbol yields null, not an empty portfolio.
  val model = trading.findInstrument(symbol) ?: return null
  val account = trading.account
  val range = TradeMappings.orderRange
  // A null isCent counts as a non-cent account.
  val currency = QrCodeWriter.currencyFor(account.currency, 100, account.isCent == true)
  val trades = account.trades.filter { it.symbol == model.symbol }
  // Trades that toOrder maps to null are dropped, and a bid is read only for commands inside
  // orderRange.
  val positions =
    trades.mapNotNull { trade ->
      val rate =
        if (trade.cmd in range) quotes[trade.symbol]?.bid else null
      // Only the first trailing stop with a matching order number is attached.
      val stop = trailingStops.firstOrNull { it.order == trade.order }
      TradeMappings.toOrder(
        trade,
        model,
        currency,
        account.factor,
        account.balance,
        account.credit,
        instrumentCategory = model.category,
        currentBid = rate,
        quotes = quotes,
        instrumentResolver = repository.instrumentResolver,
        trailingStop = stop,
      )
    }
  // Results that are neither Opened nor PendingOrder end up in neither list.
  val opened = positions.filterIsInstance<Opened>()
  val pending = positions.filterIsInstance<PendingOrder>()
  // No summary is built when there are no open positions.
  val summary =
    if (opened.isNotEmpty()) TradingSummaries.buildSummary(trading, opened) else null
  return Portfolio(
    orders = pending,
    positions = opened,
    history = emptyList(),
    tradesSummary = summary,
    historyRequest = null,
  )
}

// The first map holding a resolvable flag wins; otherwise the flag is off.
fun resolveFlags(
  ids: List<Identifiable>,
  first: Map<Identifiable, FlagState>,
  second: Map<Identifiable, FlagState>,
  third: Map<Identifiable, FlagState>,
  resolver: FlagResolver,
): Map<Identifiable, Boolean> {
  // A state the resolver maps to null falls through to the next map. For example, first gives null
  // and second gives true, so the result is true.
  return ids.associateWith { id ->
    first[id]?.let { resolver.toNullableBoolean(it) }
      ?: second[id]?.let { resolver.toNullableBoolean(it) }
      ?: third[id]?.let { resolver.toNullableBoolean(it) }
      ?: false
  }
}
