/*
 * Holds submit-screen state; the defaults mean no submission load has begun and registration is
 * not marked long.
 */
package com.garmetor.common.feature.registration.ui.screen.submit

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val isLongRegistration: Boolean = false,
)
