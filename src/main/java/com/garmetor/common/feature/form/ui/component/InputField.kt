/*
 * Renders one form input as a text field and, when enabled, a checklist of its public string rules
 * beneath it. InputField reads the input's attribute and rules to choose the keyboard type, text
 * direction and line limit. It also wraps the caller's onChange so phone values lose their spaces
 * before reaching it. PublicValidationRules checks each rule against the current text and shows a
 * filled or empty icon next to the rule message. The input state is held by the caller; this code
 * only reads it and reports edits through onChange.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.helperText
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

private const val SPACE_CHAR = ' '

@Composable
fun InputField(
    input: Input,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Phone numbers are passed on without spaces
        val onValueChanged = remember(input, onChange) {
            { newValue: String ->
                if (input.attribute == FormField.Attribute.Phone) {
                    // Only the plain space character is removed, so tabs and other whitespace pass
                    // through. Example: typing "+1 555 01" sends "+155501" to onChange, and the
                    // field then shows whatever the caller stores in input.value.text.
                    newValue.filterNot { char -> char == SPACE_CHAR }
                        .let(onChange)
                } else {
                    onChange(newValue)
                }
            }
        }
        // Phone gets the phone keyboard. Any other attribute gets a number keyboard if any rule is
        // Rule.StringRule.Numeric or the attribute is PurseNumber, and a text keyboard otherwise.
        val keyboardOptions = when (input.attribute) {
            FormField.Attribute.Phone -> KeyboardOptions(
                keyboardType = KeyboardType.Phone
            )
            else ->
                KeyboardOptions.Default.copy(
                    keyboardType = if (input.rules.any { it is Rule.StringRule.Numeric })
                        KeyboardType.Number
                    else if (input.attribute == FormField.Attribute.PurseNumber)
                        KeyboardType.Number
                    else KeyboardType.Text
                )
        }
        // Lines run from a minimum of 1 to a maximum of 1 for every attribute except LowDorvaRel,
        // whose maximum is Int.MAX_VALUE, so only that field can grow vertically.
        TextField(
            value = input.value.text,
            onValueChange = onValueChanged,
            enabled = input.enabled,
            readOnly = input.readOnly,
            label = input.label,
            supportingText = input.helperText(),
            counter = input.maxLength,
            isError = input.hasError,
            keyboardOptions = keyboardOptions,
            minLines = 1,
            backgroundColor = AppTheme.colors.surfaceLayer1,
            layoutDirection = when (input.attribute) {
                // These four attributes are forced left-to-right; for all others null is passed
                // and the direction is left to TextField.
                FormField.Attribute.Phone,
                FormField.Attribute.Email,
                FormField.Attribute.Login,
                FormField.Attribute.PurseNumber -> LayoutDirection.Ltr
                else -> null
            },
            maxLines = if (input.attribute != FormField.Attribute.LowDorvaRel) 1 else Int.MAX_VALUE
        )
        // Only publicRules are listed, not necessarily every entry in input.rules. The 8dp spacer
        // separates the checklist from the field.
        if (input.rulesValidationEnabled) {
            VSpacer(8.dp)
            PublicValidationRules(
                value = input.value.text,
                rules = input.publicRules
            )
        }
    }
}

@Composable
fun PublicValidationRules(
    value: String,
    rules: List<Rule.StringRule>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        for (item in rules) {
            // Because value and item are the keys, satisfied is recomputed only when the text or
            // that rule changes.
            val isValid = remember(value, item) { item.satisfied(value) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Validity decides both the drawable and its tint. The rule message also serves as
                // the icon's content description.
                Icon(
                    painter = painterResource(
                        id = if (isValid)
                            R.drawable.ic_checklist_circle_solid_16
                        else R.drawable.ic_checklist_circle_empty_16
                    ),
                    contentDescription = item.message,
                    tint = if (isValid)
                        AppTheme.colors.accentPrimary
                    else AppTheme.colors.contentTertiary
                )
                HSpacer(8.dp)
                // Unmet rules use contentTertiary for the text, the same colour as their icon
                // tint.
                Text(
                    text = item.message,
                    color = if (isValid)
                        AppTheme.colors.contentPrimary
                    else AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.caption1
                )
            }
        }
    }
}
