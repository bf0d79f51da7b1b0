/*
 * Pairs money with a balance, in the margin-then-balance order that ApplyPercentState
 * destructures.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money

private object MoneyBalancePair {
    suspend operator fun invoke(money: Money, balance: Balance) = Pair(money, balance)
}
