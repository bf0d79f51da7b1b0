package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.text.BasicTextField as FoundationTextField

/** The size of the icon slots of a field; the field's own glyphs take half of it. */
private val IconSlotSize = 24.dp

/**
 * The app's text input over a String: the [label] above a rounded row that holds the leading
 * icon, the [prefix], the text (or the [placeholder] while it is empty) and the trailing icons,
 * then the [supportingText] and, with a [counter], the text's length out of it below. [isError] turns the border and
 * the supporting text to the error colour; [decorationBox] adds content under the row.
 */
@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    label: String? = null,
    supportingText: String? = null,
    counter: Int? = null,
    prefix: String? = null,
    leadingIcon: (@Composable (Dp) -> Unit)? = null,
    trailingIcon: (@Composable RowScope.(Dp) -> Unit)? = null,
    decorationBox: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    backgroundColor: Color = AppTheme.colors.surfaceBackground,
    borderColor: Color = Color.Transparent,
    contentColor: Color = AppTheme.colors.contentPrimary,
    layoutDirection: LayoutDirection? = null,
) = FieldLayout(
    textLength = value.length, modifier = modifier, placeholder = placeholder, enabled = enabled,
    isFocused = isFocused, label = label, supportingText = supportingText, counter = counter,
    prefix = prefix, leadingIcon = leadingIcon, trailingIcon = trailingIcon, decorationBox = decorationBox,
    isError = isError, interactionSource = interactionSource, backgroundColor = backgroundColor,
    borderColor = borderColor, layoutDirection = layoutDirection,
) { textStyle, cursor ->
    FoundationTextField(
        value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(),
        enabled = enabled, readOnly = readOnly, textStyle = textStyle.copy(color = contentColor),
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = maxLines == 1,
        maxLines = maxLines, minLines = minLines, visualTransformation = visualTransformation,
        interactionSource = interactionSource, cursorBrush = SolidColor(cursor),
    )
}

/** The same field over a TextFieldValue, so the caller keeps the selection too. */
@Composable
fun BasicTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    label: String? = null,
    supportingText: String? = null,
    counter: Int? = null,
    prefix: String? = null,
    leadingIcon: (@Composable (Dp) -> Unit)? = null,
    trailingIcon: (@Composable RowScope.(Dp) -> Unit)? = null,
    decorationBox: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    backgroundColor: Color = AppTheme.colors.surfaceBackground,
    borderColor: Color = Color.Transparent,
    contentColor: Color = AppTheme.colors.contentPrimary,
    layoutDirection: LayoutDirection? = null,
) = FieldLayout(
    textLength = value.text.length, modifier = modifier, placeholder = placeholder, enabled = enabled,
    isFocused = isFocused, label = label, supportingText = supportingText, counter = counter,
    prefix = prefix, leadingIcon = leadingIcon, trailingIcon = trailingIcon, decorationBox = decorationBox,
    isError = isError, interactionSource = interactionSource, backgroundColor = backgroundColor,
    borderColor = borderColor, layoutDirection = layoutDirection,
) { textStyle, cursor ->
    FoundationTextField(
        value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(),
        enabled = enabled, readOnly = readOnly, textStyle = textStyle.copy(color = contentColor),
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = maxLines == 1,
        maxLines = maxLines, minLines = minLines, visualTransformation = visualTransformation,
        interactionSource = interactionSource, cursorBrush = SolidColor(cursor),
    )
}

@Composable
private fun FieldLayout(
    textLength: Int,
    modifier: Modifier,
    placeholder: String?,
    enabled: Boolean,
    isFocused: Boolean,
    label: String?,
    supportingText: String?,
    counter: Int?,
    prefix: String?,
    leadingIcon: (@Composable (Dp) -> Unit)?,
    trailingIcon: (@Composable RowScope.(Dp) -> Unit)?,
    decorationBox: (@Composable () -> Unit)?,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    backgroundColor: Color,
    borderColor: Color,
    layoutDirection: LayoutDirection?,
    field: @Composable (TextStyle, Color) -> Unit,
) {
    val colors = textFieldColors(isError = isError, containerColor = backgroundColor)
    val typography = textFieldTypography()
    val border = colors.borderColor(enabled, isError, isFocused, interactionSource).value
        .takeIf { isError || borderColor == Color.Transparent } ?: borderColor
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null) {
            Text(text = label, style = typography.labelTextStyle, color = AppTheme.colors.contentSecondary)
        }
        CompositionLocalProvider(LocalLayoutDirection provides (layoutDirection ?: LocalLayoutDirection.current)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = DefaultContentHeight)
                    .background(colors.backgroundColor(enabled).value, RoundedCornerShape(12.dp))
                    .border(1.dp, border, RoundedCornerShape(12.dp))
                    .padding(horizontal = DefaultHorizontalPadding, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon?.invoke(IconSlotSize)
                if (prefix != null) {
                    Text(text = prefix, style = typography.bodyTextStyle, color = colors.placeholderColor(enabled).value)
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    if (textLength == 0 && placeholder != null) {
                        Text(
                            text = placeholder,
                            style = typography.bodyTextStyle,
                            color = colors.placeholderColor(enabled).value,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    field(typography.bodyTextStyle, colors.cursorColor(isError).value)
                }
                trailingIcon?.invoke(this, IconSlotSize)
            }
        }
        decorationBox?.invoke()
        if (supportingText != null || counter != null) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = supportingText.orEmpty(),
                    style = typography.helperTextStyle,
                    color = if (isError) AppTheme.colors.contentNegative else AppTheme.colors.contentSecondary,
                    modifier = Modifier.weight(1f),
                )
                if (counter != null) {
                    Text(text = "$textLength/$counter", style = typography.counterTextStyle, color = AppTheme.colors.contentSecondary)
                }
            }
        }
    }
}
