/*
 * Renders a decorated text input: TextInputField keeps a remembered TextFieldValue for a
 * caller-owned String and hands it to ValueInputField. ValueInputField resolves colors and text
 * style, then hosts a BasicTextField whose decorationBox is IconLabelRow. IconLabelRow paints the
 * container background and an optional bottom indicator line, then lays out an optional leading
 * icon, the placeholder and the editable text. ValueInputField passes one interactionSource to
 * both the BasicTextField and IconLabelRow, so the indicator color is resolved from the same
 * interactions as the field itself.
 */
package app.common.util

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Leading icon width and height in dp; it is converted with .dp where used.
 */
const val iconSize: Float = 20f
/**
 * Horizontal space in dp between the leading icon and the text area.
 */
const val iconGap: Float = 8f

@Composable
fun IconLabelRow(
    innerTextField: @Composable () -> Unit,
    colors: AccountMode,
    textStyle: TextStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: String?,
    maxLines: Int,
    cornerRadius: Dp,
    leadingIconRes: Int?,
    showIndicator: Boolean
) {
    // The two false arguments are fixed, so the indicator color varies only with enabled and with
    // the interactions shared with the text field.
    val indicatorColor = colors.indicatorColor(enabled, false, false, interactionSource).value
    // Disabled fields use the separate disabled container color; the shape below is rectangular
    // when cornerRadius is zero or negative.
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    Row(
        modifier = modifier
            .background(
                rememberUpdatedState(containerColor).value,
                if (cornerRadius > 0.dp) RoundedCornerShape(cornerRadius) else RectangleShape
            )
            .drawBehind {
                // Runs in drawBehind after the background, so the line sits under the icon and
                // text but over the container fill.
                if (showIndicator) {
                    val strokeWidth = 1.dp.toPx()
                    // Centers the stroke half a stroke above the bottom edge so it stays inside
                    // the bounds; at density 2 the stroke is 2px and y = height - 1, covering
                    // height-2 to height.
                    val y = size.height - strokeWidth / 2
                    drawLine(indicatorColor, Offset(0f, y), Offset(size.width, y), strokeWidth)
                }
            }
            .padding(start = InputHorizontalPadding, end = InputHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon resource neither the icon nor its spacer is added, so the text area starts
        // right at the horizontal padding.
        if (leadingIconRes != null) {
            Icon(
                painter = painterResource(leadingIconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize.dp),
                tint = colors.current(enabled).value
            )
            Spacer(Modifier.width(iconGap.dp))
        }
        // weight(1f) gives the text area all width left after the icon and spacer.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // Placeholder and field share this Box; the placeholder is drawn first, so the
            // editable text lies on top of it.
            if (placeholder != null) {
                Text(
                    text = placeholder,
                    color = colors.current(enabled).value,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = maxLines,
                    style = textStyle
                )
            }
            // A decorationBox must call innerTextField exactly once, otherwise the editable text
            // is not shown.
            innerTextField()
        }
    }
}

@Composable
fun ValueInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    placeholder: String?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int,
    minHeight: Dp,
    containerColor: Color,
    cornerRadius: Dp,
    leadingIconRes: Int?,
    showIndicator: Boolean
) {
    Column(modifier = modifier) {
        // Colors are resolved here and passed down, so IconLabelRow uses the same object for the
        // indicator, icon tint and placeholder.
        val colors = inputColors(false, containerColor)
        val typography = inputTypography()
        val textColor = if (enabled) colors.textColor else colors.disabledTextColor
        // Only the field's own style gets the resolved text color; the decoration receives the
        // plain typography style and sets its placeholder color itself.
        val textStyle = typography.textStyle.copy(color = rememberUpdatedState(textColor).value)
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
        ) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.testTag(""),
                enabled = enabled,
                readOnly = false,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = maxLines == 1,
                maxLines = maxLines,
                minLines = minLines,
                visualTransformation = visualTransformation,
                onTextLayout = null,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(rememberUpdatedState(colors.cursorColor).value),
                decorationBox = { innerTextField ->
                    IconLabelRow(
                        innerTextField = innerTextField,
                        colors = colors,
                        textStyle = typography.textStyle,
                        interactionSource = interactionSource,
                        modifier = Modifier.heightIn(min = minHeight),
                        enabled = enabled,
                        // The placeholder is only shown while nothing has been typed
                        placeholder = if (value.text.isEmpty()) placeholder else null,
                        maxLines = maxLines,
                        cornerRadius = cornerRadius,
                        leadingIconRes = leadingIconRes,
                        showIndicator = showIndicator
                    )
                }
            )
        }
    }
}

@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    placeholder: String?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minLines: Int = 1,
    maxLines: Int,
    minHeight: Dp,
    containerColor: Color,
    cornerRadius: Dp,
    leadingIconRes: Int?,
    showIndicator: Boolean
) {
    // Remembered once per call site so selection and composition survive recomposition; the text
    // itself is replaced by the caller's value on the next line.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = value)) }
    // The caller's String always wins for the text, while cursor and selection come from the last
    // edit stored in state.
    val textFieldValue = textFieldValueState.value.copy(text = value)
    // Re-created whenever the caller passes a new value, which resets the baseline used to detect
    // text changes.
    val lastTextValue = remember(value) { mutableStateOf(value) }
    // Keeps the internal selection state while reporting only text changes to the caller
    val onTextFieldValueChange = remember(lastTextValue, onValueChange) {
        { newValue: TextFieldValue ->
            textFieldValueState.value = newValue
            // Cursor moves or selection changes keep the same text and are not reported; typing
            // "a" into "ab" gives "aab", which differs and is reported.
            val textChanged = lastTextValue.value != newValue.text
            // Updated before the callback, so a second event with the same text before the caller
            // responds is not reported again.
            lastTextValue.value = newValue.text
            if (textChanged) {
                onValueChange(newValue.text)
            }
        }
    }
    // Receives the merged value and the filtering callback instead of the raw String.
    ValueInputField(
        value = textFieldValue,
        onValueChange = onTextFieldValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        minLines = minLines,
        maxLines = maxLines,
        minHeight = minHeight,
        containerColor = containerColor,
        cornerRadius = cornerRadius,
        leadingIconRes = leadingIconRes,
        showIndicator = showIndicator
    )
}
