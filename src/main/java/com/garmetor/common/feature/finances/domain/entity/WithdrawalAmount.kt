/*
 * Pairs the amount on hold, optional hold details and the money available.
 */
package com.garmetor.common.feature.finances.domain.entity

import com.garmetor.common.domain.entity.money.Money

data class WithdrawalAmount(
    val holdAmount: AmountOnHold,
    val holdInformation: HoldInformation?,
    val availableAmount: Money
)
