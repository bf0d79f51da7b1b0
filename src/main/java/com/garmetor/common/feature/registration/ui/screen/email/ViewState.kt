/*
 * Holds the email screen's state, a form load status that starts as NotStarted.
 */
package com.garmetor.common.feature.registration.ui.screen.email

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted
)
