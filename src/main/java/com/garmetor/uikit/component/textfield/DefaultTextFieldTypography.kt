package com.garmetor.uikit.component.textfield

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Text styles of a text field
 *
 * @param bodyTextStyle text style for user input text placed into a text field
 * @param labelTextStyle text style of the label text
 * @param helperTextStyle text style of the helper text
 * @param counterTextStyle text style of the counter text
 */
@Immutable
public data class DefaultTextFieldTypography(
    val bodyTextStyle: TextStyle,
    val labelTextStyle: TextStyle,
    val helperTextStyle: TextStyle,
    val counterTextStyle: TextStyle
)
