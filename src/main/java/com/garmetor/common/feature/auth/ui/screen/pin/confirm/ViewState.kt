/*
 * Immutable snapshot of the PIN confirm screen: digits entered, progress and mismatch-error flags.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.confirm

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val currentCode: String = "",
    val showProgressBar: Boolean = false,
    val showCodeMismatchError: Boolean = false,
)
