/*
 * Converts a trader's about response into the domain About entity. It combines the response's data
 * block with its bars and trades, plus the trading init model and icon creator needed to resolve
 * instruments. Missing or blank optional values become null or zero, and every money field uses
 * the currency parsed from the single currency code in the data.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.safeDivide
import com.garmetor.jaldalia.feature.traders.data.entity.UserAboutResponse
import com.garmetor.jaldalia.feature.traders.domain.entity.About
import java.math.BigDecimal

/**
 * Empty about text and a null or empty public link become null, missing investor or trader equity
 * becomes 0.0, and a missing day change becomes zero; a present day change goes through safeDivide
 * with 100.00. Profit is converted through its string form into BigDecimal, so a non-numeric value
 * throws NumberFormatException. Only a showName of exactly 1 counts as true. Each currency lookup
 * passes 100 units per value for unknown codes.
 */
fun UserAboutResponse.toDomainModel(
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator,
) = About(
    about = result.data.about.ifEmpty { null },
    canBeTrader = result.data.canBeTrader,
    days = result.data.days,
    currency = Currency.fromCode(
        code = result.data.currency,
        unknownCurrencyUnitsPerValue = 100
    ),
    equity = result.data.equity,
    investorsCount = result.data.investorsCount,
    investorsEquity = Money(
        result.data.investorsEquity?.asDouble() ?: 0.0,
        currency = Currency.fromCode(
            result.data.currency,
            100
        )
    ),
    minInvestment = result.data.minInvestment,
    profit = result.data.profit
        .asString()
        .toBigDecimal(),
    profitPartnerSharing = result.data.profitPartnerSharing,
    profitSharing = result.data.profitSharing,
    profitDayChange = result.data.profitDayChange?.safeDivide(BigDecimal("100.00")) ?: BigDecimal.ZERO,
    publicLink = result.data.publicLink.takeIf { !it.isNullOrEmpty() },
    risk = result.data.risk,
    showName = result.data.showName.toInt() == 1,
    traderEquity = Money(
        result.data.traderEquity?.toDouble() ?: 0.0,
        currency = Currency.fromCode(
            code = result.data.currency,
            unknownCurrencyUnitsPerValue = 100
        )
    ),
    statistics = result.bars.map { bar ->
        bar.toDomainModel()
    },
    tradingInstruments = result
        .trades
        .extractTradingInstruments(trading, instrumentIconCreator),
    instrumentsDistribution = result.trades.extractInstrumentsDistribution()
)
