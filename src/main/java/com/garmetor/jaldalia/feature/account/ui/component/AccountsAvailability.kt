/*
 * Draws a clickable rounded card with an icon, a one-line title, a subtitle and a chevron, then a
 * divider, a progress bar and a text counter of current against total. AccountsAvailability lays
 * out the card and passes the same current and total to ProgressBar, to rememberLineColor for the
 * bar's colour, and to the counter text. The surface modifier on the outer column carries onClick,
 * so the whole card is clickable, not only the chevron.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R as TR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProgressBar
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AccountsAvailability(
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    current: Int,
    total: Int,
    onClick: () -> Unit
) {
    // Theme colours and typography are read once here and shared by every child of the card.
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // The surface comes before the padding, so the rounded background and click area also cover
    // the 16dp vertical padding; children are spaced 12dp apart and centred.
    Column(
        modifier = Modifier
            .surface(shape = RoundedCornerShape(16.dp), color = colors.surfaceLayer1, onClick = onClick)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The 36dp box gets its own layer-2 rounded background, and the 8dp padding leaves
            // 20dp for the drawable; a null contentDescription means accessibility services treat
            // it as decorative.
            Icon(
                modifier = Modifier
                    .size(36.dp)
                    .surface(shape = RoundedCornerShape(12.dp), color = colors.surfaceLayer2)
                    .padding(8.dp),
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = colors.contentAccent,
            )
            // weight(1f) gives this column all width left between the two icons, so a long title
            // ellipsizes on one line instead of pushing the chevron out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = typography.body1,
                    color = colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The subtitle has no maxLines, so it can wrap; the row's Top alignment then keeps
                // both icons level with the title.
                Text(
                    text = subtitle,
                    style = typography.caption1,
                    color = colors.contentSecondary,
                )
            }
            // A 24dp box with 4dp padding draws the chevron at 16dp.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                painter = painterResource(R.drawable.ic_chevron_forward_24),
                contentDescription = null,
                tint = colors.contentTertiary,
            )
        }
        HorizontalDivider()
        // fillMaxWidth before the horizontal padding insets the 8dp-high bar 16dp from each side,
        // lining it up with the header row.
        ProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .padding(horizontal = 16.dp),
            progress = current,
            total = total,
            progressColor = rememberLineColor(current, total),
            backgroundColor = colors.surfaceLayerTranslucent,
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(TR.string.opened_accouts_counter_title),
                style = typography.caption1,
                color = colors.contentTertiary,
                overflow = TextOverflow.Ellipsis,
            )
            WSpacer()
            // The counter is built from the raw numbers, for example "1/3", with no localized
            // formatting.
            Text(
                text = "$current/$total",
                style = typography.caption1,
                color = colors.contentTertiary,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// Negative once the limit is reached, warning when more than half is used.
@Composable
private fun rememberLineColor(current: Int, total: Int): Color {
    val colors = AppTheme.colors

    // Recomputed when current, total or the theme's colours change.
    val color = remember(current, total, colors) {
        when {
            // The branches are checked in order. With total 3, a current of 3 or more gives
            // negative, 2 gives warning because 3 < 4, and 1 gives positive because 3 < 2 fails.
            // With total 0 and current 0, the first branch already gives negative.
            current >= total -> colors.contentNegative
            total < current * 2 -> colors.contentWarning
            else -> colors.contentPositive
        }
    }

    return color
}

@Preview
@Composable
private fun AccountsAvailabilityPreview() =
    PreviewColumn(backgroundColor = Color.White) {
        // With 1 of 3, the preview shows the positive bar colour and the counter "1/3".
        AccountsAvailability(
            title = "Title",
            subtitle = "Subtitle",
            iconRes = R.drawable.ic_chevron_forward_24,
            current = 1,
            total = 3,
            onClick = {},
        )
    }
