/*
 * Immutable bundle of two Boolean flags, a BalanceStatus and an isVerified flag that may be null.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class QuateVelStatus(
    val needTraderQuestionnaire: Boolean,
    val needUserName: Boolean,
    val needBalanceStatus: BalanceStatus,
    val isVerified: Boolean?,
)
