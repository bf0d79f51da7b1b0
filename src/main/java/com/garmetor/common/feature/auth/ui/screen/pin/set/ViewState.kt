/*
 * Holds the PIN-setting screen state: the code being typed, the stored first entry, the current
 * input stage, and flags for the error and the progress bar.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import androidx.compose.runtime.Immutable

@Immutable
data class  ViewState(
    val currentCode: String = "",
    val firstCode: String? = null,
    val inputStage: InputStage = InputStage.FirstInput,
    val showCodeMismatchError: Boolean = false,
    val showProgressBar: Boolean = false,
) {
    enum class InputStage {
        FirstInput, RepeatInput,
    }
}
