/*
 * Maps the response of currently active copiers into a Copiers.Current list, skipping entries
 * without a start date.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.traders.data.entity.CopierNowModel
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersNowResponse
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers

/**
 * totalCount is the raw list size, so skipped entries still count: five items with one missing
 * date give four copiers and a total of five.
 */
fun CopiersNowResponse.toDomainModel() =
    Copiers.Current(
        list = list.mapNotNull { model -> model.toDomainModel() },
        totalCount = list.size
    )

/**
 * All money fields share one currency parsed with 100 units per value for unknown codes, while
 * currency keeps the raw code. Duration is converted with toInt.
 */
fun CopierNowModel.toDomainModel(): Copier.CopierNow? {
    if (date == null) return null

    val currency = Currency.fromCode(currency, 100)
    return Copier.CopierNow(
        id = userId,
        commission = Money(commission, currency),
        account = account,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
        durationDays = duration.toInt(),
        copyType = copyType,
        profitSharing = profitSharing,
        name = name,
        startCopyingTrading = date,
        floatingAcc = Money(floating, currency),
        tradingResult = Money(profit, currency),
        copyingPaused = pause,
        amountToCopy = Money(amount, currency),
        currency = this.currency,
    )
}
