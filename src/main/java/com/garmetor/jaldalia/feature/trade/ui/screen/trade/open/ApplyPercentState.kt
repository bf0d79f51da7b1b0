/*
 * Takes a margin and balance pair, stores the margin and its formatted percentage of available
 * funds, and flags when the margin exceeds what is available.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.core.domain.formatter.formatPercent

private object ApplyPercentState {
    suspend operator fun invoke(
        state: ViewState,
        percent: Pair<Money, Balance>
    ): ViewState {
        val (margin, balance) = percent

        return state.copy(
            percentState = margin.value.toBigDecimal().toPercentageOf(balance.available.value.toBigDecimal())
                .formatPercent(),
            marginState = margin,
            notEnoughFunds = margin.value > balance.available.value,
        )
    }
}
