package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper

import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.AboutUser

/**
 * Missing counts from About become 0, while risk, affiliateCommission, minimumInvestment and
 * accountDigits stay null.
 */
fun User.toUiModel(about: About) = AboutUser(
    id = id,
    statistics = about.statistics,
    username = username,
    fullName = fullName,
    profit = about.profit,
    profitDayChange = about.profitDayChange,
    avatarUrl = avatarUrl,
    avatarName = avatarName,
    profitSharing = about.profitSharing?.toInt() ?: 0,
    copingCount = about.investorsCount?.toInt() ?: 0,
    risk = about.risk?.toInt(),
    fundsUnderManagement = Money(about.traderEquity.value.toBigDecimal() +
        about.investorsEquity.value.toBigDecimal(), about.currency),
    countryName = countryName,
    days = about.days.toInt(),
    tradesTypeTotal = about.instrumentsDistribution?.total ?: 0,
    equity = about.equity,
    currency = about.currency,
    moneyCopied = about.investorsEquity,
    traderEquity = about.traderEquity,
    about = about.about,
    canBeTrader = about.canBeTrader,
    showName = about.showName,
    affiliateCommission = about.profitPartnerSharing?.toInt(),
    minimumInvestment = about.minInvestment?.toInt(),
    publicLink = about.publicLink,
    accountDigits = accountDigits?.toInt(),
    tradingInstruments = about.tradingInstruments,
    instrumentsDistribution = about.instrumentsDistribution
)
