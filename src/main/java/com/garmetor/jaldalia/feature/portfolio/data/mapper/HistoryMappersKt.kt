/*
 * Turns a history response page into a HistoryCache. If no earlier cache is given, the whole
 * response is mapped; otherwise the page's trades are folded into that cache's value. Closed
 * trades get the instrument's price digits from the trading model, are grouped by close date, and
 * take that day's profit from the response statistics.
 */
@file:JvmName("HistoryMappersKt")

package com.garmetor.jaldalia.feature.portfolio.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.portfolio.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.trade.data.entity.Statistics
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import com.garmetor.jaldalia.feature.trade.data.entity.ClosedTradeResponse
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesPerDay
import java.math.BigDecimal
import java.time.LocalDate

private fun Map<LocalDate, TradesPerDay>.merge(
    other: Map<LocalDate, TradesPerDay>,
): Map<LocalDate, TradesPerDay> {
    val cachedHistoryPerDay = toMutableMap()

    other.forEach { (date, history) ->
        val cachedDaily = cachedHistoryPerDay[date]

        // A date found only in other is added as is. For a date in both maps, the newer profit
        // replaces the cached one, and the trades are joined and de-duplicated, with first
        // occurrences kept: cached [a,b] plus new [b,c] gives [a,b,c].
        cachedHistoryPerDay[date] = if (cachedDaily == null) {
            history
        } else {
            cachedDaily.copy(
                profit = history.profit,
                trades = (cachedDaily.trades + history.trades).distinct()
            )
        }
    }

    return cachedHistoryPerDay
}

private fun UserHistoryResponse.toDomainModel(
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator,
): TradeHistory {
    val currency: Currency = Currency.fromCode(statistics.currency, 100)

    return TradeHistory(
        profit = Money(amount = statistics.total, currency = currency),
        tradeCount = pagination.totalCount,
        trades = history.toDomainModel(trading, statistics, instrumentIconCreator)
    )
}

/**
 * With a previous cache, its profit, tradeCount and other pagination fields are kept, and only
 * currentPage takes the response's page.
 */
internal fun UserHistoryResponse.toHistoryCache(
    accountId: AccountId,
    previousCache: HistoryCache?,
    filters: Map<String, String>,
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator,
): HistoryCache = HistoryCache(
    value = previousCache?.value?.copy(
        trades = previousCache.value.trades.merge(
            other = history.toDomainModel(trading, statistics, instrumentIconCreator)
        )
    ) ?: toDomainModel(trading, instrumentIconCreator),
    paginationInfo = previousCache?.paginationInfo?.copy(
        currentPage = pagination.page,
    ) ?: pagination.toDomainModel(),
    filters = filters,
    accountId = accountId,
)

private fun List<ClosedTradeResponse>.toDomainModel(
    trading: TradingInitNetworkModel,
    statistics: Statistics,
    instrumentIconCreator: InstrumentIconCreator,
): Map<LocalDate, TradesPerDay> {
    val currency: Currency = Currency.fromCode(statistics.currency, 100)

    // Each day's profit comes from statistics.daily for that date and falls back to zero when the
    // date is missing there.
    return this
        .mapNotNull {
            // Instrument trades look up digits by symbol, then by symbolOriginal; other trade
            // kinds and unknown symbols pass null.
            val digits = when (it) {
                is ClosedTradeResponse.Instrument -> trading.selectInstrument(it.symbol)?.digits
                    ?: trading.selectInstrument(it.symbolOriginal)?.digits

                else -> null
            }

            // Any trade whose mapper yields null is dropped by mapNotNull.
            it.toDomainModel(digits, instrumentIconCreator)
        }
        .groupBy { it.closeTime.toLocalDate() }
        .mapValues { (date, trades) ->
            TradesPerDay(
                profit = Money(amount = statistics.daily[date] ?: BigDecimal.ZERO, currency = currency),
                trades = trades
            )
        }
}
