/*
 * Holds the profile data shown for a chat participant.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId

/**
 * Every field except id, username and isTrader is nullable and may be missing for a user.
 */
@Immutable
data class ChatUser(
    val id: UserId,
    val username: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val isTrader: Boolean,
    val fullName: String?,
    val profitPercent: Float?,
)
