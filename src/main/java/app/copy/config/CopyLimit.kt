/*
 * Describes one take-profit or stop-loss limit for copying: the edited amount text, an on/off
 * flag, and the step values used to adjust it. signIncrements returns a copy whose steps are
 * picked by currency and signed by limit type.
 */
package app.copy.config

import androidx.compose.ui.text.input.TextFieldValue
import app.copy.ui.CopyAmountUi
import app.ralvovo.model.StopOrderType
import app.common.util.parseDecimalOrZero
import currency2.Currency
import currency2.VndCurrency
import java.math.BigDecimal

data class CopyLimit(
    val amount: TextFieldValue = TextFieldValue("0"),
    val type: StopOrderType,
    val isEnabled: Boolean = false,
    val amountIncrementValues: List<BigDecimal> = emptyList()
) {
    /**
     * Computed once when the object is built, so every copy() recomputes it; because it sits
     * outside the constructor, it is left out of equals and hashCode.
     */
    val isValid: Boolean = if (isEnabled) {
        when (type) {
            StopOrderType.TakeProfit -> amount.parseDecimalOrZero() < BigDecimal.ZERO
            StopOrderType.StopLoss -> amount.parseDecimalOrZero() > BigDecimal.ZERO
        }
    } else {
        false
    }

    fun signIncrements(currency: Currency): CopyLimit {
        return if (currency == VndCurrency) {
            CopyAmountUi.largeAmountSteps
        } else {
            CopyAmountUi.smallAmountSteps
        }.map { value ->
            when (type) {
                StopOrderType.TakeProfit -> value
                // Stop-loss steps are negated, so a step of 5 becomes -5.
                StopOrderType.StopLoss -> value.multiply(BigDecimal.ONE.negate())
            }
        }.let { increments ->
            copy(amountIncrementValues = increments)
        }
    }
}
