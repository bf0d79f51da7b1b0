/*
 * Turns an (amount, balance) pair into view state by storing the amount as a formatted percentage
 * of the balance and setting showAmountError.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.hundred
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.toPercentageOf

import java.math.BigDecimal

import kotlin.Pair

internal class CopyingPercentageReducer : suspend (ViewState, Pair<BigDecimal, BigDecimal>) -> ViewState {

    override suspend fun invoke(
        state: ViewState,
        pair: Pair<BigDecimal, BigDecimal>
    ): ViewState {
        // Order matters: the first value of the pair is the amount, the second the balance.
        val (amount, balance) = pair

        // toPercentageOf runs even when the balance is zero; in that case the error flag is set by
        // isZero whatever percentage comes back.
        val percentage = amount.toPercentageOf(balance)

        return state.copy(
            amountPercent = percentage.formatPercent(),
            // Error when the amount exceeds the whole balance or there is no balance
            showAmountError = percentage > hundred || balance.isZero(),
        )
    }
}
