/*
 * Draws a contest time card with a title, a progress bar and caption texts, in one of two layouts
 * chosen by `highlighted`. Both layouts hand `ProgressBar` the complement `max - progress` against
 * `max`, not `progress` itself. The highlighted layout adds a server time-zone badge and both
 * start and end captions. The plain layout shows only a formatted end caption.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.serverTimeZone
import com.garmetor.uikit.theme.AppTheme

/**
 * `startText` is shown only when `highlighted` is true, and `showEnd` only matters when it is
 * false. `progressColor` fills the bar in both layouts.
 */
@Composable
fun ContestProgressTime(
    title: String,
    progress: Int,
    endText: String,
    startText: String,
    max: Int,
    highlighted: Boolean,
    showEnd: Boolean,
    modifier: Modifier = Modifier,
    progressColor: Color = AppTheme.colors.contentAccent,
) {
    // The highlighted card sits on `surfaceLayer1` and uses larger vertical gaps (18/14/4/20 dp).
    // The plain card uses `surfaceLayer2` and 12/16/12 dp.
    if (highlighted) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
        ) {
            VSpacer(18.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    color = AppTheme.colors.contentPrimary,
                    text = title,
                    style = AppTheme.typography.subhead1,
                )
                HSpacer(8.dp)
                // The title and the time-zone badge share one row, so the badge follows the
                // title's width rather than the card's right edge.
                TimeZone()
            }
            VSpacer(14.dp)
            // The bar value is inverted: with max = 60 and progress = 15, the bar receives 45 of
            // 60. The horizontal padding comes after `fillMaxWidth`, so the bar is inset by 16 dp,
            // matching the text rows.
            ProgressBar(
                progress = max - progress,
                total = max,
                backgroundColor = AppTheme.colors.surfaceLayerTranslucent,
                progressColor = progressColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .padding(horizontal = 16.dp),
            )
            VSpacer(4.dp)
            // The fixed 16 dp spacers at both ends keep the start and end captions aligned with
            // the padded bar.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                HSpacer(16.dp)
                Text(
                    color = AppTheme.colors.contentSecondary,
                    text = startText,
                    style = AppTheme.typography.caption1,
                )
                WSpacer()
                Text(
                    color = AppTheme.colors.contentSecondary,
                    text = endText,
                    style = AppTheme.typography.caption1,
                )
                HSpacer(16.dp)
            }
            VSpacer(20.dp)
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.surface(
                color = AppTheme.colors.surfaceLayer2,
                shape = RoundedCornerShape(16.dp)
            )
        ) {
            VSpacer(12.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This row puts the title and the end caption together. The outer 16 dp spacers
                // match the bar's horizontal padding.
                HSpacer(16.dp)
                Text(
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body2,
                    text = title,
                )
                WSpacer()
                Text(
                    color = AppTheme.colors.contentTertiary,
                    text = if (showEnd)
                        stringResource(R.string.contests_progressBar_end, endText)
                    else endText,
                    style = AppTheme.typography.caption1,
                )
                HSpacer(16.dp)
            }
            VSpacer(16.dp)
            // This gets the same inverted value as the highlighted layout, so both layouts fill
            // the bar identically for the same inputs.
            ProgressBar(
                progress = max - progress,
                total = max,
                backgroundColor = AppTheme.colors.surfaceLayerTranslucent,
                progressColor = progressColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .padding(horizontal = 16.dp),
            )
            VSpacer(12.dp)
        }
    }
}

/**
 * Shows the `serverTimeZone()` text as a small rounded badge on `surfaceLayer2`. The surface is
 * applied before the 4 dp padding, so the padding falls inside the badge background.
 */
@Composable
private fun TimeZone(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer2,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 4.dp),
        color = AppTheme.colors.contentTertiary,
        text = serverTimeZone(),
        style = AppTheme.typography.caption1
    )
}
