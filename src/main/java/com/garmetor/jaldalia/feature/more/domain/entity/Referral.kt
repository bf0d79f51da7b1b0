/*
 * Immutable record of one referred user: registration time, optional avatar, name, deposit and
 * trading flags, and a Money amount.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.money.Money

import java.time.LocalDateTime

@Immutable
data class Referral(
    val regDate: LocalDateTime,
    val avatarUrl: String?,
    val avatarName: String?,
    val userName: String,
    val isDeposited: Boolean,
    val isTrading: Boolean,
    val amount: Money
)
