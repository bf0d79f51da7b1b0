/*
 * Binds a form Input to the shared TextField. It takes the displayed value, keyboard type, label,
 * helper text, length counter, enabled and read-only flags, and error flag from the input. Every
 * edit is passed through the visual transformation's filter before it reaches onValueChange, so
 * the caller receives transformed text rather than the raw keystrokes. The field is fixed to one
 * line.
 */
package com.garmetor.common.feature.finances.ui.component.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.helperText
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

@Composable
fun InputField(
    input: Input,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    valueFormatter: ((String) -> String)? = null,
    trailingIcon: @Composable (RowScope.(Dp) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The formatter changes only what is shown. A null formatter shows input.value.text
        // unchanged, and nothing here writes the formatted string back into the input.
        val value = valueFormatter?.invoke(input.value.text) ?: input.value.text

        // Phone fields get the phone keyboard; numeric rules switch to the number keyboard.
        val keyboardOptions = when (input.attribute) {
            FormField.Attribute.Phone -> KeyboardOptions(keyboardType = KeyboardType.Phone)
            else -> KeyboardOptions.Default.copy(
                keyboardType = if (input.rules.any { it is Rule.StringRule.Numeric }) {
                    KeyboardType.Number
                } else {
                    KeyboardType.Text
                }
            )
        }

        // The same visualTransformation is used for display and in the onValueChange filter. If it
        // inserts separators, they also appear in the string passed back, and that string comes
        // back as input.value.text.
        TextField(
            value = value,
            onValueChange = { string ->
                onValueChange(visualTransformation.filter(AnnotatedString(string)).text.text)
            },
            enabled = input.enabled,
            readOnly = input.readOnly,
            label = input.label,
            placeholder = placeholder,
            supportingText = input.helperText(),
            counter = input.maxLength,
            trailingIcon = trailingIcon,
            isError = input.hasError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = 1,
            backgroundColor = AppTheme.colors.surfaceLayer1
        )
    }
}
