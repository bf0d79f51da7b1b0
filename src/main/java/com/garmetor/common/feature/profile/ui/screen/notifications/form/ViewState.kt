/*
 * Immutable UI state for the notifications form: its load status, an all-notifications flag, and
 * submit-enabled and changed flags.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.form

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val allNotificationsEnabled: Boolean = false,
    val submitButtonEnabled: Boolean = false,
    val formWasChanged: Boolean = false,
)
