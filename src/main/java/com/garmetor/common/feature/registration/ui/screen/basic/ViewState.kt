/*
 * Holds the screen's only state, the form's load status, which starts as NotStarted.
 */
package com.garmetor.common.feature.registration.ui.screen.basic

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
public data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
