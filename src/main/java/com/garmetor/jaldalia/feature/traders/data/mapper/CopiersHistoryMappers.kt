/*
 * Builds copier history domain objects from paged responses, either by appending each page to a
 * cached list or by mapping a single response directly. In both paths the shared item mapper drops
 * items that lack a start or end date.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.traders.data.entity.CopierHistoryModel
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryCache
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryResponse
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier

/**
 * Appends this page's mapped items after the copiers already held, keeping the existing order and
 * removing no duplicates. An empty page leaves the list unchanged, but pagination is still taken
 * from this response.
 */
fun CopiersHistoryResponse.toCopiersHistoryCache(copiers: List<HistoryCopier>) =
    CopiersHistoryCache(
        value = if (list.isNotEmpty()) {
            copiers + list.mapNotNull { it.toDomainModel() }
        } else {
            copiers
        },
        paginationInfo = pagination.toDomainModel()
    )

fun CopiersHistoryCache.toCopiersHistory() = Copiers.History(list = value)

fun CopiersHistoryResponse.toDomainModel() = Copiers.History(
    list = list.mapNotNull { model ->
        model.toDomainModel()
    }
)

/**
 * Returns null when either date is missing, so callers using mapNotNull skip the entry.
 */
fun CopierHistoryModel.toDomainModel(): HistoryCopier? {
    if (dateStart == null || dateEnd == null) return null

    // The argument still reads the property, because the local of the same name is not in scope
    // until this declaration ends.
    val currency = Currency.fromCode(currency, 100)
    // The copying id joins userId and dateEnd with no separator, and profitStart and profitEnd
    // gain a trailing percent sign. Money fields use the parsed currency, while currency keeps the
    // raw code.
    return HistoryCopier(
        userId = userId,
        copyingId = HistoryCopier.CopyingId("${userId}${dateEnd}"),
        name = name,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
        dateStart = dateStart,
        dateEnd = dateEnd,
        profitStart = "${profitStart.asString()}%",
        profitEnd = "${profitEnd.asString()}%",
        profit = Money(amount = profit, currency = currency),
        commission = Money(amount = commission, currency = currency),
        currency = this.currency,
    )
}
