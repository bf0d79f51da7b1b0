/*
 * Keeps the main session apart from the list of other active sessions.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions.entity

import androidx.compose.runtime.Immutable

@Immutable
data class UserSessions(
    val main: UserSession,
    val active: List<UserSession>
)
