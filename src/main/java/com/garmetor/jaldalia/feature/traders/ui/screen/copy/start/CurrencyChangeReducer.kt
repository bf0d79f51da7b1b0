/*
 * Resets the copying config when the currency changes: it stores the new currency, restores a
 * currency-specific default amount and rebuilds the take-profit and stop-loss increments for that
 * currency.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.domain.entity.money.Currency

internal data object CurrencyChangeReducer {

    suspend operator fun invoke(
        state: ViewState,
        currency: Currency,
    ) = state.copy(
        copyingConfig = state.copyingConfig.copy(
            // Default amount depends on the account currency
            amount = if (currency == Currency.VND) {
                // Any edited amount is overwritten, so switching currency discards the user's
                // entry.
                TextFieldValue(text = "2500000")
            } else {
                TextFieldValue(text = "100")
            },
            currency = currency,
            takeProfit = state.copyingConfig.takeProfit.createAmountIncrements(currency),
            stopLoss = state.copyingConfig.stopLoss.createAmountIncrements(currency),
        ),
    )
}
