/*
 * Draws a one-line horizontal divider with a text label in the middle, for use between groups of
 * chat messages. Two thin lines fill the space on either side of the label.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun DateDivider(
    label: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both line boxes have weight 1f, so the Row measures the label first and splits the
        // leftover width equally between them. Example: in a 360dp row, an 80dp label plus 32dp of
        // padding leaves 248dp, so each line is 124dp and the label stays centred.
        Box(
            modifier = Modifier
                .weight(weight = 1f)
                .height(height = 0.5.dp)
                .background(color = AppTheme.colors.borderRegular)
        )

        // maxLines 1 with ellipsis makes a long label truncate instead of wrapping. The 16dp
        // horizontal padding keeps a gap between the label and both lines.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentQuaternary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption1
        )

        Box(
            modifier = Modifier
                .weight(weight = 1f)
                .height(height = 0.5.dp)
                .background(color = AppTheme.colors.borderRegular)
        )
    }
}
