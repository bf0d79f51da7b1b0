/*
 * Renders a search input with a flat background and a single bottom border line, built on
 * BasicTextField. The String overload keeps a remembered TextFieldValue, so cursor and selection
 * survive recomposition while the caller holds only plain text. It then forwards to the
 * TextFieldValue overload. That overload resolves colors and typography and passes a decoration
 * lambda to BasicTextField. SearchFieldDecoration stacks the background, bottom line, horizontal
 * padding, placeholder and the editable text inside one Box.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/**
 * Wraps BasicTextField's inner text field. The placeholder is shown whenever it is non-null, so
 * the caller decides visibility by passing null once text exists.
 */
@Composable
private fun SearchFieldDecoration(
    innerTextField: @Composable () -> Unit,
    colors: TextFieldColors,
    textStyle: TextStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    // Colors come from the shared TextFieldColors, so border, background and placeholder follow
    // the enabled flag of the surrounding field.
    val borderColor = colors.borderColor(enabled, false, false, interactionSource).value
    val containerColor by colors.backgroundColor(enabled = enabled)

    // Modifier order matters here. The background and drawWithContent come before padding, so the
    // fill and the bottom line span the full width, padding included.
    Box(
        modifier = modifier
            .background(
                color = containerColor,
                shape = RectangleShape
            )
            .drawWithContent {
                // Bottom border line under the field
                drawLine(
                    color = borderColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height)
                )
                // The line is drawn at y = size.height before the content, so any text that
                // reaches the bottom edge paints over it.
                drawContent()
            }
            .padding(start = DefaultHorizontalPadding, end = DefaultHorizontalPadding),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Both children use the Box's CenterStart alignment and overlap. The placeholder is
        // emitted first, so it sits underneath the editable text.
        if (placeholder != null) {
            Text(
                text = placeholder,
                color = colors.placeholderColor(enabled = enabled).value,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = textStyle
            )
        }
        // Emitted last, so the cursor and typed text draw above the placeholder.
        innerTextField()
    }
}

/**
 * Adapts a plain String value to the TextFieldValue overload. onValueChange fires only when the
 * text itself changes.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    tag: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Dp = DefaultContentHeight,
    backgroundColor: Color = AppTheme.colors.surfaceBackground
) {
    // This state is remembered without a key, so the selection and composition from the last edit
    // persist across recompositions.
    var textFieldValueState by remember {
        mutableStateOf(TextFieldValue(text = value))
    }

    // The caller's value always decides the text. Only the selection and composition are taken
    // from the internal state.
    val textFieldValue = textFieldValueState.copy(text = value)

    // Keyed on value, so this resets to the caller's text whenever the caller supplies a new
    // string. Comparison then starts from what the caller last passed.
    var lastTextValue by
    remember(value) {
        mutableStateOf(value)
    }

    SearchTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState = newTextFieldValueState

            val stringChangedSinceLastInvocation = lastTextValue != newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text

            if (stringChangedSinceLastInvocation) {
                // Cursor moves and selection changes keep the same text, so they only update
                // internal state. Example: typing "a" into "" makes "a" differ from "", so
                // onValueChange("a") runs. Tapping to move the cursor leaves "a" unchanged, so no
                // call is made.
                onValueChange(newTextFieldValueState.text)
            }
        },
        tag = tag,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        minLines = minLines,
        maxLines = maxLines,
        minHeight = minHeight,
        backgroundColor = backgroundColor
    )
}

/**
 * Hands value and onValueChange straight to BasicTextField, so the caller owns all state here.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    tag: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Dp = DefaultContentHeight,
    backgroundColor: Color = AppTheme.colors.surfaceBackground
) {
    // isError is fixed to false, so the colors never take an error variant. backgroundColor
    // becomes the container fill used by the decoration.
    val colors = textFieldColors(
        isError = false,
        containerColor = backgroundColor
    )

    val typography = textFieldTypography()
    // The first positional argument of TextStyle.copy is color, so the typed text takes textColor
    // for the current enabled state.
    val bodyTextStyle = typography.bodyTextStyle.copy(
        colors.textColor(enabled = enabled).value
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box adds 2.dp above and below and fills the width. singleLine is derived from
        // maxLines == 1. The placeholder is passed only while value.text is empty and uses the
        // uncolored bodyTextStyle, because placeholderColor sets its color. Its height is at least
        // minHeight through heightIn.
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
            content = {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.testTag(
                        tag = tag ?: ""
                    ),
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = bodyTextStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = maxLines == 1,
                    maxLines = maxLines,
                    minLines = minLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(
                        value = colors.cursorColor(isError = false).value
                    ),
                    decorationBox = { innerTextField ->
                        SearchFieldDecoration(
                            innerTextField = innerTextField,
                            colors = colors,
                            textStyle = typography.bodyTextStyle,
                            interactionSource = interactionSource,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = minHeight),
                            enabled = enabled,
                            placeholder = placeholder.takeIf { placeholder != null && value.text.isEmpty() },
                            maxLines = maxLines
                        )
                    }
                )
            })
    }
}
