/*
 * Lays out one settings-style row: a tinted leading icon, a title with an optional subtitle
 * stacked beneath it, and a trailing forward chevron, all vertically centred. The row adds no
 * click handling of its own, so any interaction must come from the caller's modifier. The flat
 * flag only changes how the leading icon is drawn.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ForwardButton(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
    flat: Boolean = true,
    subtitle: String? = null,
) {
    // spacedBy(12.dp) puts a 12dp gap between every pair of children, including the HSpacer
    // children at each end, so the edge margin is the spacer plus that gap.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        HSpacer(16.dp)
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
            modifier = if (flat) {
                Modifier
            } else {
                // Surface comes before padding in the chain, so the 8dp padding lies inside the
                // rounded layer-2 background around the icon.
                Modifier
                    .surface(AppTheme.colors.surfaceLayer2, shape = RoundedCornerShape(12.dp))
                    .padding(all = 8.dp)
            }
        )
        // weight(1f) gives this column all width left over after the icons and spacers, which
        // keeps the chevron pinned to the trailing edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(titleRes),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
            // A null subtitle drops both the text and its 4dp gap, so a title-only row has no
            // empty space under the title.
            if (subtitle != null) {
                VSpacer(4.dp)
                Text(
                    text = subtitle,
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )
            }
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
        )
        HSpacer(16.dp)
    }
}
