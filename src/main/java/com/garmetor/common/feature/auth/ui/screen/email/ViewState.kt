/*
 * Screen state holds only the form's load status, which starts as NotStarted.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
