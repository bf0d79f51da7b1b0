/*
 * Renders a fixed-layout summary card with an icon, a caption label, a one-line value and a
 * one-line change text. The caller supplies every string already formatted, plus `isPositive`,
 * which picks the colour of the change text. The whole card invokes `onClick` when tapped.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun LeaderCard(
    label: String,
    value: String,
    change: String,
    iconBinding: SeparatedIcon?,
    isPositive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is the last modifier in the chain, so the surface and the clickable area extend over
    // the 16dp by 12dp inset and only the content is pushed inward. `widthIn` sets only a 120dp
    // minimum, so the card can grow wider for long values.
    Column(
        modifier = modifier
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .widthIn(min = 120.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SeparatedIcon(
            icon = iconBinding,
            size = SeparatedIconSize.M
        )

        VSpacer(12.dp)

        Text(
            text = label,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )

        VSpacer(4.dp)

        // With no overflow setting, a value too long for one line is clipped rather than
        // ellipsized.
        Text(
            text = value,
            maxLines = 1,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )

        // The colour comes only from `isPositive` and never from the text itself, so `change =
        // "+2%"` with `isPositive = false` is still drawn in the negative colour.
        Text(
            text = change,
            maxLines = 1,
            color = if (isPositive) AppTheme.colors.contentPositive else AppTheme.colors.contentNegative,
            style = AppTheme.typography.caption1,
        )
    }
}
