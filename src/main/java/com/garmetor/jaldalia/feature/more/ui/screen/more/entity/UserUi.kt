/*
 * Carries the user details the More screen displays, including the bring-a-friend flag and amount.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class UserUi(
    val displayName: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val verificationStatus: User.VerificationStatus?,
    val isBringFriendAvailableSection: Boolean,
    val bringFriendAmount: Money,
    val zone: User.Zone,
)
