/*
 * Draws a card for a finished challenge, with a label, a bar and the start and end timestamps
 * under it. The bar takes no ratio, so it is always drawn full width in the positive surface
 * colour, whatever the two times are. Both times go through the same shared formatter and are
 * never compared, so an end time before the start time is shown as given. Colours, shapes and text
 * styles all come from AppTheme.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME_SHORT
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import java.time.LocalDateTime

@Composable
fun CompletedChallengeProgressBar(
    startTime: LocalDateTime,
    endTime: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any size or padding it sets sits outside the card. The
    // background is applied before the padding, so the 16dp rounded fill also covers the padded
    // area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                start = 16.dp,
                top = 18.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
    ) {
        Text(
            text = stringResource(R.string.challenge_completed_progress_bar_label),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary,
        )

        // This gap and the 4dp gap below space the label, the bar and the dates into three
        // separate rows.
        VSpacer(14.dp)

        // As a plain Spacer with a fixed 8dp height, it carries no progress value, so the bar
        // always reads as complete.
        Spacer(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.surfaceLayerPositive,
                    shape = RoundedCornerShape(8.dp),
                )
                .fillMaxWidth()
                .height(8.dp)
        )

        VSpacer(4.dp)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Both dates take weight 1f, so they split the width left after the 12dp gap evenly. A
            // date too long for its half is cut to one line with an ellipsis.
            Text(
                text = startTime.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME_SHORT),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )

            HSpacer(12.dp)
            // TextAlign.End pushes the end date against the card's right edge, while the start
            // date stays on the left.
            Text(
                text = endTime.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME_SHORT),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
        }
    }
}
