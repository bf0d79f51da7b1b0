/*
 * Pairs a held Money amount with a boolean saying whether a hold informer applies.
 */
package com.garmetor.common.feature.finances.domain.entity

import com.garmetor.common.domain.entity.money.Money

data class AmountOnHold(
    val amount: Money,
    val hasHoldInformer: Boolean,
)
