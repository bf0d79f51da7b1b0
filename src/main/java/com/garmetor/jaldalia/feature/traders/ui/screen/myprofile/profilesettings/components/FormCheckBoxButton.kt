/*
 * Draws a form checkbox as a rounded card row with an HTML label filling the free width and a
 * switch at the end, plus a hint below when one is set. The switch does not keep its own state: it
 * shows checkbox.value.isChecked and only calls function on a tap, so the caller must pass an
 * updated Checkbox for the switch to change.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.components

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
import com.garmetor.common.feature.form.ui.component.Hint
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun FormToggleField(checkbox: Checkbox, function: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the label all the width the switch leaves, so a long label wraps
            // instead of pushing the switch out of the row.
            HtmlText(
                text = checkbox.label,
                style = AppTheme.typography.body1,
                modifier = Modifier.weight(1f)
            )

            WSpacer()

            Switch(
                checkbox.value.isChecked,
                function,
                enabled = checkbox.enabled
            )
        }

        // The 8 dp gap and the hint are added only for a non-empty hint, so a row without one has
        // no extra space below it.
        if (!checkbox.hint.isEmpty()) {
            VSpacer(8.dp)
            Hint(checkbox.hint)
        }
    }
}
