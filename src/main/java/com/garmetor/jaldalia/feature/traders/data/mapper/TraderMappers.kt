package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.safeDivide
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.traders.data.entity.Bar
import com.garmetor.jaldalia.feature.traders.data.entity.QuateVelSettingsModel
import com.garmetor.jaldalia.feature.traders.data.entity.TraderInfo
import com.garmetor.jaldalia.feature.traders.data.entity.Trades
import com.garmetor.jaldalia.feature.traders.domain.entity.BalanceStatus
import com.garmetor.jaldalia.feature.traders.domain.entity.InstrumentsDistribution
import com.garmetor.jaldalia.feature.traders.domain.entity.QuateVelStatus
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.domain.entity.TradingInstrument
import java.math.BigDecimal
import com.garmetor.jaldalia.feature.traders.data.entity.Trader as TraderResponse

/**
 * The sort as the traders list call names it.
 */
internal val Sort.networkValue: String
    get() = when (this) {
        Sort.Default -> "default"
        Sort.TotalEquity -> "total_equity"
        Sort.Profit -> "profit"
        Sort.InvestorsCount -> "investors_count"
        Sort.Date -> "date"
        Sort.Risk -> "risk"
    }

/**
 * Managed equity is the trader's own plus the investors'. Whether the user copies the trader is
 * not known here (null); the repository sets it from the user's copies.
 */
internal fun TraderResponse.toDomainModel(): Trader {
    val currency = Currency.fromCode(currency, 100)
    val investorsEquity = Money(investorsEquity, currency)
    val traderEquity = Money(traderEquity, currency)
    return Trader(
        id = userId,
        username = username,
        fullName = fullName,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
        profit = profit,
        risk = risk,
        investorsEquity = investorsEquity,
        traderEquity = traderEquity,
        managedEquity = investorsEquity + traderEquity,
        investorsCount = investorsCount,
        profitSharingPercents = profitSharing,
        isFavorite = favorite,
        graph = Graph(graph.map { (it as Number).toFloat() }.toFloatArray()),
        copying = null,
        currency = currency,
        detaching = false,
    )
}

/**
 * The day's profit change comes in percent, so 12 becomes 0.12.
 */
internal fun TraderInfo.toDomainModel(
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator,
): TraderDetails {
    val currency = Currency.fromCode(data.currency, 100)
    val investorsEquity = Money(data.investorsEquity, currency)
    val traderEquity = Money(data.traderEquity, currency)
    return TraderDetails(
        id = data.userId,
        username = data.username,
        fullName = data.fullName,
        avatarUrl = data.avatarUrl?.let(::UrlPath),
        avatarName = data.avatarName,
        investorsEquity = investorsEquity,
        traderEquity = traderEquity,
        managedEquity = investorsEquity + traderEquity,
        investorsCount = data.investorsCount,
        profitSharingPercents = data.profitSharing,
        risk = data.risk,
        countryName = data.countryName,
        days = data.days,
        tradesCount = trades.type?.total ?: trades.popularity.sumOf { it.count.toIntOrNull() ?: 0 },
        minInvestment = Money(BigDecimal(data.minInvestment), currency),
        about = data.about,
        isFavorite = data.favorite,
        statistics = bars.map { it.toDomainModel() },
        tradingInstruments = trades.extractTradingInstruments(trading, instrumentIconCreator),
        instrumentsDistribution = trades.extractInstrumentsDistribution(),
        profit = data.profit,
        dailyProfitChangePercent = BigDecimal(data.profitDayChange).safeDivide(BigDecimal("100.00")),
        copying = data.isCopying,
        currency = currency,
    )
}

internal fun Bar.toDomainModel() = Statistics(
    month = month,
    profit = profit.asDouble().toFloat(),
    investors = investors,
    risk = risk,
)

/**
 * The instruments the trader trades most; the icon follows the instrument's category when the
 * user's trading init knows the symbol.
 */
internal fun Trades.extractTradingInstruments(
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator,
): List<TradingInstrument> = popularity.map { item ->
    TradingInstrument(
        symbol = Symbol(item.symbol),
        symbolOriginal = SymbolOriginal(item.symbolOriginal),
        tradesCount = item.count.toIntOrNull() ?: 0,
        positive = item.positive,
        negative = item.negative,
        instrumentIcon = instrumentIconCreator.create(
            item.symbol,
            item.symbolOriginal,
            trading.selectInstrument(item.symbol)?.category,
        ),
    )
}

/**
 * Each kind of instrument with its share of the trades in percent; kinds the app does not know
 * count as Unknown. Null when the server sends no distribution.
 */
internal fun Trades.extractInstrumentsDistribution(): InstrumentsDistribution? {
    val type = type ?: return null
    val list = type.list ?: return null
    return InstrumentsDistribution(
        total = type.total,
        instruments = list.map { (name, item) ->
            InstrumentsDistribution.Instrument(
                type = InstrumentsDistribution.Instrument.Type.entries.firstOrNull {
                    it.name.equals(name.replace("_", ""), ignoreCase = true)
                } ?: InstrumentsDistribution.Instrument.Type.Unknown,
                dealsPercent = if (type.total == 0) 0f else (item.count.toIntOrNull() ?: 0) * 100f / type.total,
            )
        },
    )
}

/**
 * need_balance is either a flag or the balance that is still missing; a positive amount means it
 * is needed.
 */
internal fun QuateVelSettingsModel.toDomainModel(): QuateVelStatus {
    val balance = runCatching { needBalance.asDouble() }.getOrNull()
    return QuateVelStatus(
        needTraderQuestionnaire = needTraderQuestionnaire,
        needUserName = needUsername,
        needBalanceStatus = BalanceStatus(
            needBalance = balance?.let { it > 0 } ?: needBalance.asBoolean(),
            value = balance?.toInt() ?: 0,
        ),
        isVerified = null,
    )
}
