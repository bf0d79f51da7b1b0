/*
 * Converts a domain Instrument into the InstrumentUi display model, turning prices, the daily
 * change and the spread into strings. Small helpers also strip the suffix from symbol names and
 * convert instrument icons.
 */
package com.garmetor.jaldalia.feature.trade.ui.mapper

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatWithLocale
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.uikit.component.SeparatedIcon
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Removes everything from the first dot or underscore to the end. For example, "EURUSD.m" and
 * "EURUSD_x.y" both give "EURUSD"; a name with neither character is returned unchanged.
 */
public fun String.extractInstrumentName(): String = replace(Regex("[._].*$"), "")

public fun Symbol.extractInstrumentName(): String = value.replace(Regex("[._].*$"), "")

public fun SymbolOriginal.extractInstrumentName(): String = value.replace(Regex("[._].*$"), "")

/**
 * Default number of fraction digits for opening price.
 * */
public const val DEFAULT_OPENING_PRICE_SCALE = 5

/**
 * A zero is replaced by a scale-0 zero instead of being stripped. Any result with a non-positive
 * scale gets one fraction digit, so 1.50 becomes "1.5", 2.000 becomes "2.0", 0 becomes "0.0" and
 * 1E+2 becomes "100.0".
 */
private fun BigDecimal.formatSpread(): String {
    return when {
        signum() == 0 -> BigDecimal(BigInteger.ZERO, 0)
        else -> stripTrailingZeros()
    }
        .run {
            if (scale() <= 0) {
                setScale(1)
            } else {
                this
            }
        }
        .toPlainString()
}

public fun InstrumentIcon.toSeparatedIcon(): SeparatedIcon =
    when (this) {
        is InstrumentIcon.Pair -> SeparatedIcon.Pair(first, second)
        is InstrumentIcon.Single -> SeparatedIcon.Single(url)
    }

/**
 * Arguments are positional, so their order must match the InstrumentUi constructor. The growth
 * flag treats a zero change as non-negative. The spread is (ask − bid) × multiply: with ask
 * 1.10025, bid 1.10010 and multiply 10000, it is 1.50000, shown as "1.5".
 */
public fun Instrument.toUiModel(): InstrumentUi {
    return InstrumentUi(
        icon?.toSeparatedIcon(),
        symbol,
        symbolOriginal,
        bid.toPlainString(),
        bid.toPlainString(),
        ask.toPlainString(),
        changingPoints.formatWithLocale(true),
        changingPercent.formatPercent(),
        changingPoints >= BigDecimal.ZERO,
        isFavorite,
        tradeVolumeStep,
        description,
        minTradeVolume,
        maxTradeVolume,
        chart,
        sentiment?.let {
            InstrumentSentiment(
                sellTrend = it.sellTrend,
                buyTrend = it.buyTrend,
            )
        },
        tradingAvailability,
        ask.subtract(bid)
            .multiply(multiply)
            .formatSpread(),
    )
}
