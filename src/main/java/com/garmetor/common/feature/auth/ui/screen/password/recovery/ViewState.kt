/*
 * Holds the recovery screen's form load state, which defaults to NotStarted before any fetch.
 */
package com.garmetor.common.feature.auth.ui.screen.password.recovery

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
)
