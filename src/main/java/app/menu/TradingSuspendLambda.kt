/*
 * Runs handlers only when a predicate yields SuccessState, converts an amount into
 * account-currency Money, builds restrictions from params, and maps selected trades to positions.
 * Conversion and position building both read the account's currency, cent flag and factor from the
 * trading init data.
 */
package app.menu

import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import app.mapping.TradeMappings
import app.portfolio.QuoteConverter
import app.flowutil.DecimalMath
import app.qr.QrCodeWriter
import app.telemetry.TelemetryMappings
import app.chart.model.Position
import app.chart.model.RestrictionsParams
import app.chart.model.TradeOrder
import currency2.Money
import trading.TradingRepository
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun recoverIfSuccess(
  value: Any?,
  error: Throwable,
  predicate: (Any?) -> Any?,
  handler: (Any?, Throwable) -> Any?,
): Any? {
  // Otherwise the value comes back untouched and the error goes unused.
  return if (predicate(value) == SuccessState) handler(value, error) else value
}

fun recoverIfSuccessWithValue(
  value: Any?,
  second: Any?,
  predicate: (Any?) -> Any?,
  handler: (Any?, Any?) -> Any?,
): Any? {
  return if (predicate(value) == SuccessState) handler(value, second) else value
}

fun toMoney(
  trading: TradingInitNetworkModel,
  details: InstrumentDetails,
  rates: Map<String, QuoteNetworkModel>,
  value: BigDecimal,
): Money {
  val account = trading.account
  val currency = QrCodeWriter.currencyFor(account.currency, 100, account.isCent == true)
  val converted =
    QuoteConverter.valueInAccountCurrency(details, rates, value, account.currency)
  // The converted amount is divided by the account factor, with its current scale and 4 passed as
  // given.
  val scaled =
    DecimalMath.divideDefaultScale(converted, account.factor, converted.scale(), 4)
  // Zero is normalized to scale 0. Other values drop trailing zeros, so 12.5000 becomes 12.5.
  val stripped =
    if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros()
  // Non-cent accounts get at least two decimals, so 12.5 becomes 12.50 and 0 becomes 0.00. Cent
  // accounts keep the stripped form.
  val result =
    if (stripped.scale() < 2 && account.isCent != true) {
      stripped.setScale(2, RoundingMode.HALF_UP)
    } else {
      stripped
    }
  return Money(result, currency)
}

fun toRestrictions(
  trading: TradingInitNetworkModel,
  details: InstrumentDetails,
  rates: Map<String, QuoteNetworkModel>,
  params: RestrictionsParams,
): Any? {
  // The account, not the whole init model, is passed, and the params are unpacked field by field.
  return TelemetryMappings.buildRestrictions(
    trading.account,
    details,
    rates,
    params.direction,
    params.mode,
    params.volume,
    params.openingPrice,
    params.limitType,
  )
}

fun buildPositions(
  trading: TradingInitNetworkModel,
  orders: ArrayList<TradeOrder>,
  quotes: Map<String, QuoteNetworkModel>,
  repository: TradingRepository,
): List<Position> {
  val account = trading.account
  // A trade is kept only if its order number equals some TradeOrder value, and every order is
  // scanned for each trade.
  val filtered = account.trades.filter { trade ->
    orders.any { it.value == trade.order }
  }
  val range = TradeMappings.orderRange
  return filtered.mapNotNull { trade ->
    val instrument = trading.findInstrument(trade.symbol) ?: return@mapNotNull null
    val currency = QrCodeWriter.currencyFor(account.currency, 100, account.isCent == true)
    // A current bid is only looked up for commands inside the order range.
    val rate =
      if (trade.cmd in range) quotes[instrument.symbol]?.bid else null
    // Unlike buildPortfolio, no trailing stop is passed, and a null result from toOrder drops the
    // trade.
    TradeMappings.toOrder(
      trade =trade,
      instrument = instrument,
      account =currency,
      factor = account.factor,
      balance = account.balance,
      credit = account.credit,
      instrumentCategory = instrument.category,
      currentBid =rate,
      quotes = quotes,
      instrumentResolver =repository.instrumentResolver,
    )
  }
}
