/*
 * Combines a new trade volume and the current balance into the view state. It sets the volume's
 * share of the available balance as a formatted percent, stores the volume as the trade cost, and
 * flags whether the volume goes over the available funds.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.toPercentageOf

object BalancePairReducer {
    suspend operator fun invoke(
        state: ViewState,
        pair: Pair<Money, Balance>
    ): ViewState {
        val (newVolume, balance) = pair
        val newVolumePercent = newVolume.value.toBigDecimal()
            .toPercentageOf(balance.available.value.toBigDecimal())
            .formatPercent()
        return state.copy(
            amountPercent = newVolumePercent,
            tradeCost = newVolume,
            tradeCostExceedsBalance = newVolume.value > balance.available.value
        )
    }
}
