/*
 * Holds immutable screen state; the form's load status defaults to not started.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted
)
