package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper

import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.AboutUser

/**
 * Missing counts from About become 0, while risk, fee, minBudget and accountDigits stay null.
 */
fun toUiModel(user: User, about: About) = AboutUser(
    id = user.id,
    statistics = about.statistics,
    name = user.username,
    fullname = user.fullName,
    profit = about.profit,
    profitLastDay = about.profitDayChange,
    avatar = user.avatarUrl,
    avatarName = user.avatarName,
    partnersCount = about.profitSharing?.toInt() ?: 0,
    investorsCount = about.investorsCount?.toInt() ?: 0,
    risk = about.risk?.toInt(),
    equity = Money(about.traderEquity.value.toBigDecimal() +
        about.investorsEquity.value.toBigDecimal(), about.currency),
    country = user.countryName,
    days = about.days.toInt(),
    instruments = about.instrumentsDistribution?.total ?: 0,
    equityCurrency = about.currency,
    equityCurrencyValue = about.equity,
    traderEquity = about.traderEquity,
    investorsEquity = about.investorsEquity,
    about = about.about,
    canBeTrader = about.canBeTrader,
    showName = about.showName,
    fee = about.profitPartnerSharing?.toInt(),
    minBudget = about.minInvestment?.toInt(),
    profile = about.publicLink,
    accountDigits = user.accountDigits?.toInt(),
    tradingInstruments = about.tradingInstruments,
    instrumentsDistribution = about.instrumentsDistribution
)
