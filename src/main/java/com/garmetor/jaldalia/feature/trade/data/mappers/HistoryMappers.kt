package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.data.entity.ClosedTradeResponse
import com.garmetor.jaldalia.feature.trade.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.trade.data.entity.Statistics
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesPerDay
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Returns a new map and leaves both inputs unchanged. Dates only in other are added as they are.
 * For a date in both, the existing and incoming trades are joined and duplicates dropped, and the
 * day's profit is taken from other, because it holds the latest daily total.
 */
private fun Map<LocalDate, TradesPerDay>.merge(other: Map<LocalDate, TradesPerDay>) = toMutableMap().apply {
    other.forEach { (date, tradesPerDay) ->
        val thisTradePerDay = get(date)
        if (thisTradePerDay == null) {
            put(date, tradesPerDay)
        } else {
            // distinct keeps the first occurrence, so existing trades stay ahead of the newly
            // loaded ones.
            val trades = (thisTradePerDay.trades + tradesPerDay.trades).distinct()
            put(date, thisTradePerDay.copy(
                profit = tradesPerDay.profit,
                trades = trades,
            ))
        }
    }
}

private fun UserHistoryResponse.toDomainModel(
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator
): TradeHistory {
    val currency = Currency.fromCode(statistics.currency, 100)
    return TradeHistory(
        trades = history.toDomainModel(trading, statistics, instrumentIconCreator),
        profit = Money(statistics.total, currency),
        tradeCount = pagination.totalCount,
    )
}

/**
 * When the previous cache has a value, the newly loaded page is merged into its trades, but profit
 * and tradeCount are kept from the previous value. Pagination info is likewise kept, with only
 * its page replaced by the response page. Filters are always replaced by the given ones.
 */
fun UserHistoryResponse.toHistoryCache(
    previousCache: HistoryCache?,
    filters: Map<String, String>,
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator
): HistoryCache {
    return HistoryCache(
        // if there is already loaded first page, then merge it with new items
        value = previousCache?.value?.let { prevHistory ->
            prevHistory.copy(
                trades = prevHistory.trades.merge(history.toDomainModel(trading, statistics, instrumentIconCreator))
            )
        } ?: toDomainModel(trading, instrumentIconCreator),
        // if there is already loaded first page, then update that page value in pagination info with latest from history
        paginationInfo = previousCache?.paginationInfo?.copy(currentPage = pagination.page) ?: pagination.toDomainModel(),
        filters = filters
    )
}

private fun List<ClosedTradeResponse>.toDomainModel(
    trading: TradingInitNetworkModel,
    statistics: Statistics,
    instrumentIconCreator: InstrumentIconCreator
): Map<LocalDate, TradesPerDay> {
    val currency = Currency.fromCode(statistics.currency, 100)

    // Items whose mapping yields null are dropped, and digits stay null for anything other than an
    // Instrument. Trades are grouped by close date, and each day's profit comes from
    // statistics.daily, or zero when that date is missing. Days with a profit but no trades get no
    // entry.
    return mapNotNull { model ->
        // digits are looked up by symbol first, then by the original symbol
        val digits = if (model is ClosedTradeResponse.Instrument) {
            (trading.selectInstrument(model.symbol)?.digits
                ?: trading.selectInstrument(model.symbolOriginal)?.digits)
        } else null
        model.toDomainModel(digits, instrumentIconCreator)
    }
        .groupBy { it.closeTime.toLocalDate() }
        .mapValues { entry ->
            TradesPerDay(
                profit = Money(statistics.daily[entry.key] ?: BigDecimal.ZERO, currency),
                trades = entry.value
            )
        }
}
