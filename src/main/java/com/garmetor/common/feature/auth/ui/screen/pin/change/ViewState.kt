/*
 * Holds the PIN-change screen state. inputStage selects the title, and its values are listed in
 * the order Title animates as forward.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val currentCode: String = "",
    val firstCode: String? = null,
    val inputStage: InputStage = InputStage.CurrentInput,
    val showCodeMismatchError: Boolean = false,
    val showProgressBar: Boolean = false,
) {

    enum class InputStage {
        CurrentInput,
        NewFirstInput,
        NewRepeatInput,
    }
}
