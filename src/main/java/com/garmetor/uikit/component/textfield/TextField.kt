/*
 * Wraps BasicTextField in two overloads, one for a plain String and one for a TextFieldValue,
 * which forward almost every argument unchanged. Each builds its own Row for the trailing slot,
 * holding up to three items in this order: a clear button, the caller's trailing icon and an error
 * icon. The TextFieldValue overload also reads focus from its interactionSource to choose the
 * border color. A preview at the end renders six String-based configurations.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * In the String overload, isFocused is only the caller's flag and is not derived from
 * interactionSource, so it alone decides whether the clear button hides, and the border always
 * uses borderColor. The default onClear sends an empty string through onValueChange, so the field
 * clears only if the caller feeds that back into value.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    label: String? = null,
    supportingText: String? = null,
    prefix: String? = null,
    counter: Int? = null,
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
    showClearButton: Boolean = true,
    onClear: () -> Unit = { onValueChange("") },
) = BasicTextField(
    modifier = modifier,
    value = value,
    onValueChange = onValueChange,
    placeholder = placeholder,
    enabled = enabled,
    isFocused = isFocused,
    label = label,
    supportingText = supportingText,
    counter = counter,
    prefix = prefix,
    leadingIcon = leadingIcon,
    trailingIcon = { iconSize ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four conditions must hold. For example, value "Text" with enabled true,
            // isFocused false and the default showClearButton shows the button, while an empty
            // value, a disabled field or isFocused true hides it; readOnly is not checked.
            if (showClearButton && enabled && value.isNotEmpty() && !isFocused) {
                // The button gets half the slot size, so an iconSize of 24.dp gives 12.dp, and
                // onClear is its click action.
                TrailingClearButton(
                    size = iconSize / 2,
                    onClick = onClear,
                )
            }
            // The icon is called with the Row as receiver, so the caller can use RowScope
            // modifiers, and it gets the full iconSize rather than the halved one. A 4.dp gap
            // separates it from its neighbours.
            trailingIcon?.invoke(this, iconSize)
            // The error icon follows isError only while the field is enabled, so a disabled field
            // in error shows none, although isError is still passed on to BasicTextField below.
            if (enabled && isError) {
                // Sized at iconSize / 2 like the clear button and always placed last in the Row.
                TrailingErrorIcon(
                    size = iconSize / 2,
                )
            }
        }
    },
    decorationBox = decorationBox,
    readOnly = readOnly,
    isError = isError,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    minLines = minLines,
    maxLines = maxLines,
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    contentColor = contentColor,
    layoutDirection = layoutDirection,
)

/**
 * Same as the String overload except that the border switches to focusedBorderColor while
 * interactionSource reports focus. Because focusedBorderColor defaults to borderColor, the border
 * changes only if the caller sets it. The default onClear sends a fresh TextFieldValue(), which
 * drops the text and resets the selection too.
 */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    label: String? = null,
    supportingText: String? = null,
    prefix: String? = null,
    counter: Int? = null,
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
    focusedBorderColor: Color = borderColor,
    showClearButton: Boolean = true,
    onClear: () -> Unit = { onValueChange(TextFieldValue()) },
) = BasicTextField(
    modifier = modifier,
    value = value,
    onValueChange = onValueChange,
    placeholder = placeholder,
    enabled = enabled,
    isFocused = isFocused,
    label = label,
    supportingText = supportingText,
    counter = counter,
    prefix = prefix,
    leadingIcon = leadingIcon,
    trailingIcon = { iconSize ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only value.text is tested, and the button still keys off the isFocused parameter,
            // not the focus state that drives the border below.
            if (showClearButton && enabled && value.text.isNotEmpty() && !isFocused) {
                TrailingClearButton(
                    size = iconSize / 2,
                    onClick = onClear,
                )
            }
            trailingIcon?.invoke(this, iconSize)
            // Same rule as the String overload: no error icon while disabled.
            if (enabled && isError) {
                TrailingErrorIcon(
                    size = iconSize / 2,
                )
            }
        }
    },
    decorationBox = decorationBox,
    readOnly = readOnly,
    isError = isError,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    minLines = minLines,
    maxLines = maxLines,
    backgroundColor = backgroundColor,
    // The border takes focusedBorderColor while the field holds the focus.
    borderColor = if (interactionSource.collectIsFocusedAsState().value) focusedBorderColor else borderColor,
    contentColor = contentColor,
    layoutDirection = layoutDirection,
)

/**
 * Each case passes a no-op onValueChange, so typing or clearing never changes what is shown. Case
 * 1 has an empty value and so no clear button. Cases 2 to 5 show one because isFocused defaults to
 * false, and case 4 only restates the default; case 6 turns it off.
 */
@ThemePreviews
@Composable
private fun TextFieldPreview() = PreviewColumn {
    // 1. States
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = "",
        onValueChange = {},
        placeholder = "Placeholder",
    )
    // 2. With Label
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = "Text",
        onValueChange = {},
        label = "Label",
    )
    // 3. With Supporting Text
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = "Text",
        onValueChange = {},
        label = "Label",
        supportingText = "Bottom of the field",
    )
    // 4. With Clear Button
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = "Text",
        onValueChange = {},
        label = "Label",
        showClearButton = true,
    )
    // 5. With Prefix
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = "12345",
        onValueChange = {},
        prefix = "+1",
    )
    // 6. With Counter
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = "12345",
        onValueChange = {},
        counter = 100,
        showClearButton = false,
    )
}
