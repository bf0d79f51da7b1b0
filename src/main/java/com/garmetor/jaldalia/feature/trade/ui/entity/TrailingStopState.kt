/*
 * Keeps the trailing stop field's text and whether the stop is enabled.
 */
package com.garmetor.jaldalia.feature.trade.ui.entity

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.trade.domain.entity.trailingStopMin
import com.garmetor.uikit.component.textfield.toBigDecimal

@Immutable
data class TrailingStopState(
    val value: TextFieldValue,
    val isChecked: Boolean,
) {
    /**
     * Computed once at construction by converting the text to BigDecimal; it flags values below
     * trailingStopMin whether or not isChecked is set.
     */
    val isError: Boolean = value.toBigDecimal() < trailingStopMin
}
