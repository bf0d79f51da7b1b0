/*
 * Converts a copiers-partners response into a domain Copiers.Partners value holding the response
 * currency, the partners and a flat list of referrals. The currency string from the response is
 * passed to each mapper and used to build every Money value. Each partner's investors become
 * referrals tagged with that partner's client id. A partner without a registration date, or a
 * referral without a date, is dropped instead of failing the whole mapping.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersPartnersResponse
import com.garmetor.jaldalia.feature.traders.data.entity.PartnerModel
import com.garmetor.jaldalia.feature.traders.data.entity.ReferralModel
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Referrals are flattened from the raw result.partners, not from the mapped partner list. So
 * investors of a partner that was dropped for a missing regDate still appear as referrals.
 */
internal fun CopiersPartnersResponse.toDomainModel(): Copiers.Partners {
    return Copiers.Partners(
        currency = result.currency,
        partners = result.partners.mapNotNull { it.toDomainModel(currency = result.currency) },
        referrals = result.partners.flatMap { partner ->
            partner.investors.mapNotNull {
                it.toDomainModel(
                    currency = result.currency,
                    partnerId = Partner.ClientId(partner.clientUid)
                )
            }
        }
    )
}

internal fun PartnerModel.toDomainModel(currency: String): Partner? {
    // A missing regDate makes this return null, which the caller's mapNotNull turns into a skipped
    // partner.
    val registerDate = regDate ?: return null
    // The investors field keeps only user ids, and it lists every investor, including ones whose
    // referral mapping was dropped for a missing date. commissionPercent and investorsCount pass
    // through toInt.
    return Partner(
        fullName = fullName,
        userName = userName,
        email = email,
        avatarUrl = avatarUrl?.let { UrlPath(it) },
        avatarName = avatarName,
        regDate = registerDate,
        regDateFormat = regDateFormat,
        clientUid = Partner.ClientId(clientUid),
        country = country,
        countryName = countryName,
        commissionPercent = commissionPercent.toInt(),
        commission = Money(commission, currency = Currency.fromCode(currency, 100)),
        commissionFormat = commissionFormat,
        investorsCount = investorsCount.toInt(),
        investors = investors.map { it.userId },
    )
}

internal fun ReferralModel.toDomainModel(currency: String, partnerId: Partner.ClientId): Copier.Referral? {
    // A missing date returns null, so the caller's mapNotNull skips this referral.
    val dateTime = date ?: return null
    val moneyCurrency = Currency.fromCode(currency, 100)
    // Only tradingResult is cut to two decimals with RoundingMode.DOWN, which rounds toward zero:
    // 12.349 gives 12.34 and -12.349 gives -12.34. The other Money fields take their raw values.
    return Copier.Referral(
        id = userId,
        account = account,
        name = name,
        startCopyingTrading = dateTime,
        avatarUrl = avatarUrl?.let { UrlPath(it) },
        avatarName = avatarName,
        durationDays = duration.toInt(),
        commission = Money(commissionAcc, moneyCurrency),
        amountToCopy = Money(amountAcc, moneyCurrency),
        tradingResult = Money(BigDecimal.valueOf(profitAcc).setScale(2, RoundingMode.DOWN).toDouble(), moneyCurrency),
        profitSharing = profitSharing,
        copyingPaused = pause,
        copyType = copyType,
        floatingAcc = Money(floatingAcc, moneyCurrency),
        isTrader = isTrader,
        refId = Copier.Referral.RefId(refUid),
        partnerId = partnerId,
    )
}
