/*
 * Renders one profile-settings form field from an Input entity as the uikit TextField inside a
 * centered Column. The Input supplies the text, enabled and read-only flags, label, max length
 * shown as the counter, error state and rule list, while helperText() gives the supporting line.
 * Edits are not stored here but passed as raw strings to onValueChange, so the caller must update
 * the Input for the shown text to change. The secondary label sits as trailing text in secondary
 * content color.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.helperText
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun FormInputField(
    input: Input,
    onValueChange: (String) -> Unit,
    secondaryLabel: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        with(input) {
            TextField(
                value = value.text,
                onValueChange = onValueChange,
                enabled = enabled,
                readOnly = readOnly,
                label = label,
                supportingText = helperText(),
                counter = maxLength,
                isError = hasError,
                // Numeric rules switch the keyboard to digits
                keyboardOptions =
                    KeyboardOptions.Default.copy(
                        keyboardType =
                            if (rules.any { it is Rule.StringRule.Numeric }) {
                                // One Numeric rule is enough whatever else the list holds; e.g. a
                                // list with Numeric anywhere gives the number keyboard, while an
                                // empty list falls through to Text.
                                KeyboardType.Number
                            } else {
                                KeyboardType.Text
                            },
                    ),
                maxLines = 1,
                backgroundColor = AppTheme.colors.surfaceLayer1,
                trailingIcon = {
                    Text(
                        text = secondaryLabel,
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentSecondary,
                    )
                },
            )
        }
    }
}
