/*
 * Holds the screen's form load state, which defaults to NotStarted before the form is fetched.
 */
package com.garmetor.common.feature.profile.ui.screen.passwordchanging

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
