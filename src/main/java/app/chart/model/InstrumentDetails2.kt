/*
 * Carries one instrument's quotes (bid, ask, spread), statistics, swap, lot and margin settings,
 * sessions, icon and flags as an immutable value. Its equals and hashCode are written by hand over
 * all thirty-three constructor properties. Two snapshots therefore compare equal only when every
 * quote and setting matches, and a single changed price yields a different value. toString renders
 * every property for logging.
 */
package app.chart.model

import cache.model.Symbol
import cache.model.SymbolOriginal
import currency2.Money
import account.model.Icon2
import java.math.BigDecimal
import java.time.DayOfWeek

/**
 * marketSessions is typed LinkedHashMap<*, *>, so its key and value types are not checked here.
 * Its equality follows Map rules, which compare entries without regard to insertion order.
 */
class InstrumentDetails2(val symbol: Symbol, val symbolOriginal: SymbolOriginal, val marginCurrency: String, val profitCurrency: String, val bid: BigDecimal, val ask: BigDecimal, val startPrice: BigDecimal, val volatility: BigDecimal, val popularity: BigDecimal, val spread: BigDecimal, val sentiment: InstrumentSentiment?, val marketSessions: LinkedHashMap<*, *>, val changingPercent: BigDecimal, val changingPoints: BigDecimal, val isFavorite: Boolean, val description: String?, val units: String?, val swapMode: ZalmeVikSettings, val swapLong: BigDecimal,
                        val swapShort: BigDecimal, val tripleSwapDay: DayOfWeek, val onePointCost: Money, val lotMin: BigDecimal, val lotMax: BigDecimal, val lotStep: BigDecimal, val contractSize: BigDecimal, val marginRate: BigDecimal, val marginMode: FilterMarker, val category: AnimatedValueNode, val icon: Icon2, val leverage: BigDecimal,
                        val point: BigDecimal, val isCent: Boolean) {
  /**
   * Comparison stops at the first differing field. For example, instances that differ only in bid
   * are unequal. BigDecimal fields count scale, so a bid of 1.5 against 1.50 differs. For
   * swapMode, marginMode, category and icon, the result rests on each type's own equals.
   */
  override fun equals(other: Any?) = this === other || other is InstrumentDetails2 && symbol == other.symbol && symbolOriginal == other.symbolOriginal && marginCurrency == other.marginCurrency && profitCurrency == other.profitCurrency && bid == other.bid && ask == other.ask && startPrice == other.startPrice && volatility == other.volatility && popularity == other.popularity && spread == other.spread && sentiment == other.sentiment && marketSessions == other.marketSessions && changingPercent == other.changingPercent && changingPoints == other.changingPoints && isFavorite == other.isFavorite && description == other.description && units == other.units && swapMode == other.swapMode && swapLong == other.swapLong && swapShort == other.swapShort && tripleSwapDay == other.tripleSwapDay && onePointCost == other.onePointCost && lotMin == other.lotMin && lotMax == other.lotMax && lotStep == other.lotStep && contractSize == other.contractSize && marginRate == other.marginRate && marginMode == other.marginMode && category == other.category && icon == other.icon && leverage == other.leverage && point == other.point && isCent == other.isCent

  /**
   * Every field is folded as result = 31 * result + hash, and a null sentiment, description or
   * units adds 0. Boolean fields add 1231 for true and 1237 for false. tripleSwapDay is an enum,
   * and its hashCode is identity-based and can differ between JVM runs, so this hash is only
   * meaningful within one process. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = symbol.hashCode()
    result = 31 * result + symbolOriginal.hashCode()
    result = 31 * result + marginCurrency.hashCode()
    result = 31 * result + profitCurrency.hashCode()
    result = 31 * result + bid.hashCode()
    result = 31 * result + ask.hashCode()
    result = 31 * result + startPrice.hashCode()
    result = 31 * result + volatility.hashCode()
    result = 31 * result + popularity.hashCode()
    result = 31 * result + spread.hashCode()
    result = 31 * result + (sentiment?.hashCode() ?: 0)
    result = 31 * result + marketSessions.hashCode()
    result = 31 * result + changingPercent.hashCode()
    result = 31 * result + changingPoints.hashCode()
    result = 31 * result + isFavorite.hashCode()
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (units?.hashCode() ?: 0)
    result = 31 * result + swapMode.hashCode()
    result = 31 * result + swapLong.hashCode()
    result = 31 * result + swapShort.hashCode()
    result = 31 * result + tripleSwapDay.hashCode()
    result = 31 * result + onePointCost.hashCode()
    result = 31 * result + lotMin.hashCode()
    result = 31 * result + lotMax.hashCode()
    result = 31 * result + lotStep.hashCode()
    result = 31 * result + contractSize.hashCode()
    result = 31 * result + marginRate.hashCode()
    result = 31 * result + marginMode.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + icon.hashCode()
    result = 31 * result + leverage.hashCode()
    result = 31 * result + point.hashCode()
    result = 31 * result + isCent.hashCode()
    return result
  }

  /**
   * marketSessions prints its entries in insertion order because it is a LinkedHashMap. Nullable
   * properties print as "null" when absent.
   */
  override fun toString(): String {
    return "InstrumentDetails(symbol=" + symbol + ", symbolOriginal=" + symbolOriginal + ", marginCurrency=" +
      marginCurrency + ", profitCurrency=" + profitCurrency + ", bid=" + bid + ", ask=" + ask + ", startPrice=" + startPrice + ", volatility=" + volatility + ", popularity=" + popularity + ", spread=" + spread + ", sentiment=" + sentiment + ", marketSessions=" + marketSessions + ", changingPercent=" + changingPercent + ", changingPoints=" + changingPoints + ", isFavorite=" + isFavorite + ", description=" + description + ", units=" + units + ", swapMode=" + swapMode + ", swapLong=" + swapLong + ", swapShort=" + swapShort + ", tripleSwapDay=" + tripleSwapDay + ", onePointCost=" + onePointCost + ", lotMin=" + lotMin + ", lotMax=" + lotMax + ", lotStep=" + lotStep + ", contractSize=" + contractSize + ", marginRate=" + marginRate + ", marginMode=" + marginMode + ", category=" + category + ", icon=" + icon + ", leverage=" + leverage + ", point=" + point + ", isCent=" + isCent + ")"
  }
}
