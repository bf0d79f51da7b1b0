package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.calculation.effectiveProfit
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.isPause
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Status code meaning copying is active; any other status value marks the portfolio as detaching.
 */
private const val TRADE_COPYING_STATUS = 0

/**
 * Only codes 1, 2 and 3 have their own type; every other value, including 0 or negative codes,
 * falls back to Proportional.
 */
private fun getCopyingType(type: Int): InvestmentPortfolio.CopyingType {
    return when (type) {
        1 -> InvestmentPortfolio.CopyingType.FullVolume
        2 -> InvestmentPortfolio.CopyingType.FixVolume
        3 -> InvestmentPortfolio.CopyingType.TradeVolumePercent
        else -> InvestmentPortfolio.CopyingType.Proportional
    }
}

internal fun InvestmentNetworkModel.toDomainModel(
    tradingInit: TradingInitNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
    trailingStops: List<TrailingStop>,
): InvestmentPortfolio {
    val accountCurrency = Currency.fromCode(currency, 100)
    // Floating profit of open trades: each trade adds its effective profit plus swaps plus
    // commission, e.g. (10, -1, -0.5) and (-3, 0, 0) give 5.5. An empty trade list gives zero.
    val profit = trades.fold(BigDecimal.valueOf(0)) { total, tr ->
        val current =
            tr.effectiveProfit(tradingInit, currency, quotes, factor).add(tr.swaps).add(tr.commission)
        total.add(current)
    }
    // Total profit is closed profit plus floating profit, e.g. 100 + 5.5 = 105.5.
    val totalProfit = profitClosed.add(profit)

    // This local shadows the property: balance alone is the derived deposit (e.g. 1100 - 100 =
    // 1000), while this.balance below is still the raw account balance.
    val balance = this.balance.subtract(profitClosed)

    // Trades whose instrument is unknown to the trading init are skipped
    val tradesList = trades.mapNotNull { trade ->
        val symbol = tradingInit.selectInstrument(trade.symbol) ?: return@mapNotNull null
        // Each trade gets the raw account balance, not the derived deposit.
        trade.toDomainModel(
            instrument = symbol,
            currency = accountCurrency,
            factor = factor,
            balance = this.balance,
            credit = credit,
            instrumentCategory = symbol.category,
            digits = symbol.digits,
            quotes = quotes,
            instrumentIconCreator = instrumentIconCreator,
            trailingStop = trailingStops.find {
                // The first trailing stop with the same order number wins; with no match the trade
                // gets null.
                it.order == TradeOrder(trade.order)
            }
        )
    }

    // openTime reads date as epoch seconds in the device time zone. Only opened instrument trades
    // reach trades, and pending ones are dropped.
    return InvestmentPortfolio(
        accountId = AccountId(server.toString(), login.toString()),
        group = group,
        userId = userId,
        avatarUrl = avatarUrl?.let {
            // A null avatar URL stays null; otherwise it is wrapped as a path.
            UrlPath(it)
        },
        avatarName = avatarName,
        username = name,
        volume = Money(this.balance.add(profit), accountCurrency),
        initialDeposit = Money(balance, accountCurrency),
        detaching = status != TRADE_COPYING_STATUS,
        profit = Money(totalProfit, accountCurrency),
        profitPercent = totalProfit.toPercentageOf(balance),
        stopLoss = Money(sl, accountCurrency).takeIf { sl.signum() != 0 },
        takeProfit = Money(tp, accountCurrency).takeIf { tp.signum() != 0 },
        openTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(date), ZoneId.systemDefault()),
        copyingType = getCopyingType(copyType),
        entryPointPercent = profitOpen,
        currentPointPercent = profitCurrent,
        trades = tradesList.filterIsInstance<ActiveTrade.Instrument.Opened>(),
        isPause = isPause(),
    )
}
