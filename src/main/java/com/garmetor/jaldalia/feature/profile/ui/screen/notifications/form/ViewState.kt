/*
 * Immutable state of the notification form screen: a content load state that starts at NotStarted,
 * plus three Boolean flags that default to false.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.form

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
internal data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val allNotificationsEnabled: Boolean = false,
    val submitButtonEnabled: Boolean = false,
    val formWasChanged: Boolean = false,
)
