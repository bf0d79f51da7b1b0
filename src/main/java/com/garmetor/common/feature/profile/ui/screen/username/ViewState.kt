package com.garmetor.common.feature.profile.ui.screen.username

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

/**
 * applyButtonEnabled starts false and stays false until a non-empty username arrives.
 */
@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val applyButtonEnabled: Boolean = false,
)
