/*
 * Converts closed-trade responses into domain ClosedTrade entries according to the response
 * subtype. Instrument and Copying responses both need an open time, a close time and a non-empty
 * currency code, and otherwise give null. Unknown responses always give null. Amounts are wrapped
 * in Money exactly as received, with no division by a factor. The instrument label string is
 * turned into a display colour by mapToColor.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.jaldalia.feature.trade.data.entity.ClosedTradeResponse
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder

/**
 * digits and instrumentIconCreator are used only in the Instrument branch.
 */
fun ClosedTradeResponse.toDomainModel(
    digits: Int?,
    instrumentIconCreator: InstrumentIconCreator
): ClosedTrade? {
    return when (this) {
        is ClosedTradeResponse.Instrument -> {
            // A missing timestamp or an empty currency code drops the trade rather than producing
            // a partial entry.
            if (openTime == null || closeTime == null || currency.isEmpty()) null
            else {
                // The same Currency instance backs profit, swaps, commission and the currency
                // field.
                val domainCurrency = Currency.fromCode(currency, 100)
                ClosedTrade.Instrument(
                    openTime = openTime,
                    closeTime = closeTime,
                    profit = Money(profit, domainCurrency),
                    currency = domainCurrency,
                    order = TradeOrder(order),
                    symbol = symbol,
                    symbolOriginal = symbolOriginal,
                    icon = instrumentIconCreator.create(
                        symbol, symbolOriginal, category
                    ),
                    tradeType = type,
                    tradeColor = typeLabel.mapToColor(),
                    volume = volume,
                    openPrice = openPrice,
                    closePrice = closePrice,
                    swaps = Money(swaps, domainCurrency),
                    commission = Money(commission, domainCurrency),
                    stopLoss = sl,
                    takeProfit = tp,
                    digits = digits
                )
            }
        }

        is ClosedTradeResponse.Copying -> {
            if (openTime == null || closeTime == null || currency.isEmpty()) null
            else {
                val domainCurrency = Currency.fromCode(currency, 100)
                // Unlike an instrument trade, the copied volume is money in the trade currency,
                // and the name is passed through formatUsername.
                ClosedTrade.Copying(
                    openTime = openTime,
                    closeTime = closeTime,
                    profit = Money(profit, domainCurrency),
                    currency = domainCurrency,
                    userId = userId,
                    username = name.formatUsername(),
                    avatarUrl = avatarUrl?.let(::UrlPath),
                    avatarName = avatarName,
                    volume = Money(volume, domainCurrency),
                    openProfitPercent = openProfit,
                    closeProfitPercent = closeProfit,
                    stopLoss = sl,
                    takeProfit = tp
                )
            }
        }

        is ClosedTradeResponse.Unknown -> null
    }
}

/**
 * Only the two known labels get a colour; any other label maps to Default.
 */
private fun String.mapToColor(): ClosedTrade.Color {
    return when (this) {
        "label_green" -> ClosedTrade.Color.Green
        "label_red" -> ClosedTrade.Color.Red
        else -> ClosedTrade.Color.Default
    }
}
