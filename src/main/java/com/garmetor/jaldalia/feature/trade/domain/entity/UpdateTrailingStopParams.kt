/*
 * Trailing-stop update request with the same fields as TrailingStop, minus the activated flag.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.AccountId

import java.math.BigDecimal

/**
 * Instances are compared by value through data-class equals.
 */
@Immutable
data class UpdateTrailingStopParams(
    val accountId: AccountId,
    val order: TradeOrder,
    val points: Int,
    val extreme: BigDecimal,
)
