/*
 * Immutable screen state holding just the load state LceContent shows, starting at NotStarted.
 */
package com.garmetor.common.feature.registration.ui.screen.sumsub

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val loadingState: ContentLoadState = ContentLoadState.NotStarted,
)
