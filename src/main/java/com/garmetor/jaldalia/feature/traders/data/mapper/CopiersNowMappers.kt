package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.traders.data.entity.CopierNowModel
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersNowResponse
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers

/**
 * total counts every entry received, including those dropped for a missing date, so it can exceed
 * currents.size.
 */
fun CopiersNowResponse.toDomainModel() =
    Copiers.Current(
        currents = list.mapNotNull { model -> model.toDomainModel() },
        total = list.size
    )

/**
 * Returns null when date is missing. All money fields share the copier's currency code.
 */
fun CopierNowModel.toDomainModel(): Copier.CopierNow? {
    if (date == null) return null

    val currency = Currency.fromCode(currency, 100)
    return Copier.CopierNow(
        userId = userId,
        commission = Money(commission, currency),
        account = account,
        avatar = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
        duration = duration.toInt(),
        copyType = copyType,
        profitSharing = profitSharing,
        name = name,
        date = date,
        floating = Money(floating, currency),
        profit = Money(profit, currency),
        pause = pause,
        amount = Money(amount, currency),
        currency = this.currency,
    )
}
