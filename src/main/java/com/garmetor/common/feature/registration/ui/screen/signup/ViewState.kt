/*
 * Signup screen state, made only of the form's load state, which is NotStarted until the first
 * fetch.
 */
package com.garmetor.common.feature.registration.ui.screen.signup

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
