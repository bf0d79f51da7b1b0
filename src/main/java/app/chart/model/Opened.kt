/*
 * Represents one open position as an immutable value and exposes it through the Position
 * interface, whose accessors return constructor properties or values derived from them. Net profit
 * is computed once at construction from profit, swaps and commission, and profit() reports that
 * net figure. kind() passes the whole object to ComposeUtils.toRequestKind on every call. Equality
 * and hashing cover all eighteen constructor properties.
 */
package app.chart.model

import app.compose.util.ComposeUtils
import cache.model.AccountId
import cache.model.Symbol
import cache.model.SymbolOriginal
import account.model.Icon2
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDateTime

class Opened(val accountId: AccountId, val profit: Money, val order: TradeOrder,
             override val icon: Icon2?, val symbol: Symbol, val symbolOriginal: SymbolOriginal?, val direction: BuyOrSell,
             val volume: BigDecimal, val openTime: LocalDateTime, val openPrice: BigDecimal, val currentPrice: BigDecimal,
             val stopLoss: BigDecimal?, val takeProfit: BigDecimal?, val swaps: Money, val commission: Money,
             val digits: Int?, val profitPercent: BigDecimal?, val trailingStop: TradingUpdateTradeNetworkModelCompanion?) : Position {
  /**
   * This returns the derived netProfit, not the raw profit argument, so Position callers see swaps
   * and commission included. The value is profit plus swaps plus commission, chained through
   * Money.plus: for example, 10, -1.5 and -0.5 combine to 8.
   */
  override fun profit() = netProfit

  override fun quantity() = volume

  override fun instrument() = accountId

  override fun symbol() = symbolOriginal

  override fun openPrice() = stopLoss

  override fun side() = direction

  /**
   * Nothing is cached, so each call recomputes the kind from the current instance through
   * ComposeUtils.
   */
  override fun kind() = ComposeUtils.toRequestKind(this)

  override fun stopLoss() = takeProfit

  override fun openTime() = openTime

  override fun orderNumber() = order

  override fun comment() = symbol

  override fun commission() = openPrice

  // Profit including swaps and commission
  val netProfit: Money = profit.plus(swaps).plus(commission)

  /**
   * netProfit is not compared because it is computed from profit, swaps and commission, which are
   * all compared here. A nullable field matches only when both sides are null or both are equal.
   */
  override fun equals(other: Any?) = this === other || other is Opened && accountId == other.accountId && profit == other.profit && order == other.order && icon == other.icon && symbol == other.symbol && symbolOriginal == other.symbolOriginal && direction == other.direction && volume == other.volume && openTime == other.openTime && openPrice == other.openPrice && currentPrice == other.currentPrice && stopLoss == other.stopLoss && takeProfit == other.takeProfit && swaps == other.swaps && commission == other.commission && digits == other.digits && profitPercent == other.profitPercent && trailingStop == other.trailingStop

  /**
   * A null icon, symbolOriginal, stopLoss, takeProfit, digits, profitPercent or trailingStop adds
   * 0 before the next multiply by 31. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = accountId.hashCode()
    result = 31 * result + profit.hashCode()
    result = 31 * result + order.hashCode()
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + symbol.hashCode()
    result = 31 * result + (symbolOriginal?.hashCode() ?: 0)
    result = 31 * result + direction.hashCode()
    result = 31 * result + volume.hashCode()
    result = 31 * result + openTime.hashCode()
    result = 31 * result + openPrice.hashCode()
    result = 31 * result + currentPrice.hashCode()
    result = 31 * result + (stopLoss?.hashCode() ?: 0)
    result = 31 * result + (takeProfit?.hashCode() ?: 0)
    result = 31 * result + swaps.hashCode()
    result = 31 * result + commission.hashCode()
    result = 31 * result + (digits?.hashCode() ?: 0)
    result = 31 * result + (profitPercent?.hashCode() ?: 0)
    result = 31 * result + (trailingStop?.hashCode() ?: 0)
    return result
  }

  /**
   * netProfit is absent from the output; only constructor properties are printed.
   */
  override fun toString() = "Opened(accountId=" + accountId + ", profit=" + profit + ", order=" + order + ", icon=" + icon + ", symbol=" + symbol + ", symbolOriginal=" + symbolOriginal + ", direction=" + direction + ", volume=" + volume + ", openTime=" + openTime +
    ", openPrice=" + openPrice + ", currentPrice=" + currentPrice + ", stopLoss=" + stopLoss +
    ", takeProfit=" + takeProfit +
    ", swaps=" + swaps + ", commission=" + commission + ", digits=" + digits + ", profitPercent=" + profitPercent + ", trailingStop=" + trailingStop + ")"
}
