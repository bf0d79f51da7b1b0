/*
 * Immutable value for a participant's own rating entry: account, trading figures and money
 * amounts.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class MyRating(
    val nickname: String,
    val accountNumber: Participant.AccountNumber,
    val profit: Double,
    val risk: Long,
    val leverage: Long,
    val equity: Money,
    val balance: Money,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val rating: Long?,
    val ratingTypeTime: ContestTypeTime?,
    val prize: Money?,
)
