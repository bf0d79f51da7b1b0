/*
 * Renders a full-width tappable tile on a rounded layer-1 surface, with an accent icon in a
 * rounded layer-2 badge above a single title line. The title is a TextRef resolved during
 * composition, and the whole tile calls onClick when tapped.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.resources.TextRef

@Composable
fun MoreItem(
    @DrawableRes icon: Int,
    title: TextRef,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after fillMaxWidth and surface in the chain, so the click area spans the
    // full tile width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .clickable { onClick() },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The 16dp horizontal and 12dp top padding precede surface, so they act as margin outside
        // the badge; the final 8dp padding sits inside it around the glyph.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .surface(AppTheme.colors.surfaceLayer2, shape = RoundedCornerShape(12.dp))
                .padding(all = 8.dp)
        )
        // The 16dp start padding matches the icon's horizontal inset so both left edges line up,
        // and the 12dp bottom mirrors the icon's top inset.
        Text(
            text = title.resolveRef(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body2,
            modifier = Modifier
                .padding(start = 16.dp, bottom = 12.dp)
        )
    }
}
