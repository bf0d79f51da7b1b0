/*
 * Draws a full-width rounded card with a title over a subtitle on the left and a switch on the
 * right. Tapping either the card or the switch calls the same onClick. The checked state is not
 * kept here: the caller owns it and must flip it inside onClick for the switch to change.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CopySwitch(
    checked: Boolean,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so anything it sets applies outside the fill, surface and
    // padding added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts only the width the switch leaves, so long text wraps instead
        // of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = title,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
            )
            Text(
                text = subtitle,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
        }
        Switch(checked, onClick)
    }
}
