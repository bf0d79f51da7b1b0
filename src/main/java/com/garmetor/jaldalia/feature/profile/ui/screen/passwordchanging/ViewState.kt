/*
 * Holds the screen's only state, the form's load state, which starts as NotStarted.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.passwordchanging

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
