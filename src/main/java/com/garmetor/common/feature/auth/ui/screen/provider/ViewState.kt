/*
 * hasError is set for unhandled login failures and cleared on retry.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
data class ViewState(
    val hasError: Boolean = false,
    val errorMessage: TextRef? = null,
)
