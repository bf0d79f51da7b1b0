/*
 * Turns a Money amount into locale-aware currency text, either as one string or as text plus index
 * ranges for its integer part, fractional part and currency marker. Both paths read the current
 * locale from the locale model, build a JDK currency NumberFormat for the money's currency, and
 * take fraction digits from the currency's scale. Cent currencies, and format calls that ask for a
 * code, show the currency code followed by ￠ or the plain code instead of the locale symbol.
 */
package com.garmetor.common.app.ui.formatter

import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.common.ui.entity.money.MoneyParts

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

import kotlin.math.min
import kotlin.ranges.IntRange

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AppMoneyFormatter(
    private val localeModel: AppLocaleModel
) : MoneyFormatter{

    override fun format(
        money: Money,
        includeCurrency: Boolean,
        alwaysShowFractionalPart: Boolean,
        maximumFractionDigits: Int?,
        useCurrencyCode: Boolean,
        roundStrategy: (BigDecimal) -> BigDecimal
    ): String {
        // Blocks the calling thread until the locale flow emits its first value.
        val locale = runBlocking { localeModel.locale.first() }
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(locale).apply {
            // Only the first three characters of the code are passed, and Currency.getInstance
            // throws for codes the JDK does not know.
            currency = Currency.getInstance(money.currency.code.take(3))
            minimumFractionDigits = if (alwaysShowFractionalPart) {
                // The minimum never exceeds the currency scale, e.g. scale 2 with a requested
                // maximum of 4 gives a minimum of 2.
                maximumFractionDigits?.let { min(it, money.currency.scale) } ?: money.currency.scale
            } else {
                0
            }
            this.maximumFractionDigits = maximumFractionDigits ?: money.currency.scale
        }
        val formatted = formatter.format(roundStrategy(money.value.toBigDecimal())).trim()
        // For example "$12.50" becomes "12.50" followed by a non-breaking space and the code.
        return if (useCurrencyCode || money.currency.isCent) {
            val currencySymbol = formatter.currency?.symbol ?: ""
            val code = money.currency.isCent.let { if (it) "${money.currency.code}￠" else money.currency.code }
            formatted.removePrefix(currencySymbol)
                .removeSuffix(currencySymbol)
                .trim() + "\u00A0" + code
        } else {
            // Non-breaking spaces keep the amount and symbol from wrapping onto separate lines.
            formatted.replace(' ', '\u00A0')
        }
    }

    override fun formatToParts(
        money: Money,
        includeCurrency: Boolean
    ): MoneyParts {
        val locale = runBlocking { localeModel.locale.first() }
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(locale).apply {
            currency = Currency.getInstance(money.currency.code)
            maximumFractionDigits = money.currency.scale
        }
        val source = formatter.format(money.value.toBigDecimal()).trim()

        // Reformatting with no fraction digits and rounding down gives the integer part, so 12.99
        // yields "12" rather than "13".
        formatter.maximumFractionDigits = 0
        formatter.roundingMode = RoundingMode.DOWN
        val currencySymbol = formatter.currency?.symbol ?: ""

        val value = trimLanguageSpecificSymbols(
            formatter.format(money.value.toBigDecimal()).replace(currencySymbol, "").trim()
        )
        val rangeValue = indexRangeOf(source, value)

        val currencyRange = indexRangeOf(source, currencySymbol).takeIf { includeCurrency }
        // Removing the integer range and the symbol leaves the separator and fraction, e.g. in
        // en-US "$12.99" leaves ".99".
        val centsVal = trimLanguageSpecificSymbols(
            source.removeRange(rangeValue).removePrefix(currencySymbol).removeSuffix(
                currencySymbol,
            ).trim()
        )
        val cents = indexRangeOf(source, centsVal)

        val updateSource: String
        val rangeCurrency = currencyRange
        if (money.currency.isCent && rangeCurrency != null) {
            updateSource = source.replaceRange(rangeCurrency, "${money.currency.code}￠").toString()
        } else {
            updateSource = source
        }
        var currency: IntRange? = null
        // The currency range is located again in the rewritten text because the replacement
        // differs in length from the symbol.
        if (money.currency.isCent && rangeCurrency != null) {
            currency = indexRangeOf(updateSource, "${money.currency.code}￠")
        } else {
            currency = currencyRange
        }
        return MoneyParts(
            value = updateSource,
            integerIndices = rangeValue,
            partialIndices = cents,
            currencyIndices = currency
        )
    }


    /**
     * Finds the first occurrence only, and a missing substring yields a range starting at -1.
     */
    private fun indexRangeOf(source: String, substring: String) =
        source.indexOf(substring).let { it until it + substring.length }
}

/**
 * Strips left-to-right marks that some locales place in formatted numbers, so the part strings can
 * be found in the source text.
 */
private fun trimLanguageSpecificSymbols(text: String): String {
    val stringBuilder = StringBuilder()
    for (i in 0 until text.length) {
        val c: Char = text.get(i)
        // drop left-to-right marks
        if (c != '\u200E') stringBuilder.append(c)
    }
    return stringBuilder.toString()
}
