/*
 * Defines a money-formatting contract supplied through the composition, plus extensions on Money
 * that read the current formatter and delegate to it. A MoneyFormatter must be provided through
 * LocalMoneyFormatter above any composable that calls formatMoney or formatMoneyToParts; otherwise
 * the read throws.
 */
package com.garmetor.common.ui.entity.formatter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.money.MoneyParts
import java.math.BigDecimal

@Stable
public interface MoneyFormatter {

    /**
     * By default roundStrategy returns its input unchanged, so no rounding is applied unless the
     * caller passes a function; a null maximumFractionDigits leaves the digit limit to the
     * implementation.
     */
    public fun format(
        money: Money,
        includeCurrency: Boolean = true,
        alwaysShowFractionalPart: Boolean = true,
        maximumFractionDigits: Int? = null,
        useCurrencyCode: Boolean = false,
        roundStrategy: (BigDecimal) -> BigDecimal = { decimal -> decimal },
    ): String

    /**
     * Returns the formatted text plus index ranges for its integer, fractional and currency
     * segments.
     */
    public fun formatToParts(money: Money, includeCurrency: Boolean): MoneyParts
}

/**
 * The default factory throws, so a missing provider fails at the first read instead of falling
 * back to some formatter.
 */
public val LocalMoneyFormatter: ProvidableCompositionLocal<MoneyFormatter> =
    compositionLocalOf<MoneyFormatter> { error("No MoneyFormatter provided") }

/**
 * The "+" is prepended here, outside the formatter, and only when withSign is true and the amount
 * is positive; zero or negative amounts get no added sign.
 */
@Composable
@ReadOnlyComposable
public fun Money.formatMoney(
    includeCurrency: Boolean = true,
    alwaysShowFractionalPart: Boolean = true,
    maximumFractionDigits: Int? = null,
    useCurrencyCode: Boolean = false,
    roundStrategy: (BigDecimal) -> BigDecimal = { decimal -> decimal },
    withSign: Boolean = false,
): String = (if (withSign && isPositive()) "+" else "") +
    LocalMoneyFormatter.current.format(
        money = this,
        includeCurrency = includeCurrency,
        useCurrencyCode = useCurrencyCode,
        alwaysShowFractionalPart = alwaysShowFractionalPart,
        maximumFractionDigits = maximumFractionDigits,
        roundStrategy = roundStrategy,
    )

/**
 * Delegates to the provided formatter; the currency is included unless the caller passes false.
 */
@Composable
@ReadOnlyComposable
public fun Money.formatMoneyToParts(includeCurrency: Boolean = true): MoneyParts =
    LocalMoneyFormatter.current.formatToParts(this, includeCurrency)
