/*
 * Defines the data contract for trading: state is read through Flow properties and through
 * Flow-returning functions keyed by symbol, order or account. Commands such as creating, updating
 * or closing trades, fetching history and changing sort settings are suspend functions returning
 * Unit, so callers get no data back from the call itself. Among the suspend functions, only
 * readInstrumentAnalytics hands its result back directly.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

interface TradeRepository {
    val sortPeriod: Flow<SortPeriod>
    val selectedSortType: Flow<SortType>
    val server: Flow<Int>
    val instruments: Flow<List<Instrument>>
    val favoriteInstrumentSymbols: Flow<List<String>>
    val instrumentGroup: Flow<String>

    val portfolio: Flow<Portfolio>
    fun instrumentPortfolio(symbol: Symbol): Flow<Portfolio>
    fun tradingAvailability(symbol: Symbol): Flow<TradingAvailability>

    /**
     * Both history and historyPagination emit nullable values, so collectors must handle null.
     */
    val history: Flow<TradeHistory?>
    val historyPagination: Flow<PaginationInfo?>
    val signals: Flow<Map<Signal.Type, List<Signal>>>

    /**
     * Emits Unit as a bare signal with no payload; the opened trades themselves come from
     * chartTradeOpenedEventTrades.
     */
    val chartTradeOpenedEvents: Flow<Unit>
    val chartTradeOpenedEventTrades: Flow<List<ActiveTrade.Instrument.Opened>>

    fun instrumentSymbol(symbolOriginal: SymbolOriginal): Flow<Symbol>
    fun instrument(symbol: Symbol): Flow<Instrument>
    fun instrumentDetails(symbol: Symbol): Flow<InstrumentDetails>
    /**
     * Server and group are passed in explicitly rather than read internally; their types match the
     * server and instrumentGroup flows, which a caller can read first.
     */
    suspend fun fetchInstrumentDetails(server: Int, group: String, symbol: Symbol)
    suspend fun readInstrumentAnalytics(symbol: Symbol): InstrumentAnalytics

    /**
     * One overload is keyed by trade direction, the other by an explicit openingPrice.
     */
    fun tradeCost(symbol: Symbol, volume: BigDecimal, direction: ActiveTrade.Instrument.Direction): Flow<Money>
    fun tradeCost(symbol: Symbol, volume: BigDecimal, openingPrice: BigDecimal): Flow<Money>
    /**
     * May emit null, unlike the tradeCost overloads, which always emit a Money.
     */
    fun onePointCost(symbol: Symbol, volume: BigDecimal): Flow<Money?>

    suspend fun createTrade(tradeParams: CreateTradeParams)
    suspend fun updateTrade(tradeParams: UpdateTradeParams)
    suspend fun closeTrade(tradeParams: CloseTradeParams)

    /**
     * A trade is identified by its order number together with the account.
     */
    fun activeTrade(order: TradeOrder, accountId: AccountId): Flow<ActiveTrade.Instrument>

    /**
     * The element type T is picked at the call site, for example Opened, Pending or the Instrument
     * supertype.
     */
    fun <T : ActiveTrade.Instrument> trades(orders: List<TradeOrder>): Flow<List<T>>
    fun tradesSummary(orders: List<TradeOrder>): Flow<TradesSummary>

    /**
     * Both limit functions emit nullable values, so a null restriction or limit is a normal result
     * the caller must handle.
     */
    fun orderLimitRestrictions(params: TradeLimit.RestrictionsParams): Flow<TradeLimit.Restrictions?>
    fun calculateOrderLimit(
        params: TradeLimit.CalculationParams,
        threshold: TradeLimit.Threshold,
    ): Flow<TradeLimit?>

    suspend fun createChartLimit(configuration: TradeLimit.ChartConfiguration)

    suspend fun setFavorite(symbol: SymbolOriginal, isFavorite: Boolean)

    /**
     * Page, cache strategy and account are required; filtersForm and symbol default to null, so a
     * plain history call can omit them.
     */
    suspend fun fetchHistory(
        page: Int,
        cacheStrategy: CacheStrategy,
        accountId: AccountId,
        filtersForm: Form? = null,
        symbol: Symbol? = null,
    )

    suspend fun changePeriod(sortPeriod: SortPeriod)
    suspend fun changeSortTypeSettings(sortType: SortType)

    /**
     * Unlike the other commands, fetchSignals and clearSignals are not suspend functions and
     * return to the caller without suspending.
     */
    fun fetchSignals(filter: SignalsFilter)
    fun clearSignals()

    suspend fun updateTrailingStop(params: UpdateTrailingStopParams)
    /**
     * Clearing needs only the order, while updating takes a full UpdateTrailingStopParams.
     */
    suspend fun clearTrailingStop(order: TradeOrder)
}
