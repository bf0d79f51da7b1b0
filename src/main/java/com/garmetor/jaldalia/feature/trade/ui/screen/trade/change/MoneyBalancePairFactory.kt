/*
 * Puts a new volume and a balance into a Pair in the order that BalancePairReducer destructures
 * it.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money

object MoneyBalancePairFactory {
    suspend operator fun invoke(
        newVolume: Money,
        balance: Balance
    ): Pair<Money, Balance> {
        return (newVolume to balance)
    }
}
