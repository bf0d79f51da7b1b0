package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/** Space between a field's edge and its content. */
val DefaultHorizontalPadding: Dp = 16.dp

/** The least height of a field's input row. */
val DefaultContentHeight: Dp = 48.dp

/** The colours of a text field, by its state. */
@Immutable
class TextFieldColors(
    private val text: Color,
    private val disabledText: Color,
    private val placeholder: Color,
    private val container: Color,
    private val border: Color,
    private val focusedBorder: Color,
    private val errorBorder: Color,
    private val cursor: Color,
    private val errorCursor: Color,
) {
    @Composable
    fun textColor(enabled: Boolean): State<Color> = rememberUpdatedState(if (enabled) text else disabledText)

    @Composable
    fun placeholderColor(enabled: Boolean): State<Color> = rememberUpdatedState(if (enabled) placeholder else disabledText)

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color> = rememberUpdatedState(container)

    @Composable
    fun cursorColor(isError: Boolean): State<Color> = rememberUpdatedState(if (isError) errorCursor else cursor)

    /** The error colour wins over focus; a disabled field keeps the plain border. */
    @Composable
    fun borderColor(
        enabled: Boolean,
        isError: Boolean,
        isFocused: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> border
                isError -> errorBorder
                isFocused || focused -> focusedBorder
                else -> border
            }
        )
    }
}

/** The theme's text field colours; with [isError] the border is in the error colour at rest too. */
@Composable
fun textFieldColors(
    isError: Boolean = false,
    containerColor: Color = AppTheme.colors.surfaceBackground,
): TextFieldColors = TextFieldColors(
    text = AppTheme.colors.contentPrimary,
    disabledText = AppTheme.colors.contentTertiary,
    placeholder = AppTheme.colors.contentTertiary,
    container = containerColor,
    border = if (isError) AppTheme.colors.contentNegative else AppTheme.colors.borderRegular,
    focusedBorder = AppTheme.colors.borderAccent,
    errorBorder = AppTheme.colors.contentNegative,
    cursor = AppTheme.colors.contentAccent,
    errorCursor = AppTheme.colors.contentNegative,
)

/** The theme's text field styles. */
@Composable
fun textFieldTypography(): DefaultTextFieldTypography = DefaultTextFieldTypography(
    bodyTextStyle = AppTheme.typography.body1,
    labelTextStyle = AppTheme.typography.subhead2,
    helperTextStyle = AppTheme.typography.caption1,
    counterTextStyle = AppTheme.typography.caption1,
)
