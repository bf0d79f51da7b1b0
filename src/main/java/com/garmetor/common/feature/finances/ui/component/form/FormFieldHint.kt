/*
 * Shows the caption line under a form field: the error message when validation failed, otherwise
 * the field's text hint, and nothing for a rule-set hint.
 */
package com.garmetor.common.feature.finances.ui.component.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.uikit.theme.AppTheme

@Composable
fun FormFieldHint(
    state: FormField.ValidationState,
    hint: FormField.Hint
) {
    // An error always takes priority: its message replaces the hint, whatever kind of hint the
    // field has.
    if (state is FormField.ValidationState.Error) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.message,
            color = AppTheme.colors.contentNegative,
            style = AppTheme.typography.caption2
        )
    } else {
        when (hint) {
            is FormField.Hint.Text -> Text(
                modifier = Modifier.fillMaxWidth(),
                text = hint.value,
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.caption2
            )
            // Rule sets are not shown as a hint here.
            is FormField.Hint.RuleSet -> Unit
        }
    }
}
