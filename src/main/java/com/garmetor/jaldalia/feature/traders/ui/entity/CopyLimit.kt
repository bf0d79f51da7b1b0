/*
 * Holds the editing state of one take-profit or stop-loss limit: its text amount, an enabled flag
 * and a list of suggested step values. hasError is worked out from these values.
 * createAmountIncrements returns a copy whose steps depend on the currency and are signed by the
 * limit type.
 */
package com.garmetor.jaldalia.feature.traders.ui.entity

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.StopLoss
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.TakeProfit
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.copyingAmountEurUsdIncrements
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.copyingAmountVndIncrements
import com.garmetor.uikit.component.textfield.toBigDecimal
import java.math.BigDecimal

@Immutable
data class CopyLimit(
    val amount: TextFieldValue = TextFieldValue("0"),
    val type: Type,
    val isEnabled: Boolean = false,
    val amountIncrementValues: List<BigDecimal> = emptyList()
) {

    /**
     * The value is set when the object is built, so every copy with a new amount or flag gets a
     * fresh check. A disabled limit never reports an error.
     */
    val hasError: Boolean =
        isEnabled && when (type) {
            TakeProfit -> amount.toBigDecimal() < BigDecimal.ZERO
            // A take-profit limit may not go below zero and a stop-loss limit may not go above it,
            // so an enabled stop loss of "5" is an error and "-5" is not.
            StopLoss -> amount.toBigDecimal() > BigDecimal.ZERO
        }

    fun createAmountIncrements(currency: Currency): CopyLimit {
        return when (currency) {
            // VND uses its own list. Every other currency shares the EUR/USD list.
            Currency.VND -> copyingAmountVndIncrements
            else -> copyingAmountEurUsdIncrements
        }
            .map { increment ->
                when (type) {
                    TakeProfit -> increment
                    // Stop-loss steps are negated, so a step of 10 becomes -10 and fits the sign
                    // rule in hasError.
                    StopLoss -> increment * BigDecimal.ONE.negate()
                }
            }
            .run {
                copy(amountIncrementValues = this)
            }
    }
}
