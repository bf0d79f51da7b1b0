/*
 * Holds one immutable piece of screen state, the form's ContentLoadState, which starts as
 * NotStarted.
 */
package com.garmetor.common.feature.auth.ui.screen.password.set

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
