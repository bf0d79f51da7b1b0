/*
 * Renders a rounded card for a finished challenge. The card holds a caption, a bar that is always
 * drawn at full width, and the start and end timestamps beneath the bar on one row. The caller
 * supplies only the two date-times and an optional modifier, while colors and typography come from
 * AppTheme.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

/**
 * Modifier order matters here: clip comes before background so the fill is rounded, and padding
 * comes last so it insets the content rather than the colored area.
 */
@Composable
internal fun CompletedChallengeProgressBar(
    challengeStartDate: LocalDateTime,
    challengeEndDate: LocalDateTime,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .clip(RoundedCornerShape(16.dp))
        .background(AppTheme.colors.surfaceLayer1)
        .padding(
            start = 16.dp,
            top = 18.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = stringResource(R.string.challenge_completed_progress_bar_label),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.subhead1
    )
    VSpacer(14.dp)
    // A single Spacer serves as the bar, and since it has no fill fraction it always spans the
    // full width at 8 dp tall.
    Spacer(
        Modifier
            .background(
                color = AppTheme.colors.surfaceLayerPositive,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .height(8.dp)
    )
    VSpacer(4.dp)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both labels take weight 1f, so each gets half the width left after the 12 dp gap, for
        // example 148 dp each in a 308 dp row, and longer text ends in an ellipsis on one line.
        Text(
            text = challengeStartDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME_SHORT),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        HSpacer(12.dp)
        // End alignment pins the end date to the right edge, below the bar's right end.
        Text(
            text = challengeEndDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME_SHORT),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
