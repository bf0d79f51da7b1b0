/*
 * Draws a full-width separator on the translucent surface layer: a 24dp strip in the background
 * colour with rounded bottom corners, an 8dp gap, then a second 24dp background strip with rounded
 * top corners.
 */
package com.garmetor.common.feature.profile.ui.screen.username.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun SurfaceDivider() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceLayerTranslucent),
        verticalArrangement = Arrangement.spacedBy(
            space = 8.dp,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the bottom corners are clipped, so the translucent column background shows through
        // the rounded cut-outs under this strip.
        HorizontalDivider(
            modifier = Modifier.clip(
                shape = RoundedCornerShape(
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp,
                ),
            ),
            color = AppTheme.colors.surfaceBackground,
            thickness = 24.dp,
        )

        // Only the top corners are clipped, so the translucent background shows through the
        // rounded cut-outs above this strip.
        HorizontalDivider(
            modifier = Modifier.clip(
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                ),
            ),
            color = AppTheme.colors.surfaceBackground,
            thickness = 24.dp,
        )
    }
}
