/*
 * Holds the screen's state, which is just content load progress and starts as not started.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val loadingState: ContentLoadState = ContentLoadState.NotStarted,
)
