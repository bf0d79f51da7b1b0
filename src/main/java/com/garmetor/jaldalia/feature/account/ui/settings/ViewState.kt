/*
 * Screen state holding only the form's load state, which is NotStarted until the form is fetched.
 */
package com.garmetor.jaldalia.feature.account.ui.settings

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
