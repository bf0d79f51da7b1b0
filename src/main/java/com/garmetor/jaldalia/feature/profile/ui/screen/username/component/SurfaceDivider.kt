/*
 * Draws a full-width separator between two surface blocks. A translucent surface-layer strip holds
 * two 24dp bands in the background color. The first band is rounded at its bottom corners and the
 * second at its top corners, with 8dp between them.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.username.component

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
fun SurfaceDivider() {

    // This column's translucent background is what shows through the clipped corners and the 8dp
    // gap, so changing it changes the look of the whole divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceLayerTranslucent),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rounding only the bottom corners makes this band close off the block above; the column
        // shows through the two cut-away corners.
        HorizontalDivider(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp,
                )
            ),
            color = AppTheme.colors.surfaceBackground,
            thickness = 24.dp,
        )
        // This mirrors the first band: rounded top corners open the next block, so the pair reads
        // as one rounded end and one rounded start.
        HorizontalDivider(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                )
            ),
            color = AppTheme.colors.surfaceBackground,
            thickness = 24.dp,
        )
    }

}
