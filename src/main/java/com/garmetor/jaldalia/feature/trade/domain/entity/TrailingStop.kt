/*
 * Immutable value describing a trailing stop on one account's order.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.AccountId

import java.math.BigDecimal

/**
 * Data-class equality compares BigDecimal scale, so an extreme of 1.0 differs from 1.00.
 */
@Immutable
data class TrailingStop(
    val accountId: AccountId,
    val order: TradeOrder,
    val points: Int,
    val extreme: BigDecimal,
    val activated: Boolean,
)
