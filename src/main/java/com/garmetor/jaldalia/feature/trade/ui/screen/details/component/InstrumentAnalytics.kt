/*
 * Provides two pieces of the instrument analytics UI: an icon renderer and a publication-date
 * formatter. AnalyticsInstrumentIcon draws one circular icon, or two overlapping circular icons
 * for a pair, with a border ring behind the top icon. With no icon, it shows a text label instead.
 * toAnalyticsPublicationDate turns a timestamp into "today" or "yesterday" text with the time, or
 * into a date-time string that includes the year only when it differs from the current year.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_TIME
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.UI_TIME_FORMATTER_HOURS_MINUTES
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.StatefulImage
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate
import java.time.LocalDateTime

@Composable
internal fun AnalyticsInstrumentIcon(
    icon: InstrumentIcon?,
    size: SeparatedIconSize,
    modifier: Modifier = Modifier,
    singleBorderColor: Color = AppTheme.colors.surfaceLayer2,
    pairBorderColor: Color = AppTheme.colors.surfaceLayer1,
) {
    if (icon != null) {
        // Half of the spacing between the two pair icons: the icons shift left and right by this
        // amount, and the start padding moves the box content so the left icon is not pushed past
        // the box edge. For example, an iconSize of 24 dp gives 6 dp.
        val pairIconOffset = (size.iconSize / 4)
        Box(
            modifier = modifier
                .size(size.boxSize)
                .padding(start = if (icon is InstrumentIcon.Pair) pairIconOffset else 0.dp),
            contentAlignment = Alignment.Center
        ) {
            when (icon) {
                is InstrumentIcon.Pair -> {
                    StatefulImage(
                        icon.first,
                        ContentScale.Crop,
                        Modifier
                            .offset(x = -pairIconOffset)
                            .size(size.pairIconSize)
                            .clip(CircleShape),
                    )
                    // Drawn after the first image, so it sits on top. Its filled circle has a
                    // radius 1.5 dp larger than the image, which shows as a ring. The clip comes
                    // after drawWithContent, so it clips only the image and leaves the ring
                    // visible.
                    StatefulImage(
                        icon.second,
                        ContentScale.Crop,
                        Modifier
                            .offset(x = pairIconOffset)
                            .drawWithContent {
                                // Border ring drawn slightly larger than the icon
                                drawCircle(
                                    color = pairBorderColor,
                                    radius = (1.5f).dp.toPx() + (this.size.minDimension / 2),
                                )
                                drawContent()
                            }
                            .size(size.pairIconSize)
                            .clip(CircleShape),
                    )
                }
                is InstrumentIcon.Single -> {
                    StatefulImage(
                        icon.url,
                        ContentScale.Fit,
                        Modifier
                            .size(size.pairIconSize)
                            .drawWithContent {
                                // This is the same ring as in the pair case, but in
                                // singleBorderColor. In this branch the box has no start padding.
                                drawCircle(
                                    color = singleBorderColor,
                                    radius = (1.5f).dp.toPx() + (this.size.minDimension / 2),
                                )
                                drawContent()
                            }
                            .clip(CircleShape),
                    )
                }
            }
        }
    } else {
        // When there is no icon, an accent-colored text label takes the icon's place.
        Text(
            text = stringResource(R.string.others),
            color = AppTheme.colors.contentAccent,
            style = AppTheme.typography.caption1,
        )
    }
}

@ReadOnlyComposable
@Composable
internal fun LocalDateTime.toAnalyticsPublicationDate(): String {
    // LocalDate.now() reads the device clock in the system default zone, so the label depends on
    // when recomposition happens.
    val current = LocalDate.now()
    // The branches are checked in order, so a value from the day before today gets the yesterday
    // label plus its hours and minutes, even if it is also in the current year.
    return when {
        toLocalDate() == current -> stringResource(R.string.today) + ", " +
            format(UI_TIME_FORMATTER_HOURS_MINUTES)
        toLocalDate() == current.minusDays(1) -> stringResource(R.string.yesterday) + ", " +
            format(UI_TIME_FORMATTER_HOURS_MINUTES)
        // Any other date in the current calendar year, earlier or later, uses the day-month-time
        // format.
        year == current.year -> format(UI_DATE_TIME_FORMATTER_DAY_MONTH_TIME)
        else -> format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME)
    }
}
