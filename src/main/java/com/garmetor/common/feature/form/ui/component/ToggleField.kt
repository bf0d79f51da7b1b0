/*
 * Renders a Checkbox entity as a rounded row with an HTML label and a switch, plus an optional
 * hint underneath. The switch only mirrors checkbox.value.isChecked. A tap calls onCheckedChange
 * with no argument, so the caller decides the new value, and the switch moves only when it
 * receives an updated Checkbox.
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
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/* ---------------------------------- CHECK BOX -------------------------------------------------------------*/

@Composable
internal fun ToggleField(
    checkbox: Checkbox,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the label all width left after the switch and the 16dp gap, so
            // long text wraps and the switch stays at the end.
            HtmlText(
                text = checkbox.label,
                modifier = Modifier.weight(weight = 1f),
                style = AppTheme.typography.body1
            )
            // The click carries no new value, so a caller that ignores it leaves the switch
            // unchanged.
            Switch(
                checked = checkbox.value.isChecked,
                onClick = onCheckedChange,
                enabled = checkbox.enabled
            )
        }
        // The spacer sits inside this check, so an empty hint adds no 8dp gap below the row.
        if (!checkbox.hint.isEmpty()) {
            VSpacer(8.dp)
            Hint(checkbox.hint)
        }
    }
}
