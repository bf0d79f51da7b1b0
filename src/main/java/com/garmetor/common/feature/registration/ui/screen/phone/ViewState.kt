/*
 * Screen state holds only the form's load state, which is NotStarted by default and replaced by
 * copy in ChangePhoneViewModel.
 */
package com.garmetor.common.feature.registration.ui.screen.phone

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
