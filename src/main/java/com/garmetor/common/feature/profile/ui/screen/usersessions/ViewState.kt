/*
 * Holds one immutable snapshot of the sessions screen state: how far loading has got, the loaded
 * sessions, and which single sessions are marked active or ending.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSessions
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Every field has a default, so ViewState() gives the starting state: loading not started, no
 * sessions, and allSessionsEnd false.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val sessions: UserSessions? = null,
    val activeSession: UserSession? = null,
    val endingSession: UserSession? = null,
    val allSessionsEnd: Boolean = false,
)
