/*
 * Derives amount display state from the entered amount, the account and its balance: the amount as
 * a percent of available funds, an error when it exceeds 100 percent or nothing is available, plus
 * the account's read-only flag and currency.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.common.domain.entity.Balance
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.hundred
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.account.domain.entity.Account

import java.math.BigDecimal

internal data object BalancePercentReducer {

    suspend operator fun invoke(
        state: ViewState,
        triple: Triple<BigDecimal, Account, Balance>,
    ): ViewState {
        val (amount, account, balance) = triple

        val availableAmount = balance.available.value.toBigDecimal()
        // Negative available funds count as zero, which also raises the amount error.
        val availableAmountNonNegative = availableAmount.coerceAtLeast(BigDecimal.ZERO)

        val percent = amount.toPercentageOf(availableAmountNonNegative)

        return state.copy(
            amountPercent = percent.formatPercent(),
            showAmountError = percent > hundred || availableAmountNonNegative.isZero(),
            accountIsReadOnly = account.readOnly,
            currency = account.currency,
        )
    }
}
