/*
 * Pairs the main session with the list of active sessions.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class UserSessions(
    val main: UserSession,
    val active: List<UserSession>,
)
