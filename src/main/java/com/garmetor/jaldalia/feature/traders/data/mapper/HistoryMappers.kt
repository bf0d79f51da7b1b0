/*
 * Maps a page of history into History and into HistoryCache, appending newly converted closed
 * trades after the ones already loaded. Both functions convert trades the same way with a fixed
 * digit count.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryResponse
import com.garmetor.jaldalia.feature.traders.domain.entity.History

/**
 * Digit count passed to the conversion of every closed trade.
 */
private const val CLOSED_TRADE_DIGITS = 2

internal fun HistoryResponse.toDomainModel(
    previousDeals: List<ClosedTrade>,
    instrumentIconCreator: InstrumentIconCreator,
): History {
    // Earlier pages come first, so the order across pages is kept. Entries that fail to convert
    // are skipped, and duplicates are not removed.
    val deals = previousDeals + this.history
        .mapNotNull { it.toDomainModel(digits = CLOSED_TRADE_DIGITS, instrumentIconCreator) }

    return History(
        trades = deals,
        pagination = pagination.toDomainModel()
    )
}

internal fun HistoryResponse.toHistoryCache(
    previousDeals: List<ClosedTrade>,
    instrumentIconCreator: InstrumentIconCreator,
): HistoryCache {
    // Pagination is converted once and stored both inside History and as the cache's
    // paginationInfo.
    val pagination = this.pagination.toDomainModel()
    val history = History(
        trades = previousDeals + this.history
            .mapNotNull { it.toDomainModel(CLOSED_TRADE_DIGITS, instrumentIconCreator) },
        pagination = pagination,
    )

    return HistoryCache(
        value = history,
        paginationInfo = pagination
    )
}
