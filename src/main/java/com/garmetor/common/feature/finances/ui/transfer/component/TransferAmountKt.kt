/*
 * Renders the amount field of a transfer form from a form Input and reports edits to the caller.
 * Each keystroke is passed through filterAmount before onAmountChanged, so the caller receives a
 * normalized decimal string. The field shows input.value.text, so it displays only what the caller
 * stores back. The keyboard type comes from the input's attribute and rules, and an optional
 * suffix is shown as trailing text.
 */
package com.garmetor.common.feature.finances.ui.transfer.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.garmetor.common.feature.finances.ui.component.transformation.AmountVisualTransformation
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

@Composable
fun TransferAmount(
    input: Input,
    suffix: String?,
    onAmountChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        val value = input.value.text
        val enabled = input.enabled
        val readOnly = input.readOnly
        // Only an Error validation state supplies a message; any other state leaves supportingText
        // null.
        val validationState = input.externalValidation as? FormField.ValidationState.Error
        val errorMessage = validationState?.message
        val placeholder = stringResource(R.string.transfer_amount_placeholder)
        val maxLength = input.maxLength
        // The red styling comes from hasError, which is a separate property from the error message
        // above.
        val hasError = input.hasError
        val visualTransformation = AmountVisualTransformation()
        val keyboardOptions = when (input.attribute) {
            FormField.Attribute.Phone -> KeyboardOptions(keyboardType = KeyboardType.Phone)
            else -> {
                // A non-Phone input with a Numeric rule gets the number keyboard; without such a
                // rule it gets the text keyboard.
                val hasNumeric = input.rules.any { rule -> rule is Rule.StringRule.Numeric }
                KeyboardOptions.Default.copy(
                    keyboardType = if (hasNumeric) KeyboardType.Number else KeyboardType.Text
                )
            }
        }
        val backgroundColor = AppTheme.colors.surfaceLayer1

        // The field keeps no text of its own, so the filtered text shows only after the caller
        // updates input.
        TextField(
            value = value,
            onValueChange = { newValue: String ->
                onAmountChanged(filterAmount(newValue))
            },
            enabled = enabled,
            readOnly = readOnly,
            label = null,
            placeholder = placeholder,
            supportingText = errorMessage,
            counter = maxLength,
            trailingIcon = { _ ->
                if (suffix != null) {
                    // When suffix is null the trailing slot is composed but stays empty.
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            text = suffix,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            },
            isError = hasError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            minLines = 1,
            backgroundColor = backgroundColor
        )
    }
}

// Keeps digits and separators, turns commas into dots and drops every dot after the first one.
private fun filterAmount(value: String): String {
    val filteredChars = buildString {
        value.forEach { char ->
            if (char.isDigit() || char == '.' || char == ',') {
                append(char)
            }
        }
    }
    val normalized = filteredChars.replace(',', '.')
    val dotIndex = normalized.indexOf('.')

    return buildString {
        normalized.forEachIndexed { index, char ->
            when {
                // Without a dot the text is kept whole, so empty input returns an empty string.
                dotIndex == -1 -> append(char)
                index <= dotIndex -> append(char)
                // Continuing the example, later dots are skipped and the digits after them are
                // kept, giving "1.234".
                char != '.' -> append(char)
            }
        }
    }
}
