/*
 * Holds the screen's state: the form's content load state, which starts as NotStarted, and whether
 * applying is enabled, which defaults to off.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.username

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState internal constructor(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val applyButtonEnabled: Boolean = false,
)
