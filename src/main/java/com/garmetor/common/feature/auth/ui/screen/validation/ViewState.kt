/*
 * Holds the load states of the email form and of the email validation check; both start as
 * NotStarted.
 */
package com.garmetor.common.feature.auth.ui.screen.validation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val emailValidationState: ContentLoadState = ContentLoadState.NotStarted,
)
