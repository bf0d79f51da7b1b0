/*
 * Renders the caption line under a form field, choosing between a validation error message and the
 * field's hint depending on the validation state.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.form.domain.entity.FormField.Hint
import com.garmetor.common.feature.form.domain.entity.FormField.ValidationState
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun FormFieldHint(state: ValidationState, hint: Hint) {
    // An error message replaces the hint entirely. Every other validation state falls through to
    // the hint branch below.
    when (state) {
        is ValidationState.Error -> {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.message,
                color = AppTheme.colors.contentNegative,
                style = AppTheme.typography.caption2,
            )
        }

        else -> {
            // Hint text uses the same full width and caption style as the error text, with a
            // tertiary rather than a negative colour.
            when (hint) {
                is Hint.Text -> {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = hint.value,
                        color = AppTheme.colors.contentTertiary,
                        style = AppTheme.typography.caption2,
                    )
                }

                is Hint.RuleSet -> {
                    // Rule sets show no hint text
                }
            }
        }
    }
}
