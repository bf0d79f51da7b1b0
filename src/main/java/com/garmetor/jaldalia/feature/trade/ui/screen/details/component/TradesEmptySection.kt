/*
 * Renders an empty-state card: a rounded surface holding a header row with a one-line title and a
 * pill badge, a subtitle below it, and an optional action supplied by the caller. Vertical gaps
 * come from explicit spacers rather than from the arrangement, so each gap is fixed. The 32 dp gap
 * before the action appears only when an action is passed.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller's modifier is applied before the surface and padding, so any size or outer padding
 * from the caller sits outside the rounded background.
 */
@Composable
fun TradesEmptySection(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    action: @Composable (() -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 16.dp),
    ) {
        VSpacer(height = 8.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
        ) {
            // A long title is cut to one line and ends in an ellipsis.
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            HSpacer(width = 8.dp)
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .surface(
                        color = AppTheme.colors.surfaceLayerTranslucent,
                        shape = CircleShape,
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            ) {
                // The badge text is a constant rather than a parameter, so every instance shows 0.
                Text(
                    text = ZERO_STRING,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead2,
                )
            }
        }
        VSpacer(height = 16.dp)
        Text(
            text = subtitle,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        // Without an action, the subtitle is followed directly by the 16 dp bottom spacer.
        if (action != null) {
            VSpacer(height = 32.dp)
            action.invoke()
        }
        VSpacer(height = 16.dp)
    }
}

private const val ZERO_STRING = "0"
