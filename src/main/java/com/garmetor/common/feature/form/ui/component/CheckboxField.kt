/*
 * Renders a form checkbox as a rounded, full-width surface row holding the checkbox control and an
 * HTML label, with the field's hint optionally drawn above or below it. The composable keeps no
 * state of its own: checked, enabled and error styling are all read from the Checkbox entity. A
 * tap is only reported through onChange, so the box changes only when the caller supplies an
 * updated entity.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Checkbox
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CheckboxField(
    checkbox: Checkbox,
    onChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The hint goes above the row only when it is positioned Leading and is non-empty, so an
        // empty hint leaves no stray 8dp gap.
        if (checkbox.hint.position == FormField.Hint.Position.Leading && !checkbox.hint.isEmpty()) {
            Hint(checkbox.hint)
            VSpacer(8.dp)
        }
        // The caller's modifier applies to the outer Column, while this row always fills the
        // available width with its own surface and padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checkbox.value.isChecked,
                enabled = checkbox.enabled,
                isError = checkbox.hasError,
                onClick = onChange
            )
            HtmlText(
                text = checkbox.label,
                style = AppTheme.typography.body1,
            )
        }
        // This mirrors the Leading case, except that the spacer comes before the hint so the gap
        // stays between row and hint.
        if (checkbox.hint.position == FormField.Hint.Position.Trailing && !checkbox.hint.isEmpty()) {
            VSpacer(8.dp)
            Hint(checkbox.hint)
        }
    }
}
