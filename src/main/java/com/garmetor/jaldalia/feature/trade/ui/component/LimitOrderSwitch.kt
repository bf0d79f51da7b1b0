/*
 * Draws a stateless toggle row on a rounded surface, with a title and subtitle on the left and a
 * Switch on the right. Tapping the surface and tapping the switch both call onToggle. The switch
 * shows only the enabled value passed in, so the caller must flip that value for the switch to
 * change.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun LimitOrderSwitch(
    enabled: Boolean,
    title: String,
    subtitle: String,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The surface, with its color, shape and click handler, comes before padding. The padding
    // therefore sits inside the tappable background.
    Row(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onToggle
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the texts take the width the switch leaves free.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary
            )
            Text(
                text = subtitle,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
        }
        // checked mirrors enabled only; a tap calls onToggle and does not change checked by
        // itself.
        Switch(
            checked = enabled,
            onClick = onToggle
        )
    }
}
