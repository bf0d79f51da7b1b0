/*
 * Renders a card listing monthly profit percentages, each as a text row above a horizontal bar
 * centred on a divider, with gains extending right and losses extending left. StatisticsChart
 * finds the largest absolute profit across all months once and passes it to every StatisticsItem,
 * so each bar is scaled against the same maximum. StatisticsItem lays out the month label and
 * formatted percent, then hands the value and maximum to TwoSidedStatisticBarTrack, which turns
 * them into a fill ratio and draws the track, fill, end arc and divider on a Canvas, in that
 * order.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.MonthlyStatistics
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.isZero
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_MONTH_YEAR
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.compose.profitColor
import com.garmetor.uikit.theme.AppTheme

import kotlinx.collections.immutable.persistentListOf

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Month
import java.time.YearMonth

/**
 * Width of the centre divider; the canvas halves it to place the fill edges on either side of the
 * midpoint.
 */
private val StatisticDividerWidth = 1.dp
/**
 * Divider stroke as a share of the track height, so with the 8 dp track it stands 6 dp tall,
 * inside the track.
 */
private const val STATISTIC_DIVIDER_HEIGHT_FRACTION = 0.75f
/**
 * Coloured fill stroke as a share of the track height; it is also the diameter of the rounded end
 * arc.
 */
private const val STATISTIC_COLORED_LINE_HEIGHT_FRACTION = 0.5f

/**
 * Draws one row per entry, in list order, on a rounded surface. The list must be non-empty,
 * because maxOf throws NoSuchElementException on an empty collection.
 */
@Composable
internal fun StatisticsChart(
    statistics: List<MonthlyStatistics>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                ).padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Recomputed only when statistics changes. For 20.55, 0, -5.55 and 3.20 it gives 20.55, so
        // the June bar fills a full half and April fills about 0.27 of the left half.
        val maxAbsProfitPercent =
            remember(statistics) {
                statistics.maxOf { it.profitPercent.abs() }
            }
        statistics.forEach {
            StatisticsItem(
                statistics = it,
                maxAbsProfitPercent = maxAbsProfitPercent,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The sample holds positive, zero and negative values, so the preview renders the positive,
 * negative and neutral colour branches.
 */
@ThemePreviews
@Composable
private fun StatisticsChartPreview() {
    PreviewColumn {
        val statistics =
            persistentListOf(
                MonthlyStatistics(
                    month = YearMonth.of(2025, Month.JUNE),
                    profitPercent = BigDecimal("20.55"),
                    investorsCount = null,
                    riskLevel = null,
                ),
                MonthlyStatistics(
                    month = YearMonth.of(2025, Month.MAY),
                    profitPercent = BigDecimal.ZERO,
                    investorsCount = null,
                    riskLevel = null,
                ),
                MonthlyStatistics(
                    month = YearMonth.of(2025, Month.APRIL),
                    profitPercent = BigDecimal("-5.55"),
                    investorsCount = null,
                    riskLevel = null,
                ),
                MonthlyStatistics(
                    month = YearMonth.of(2025, Month.MARCH),
                    profitPercent = BigDecimal("3.20"),
                    investorsCount = null,
                    riskLevel = null,
                ),
            )

        StatisticsChart(
            statistics = statistics,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        )
    }
}

/**
 * One month: the label and signed percent on a row, with the bar below. The row and the bar both
 * use 16 dp horizontal padding, so the bar lines up under the text.
 */
@Composable
private fun StatisticsItem(
    statistics: MonthlyStatistics,
    maxAbsProfitPercent: BigDecimal,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val contentColor = AppTheme.colors.contentTertiary
            // The label takes the remaining width and ellipsizes, so the percent text always keeps
            // its full width.
            Text(
                text = statistics.month.format(UI_DATE_TIME_FORMATTER_MONTH_YEAR),
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                style = AppTheme.typography.caption1,
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = statistics.profitPercent.formatPercent(true, true),
                style = AppTheme.typography.body2,
                color = statistics.profitPercent.profitColor(contentColor),
            )
        }
        TwoSidedStatisticBarTrack(
            profitPercent = statistics.profitPercent,
            maxAbsProfitPercent = maxAbsProfitPercent,
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(8.dp),
        )
    }
}

/**
 * Draws a bar whose left half shows losses and right half shows gains, both measured outward from
 * a centre divider.
 */
@Composable
private fun TwoSidedStatisticBarTrack(
    profitPercent: BigDecimal,
    maxAbsProfitPercent: BigDecimal,
    modifier: Modifier = Modifier,
) {
    // Ratio of the absolute profit to the maximum, rounded to two decimals with HALF_UP: -5.55 /
    // 20.55 = -0.2700… gives 0.27. A zero maximum (every month zero) returns 0 rather than
    // dividing, because division by zero would throw ArithmeticException.
    val fillRatio =
        remember(profitPercent, maxAbsProfitPercent) {
            if (maxAbsProfitPercent.isZero()) {
                0f
            } else {
                profitPercent
                    .divide(maxAbsProfitPercent, 2, RoundingMode.HALF_UP)
                    .abs()
                    .toFloat()
            }
        }

    val activeColor = AppTheme.colors.surfaceLayerTranslucent
    val dividerColor = AppTheme.colors.contentQuaternary
    // Zero profit is neither positive nor negative, so it takes the divider colour and gets no end
    // arc.
    val fillColor =
        when {
            profitPercent.isPositive() -> AppTheme.colors.surfaceLayerPositive
            profitPercent.isNegative() -> AppTheme.colors.surfaceLayerNegative
            else -> dividerColor
        }

    Canvas(
        modifier = modifier,
    ) {
        val dividerHalf = (StatisticDividerWidth / 2f).toPx()
        val cx = center.x
        val cy = center.y
        val dividerLeft = cx - dividerHalf
        val dividerRight = cx + dividerHalf
        // Round caps extend half the stroke width past each end, so the track is inset by half the
        // height to stay inside the canvas.
        val capInset = size.height / 2f
        val coloredStroke = size.height * STATISTIC_COLORED_LINE_HEIGHT_FRACTION
        // Length one side's fill reaches at ratio 1. For example, width 300 px, height 8 px and
        // dividerHalf 1 px give (300 - 8 - 1) / 2 = 145.5, so a ratio of 0.27 fills about 39.3 px.
        val halfAvailable = (size.width - size.height - dividerHalf) / 2f
        val fillLength = halfAvailable * fillRatio

        // Positive fills grow rightward from the divider's right edge. Other fills start at a
        // distance measured from the left cap inset and always end at the divider's left edge.
        // With the example numbers, a ratio of 1 starts a negative fill at 4 px, the track's left
        // inner edge.
        val fillStartX =
            if (profitPercent.isPositive()) {
                dividerRight
            } else {
                halfAvailable - fillLength + capInset
            }
        val fillEndX =
            if (profitPercent.isPositive()) {
                dividerRight + fillLength
            } else {
                dividerLeft
            }

        // The background track is drawn first, at full height with round caps, so the fill and
        // divider paint over it.
        drawLine(
            color = activeColor,
            start = Offset(capInset, cy),
            end = Offset(size.width - capInset, cy),
            strokeWidth = size.height,
            cap = StrokeCap.Round,
        )

        // Fill from center toward the value end
        drawLine(
            color = fillColor,
            start = Offset(fillStartX, cy),
            end = Offset(fillEndX, cy),
            strokeWidth = coloredStroke,
            cap = StrokeCap.Butt,
        )
        // The fill uses butt caps, so its inner end sits flush against the divider, and a
        // half-circle of the fill's diameter rounds only the outer end. Angles run clockwise from
        // 3 o'clock, so 270° sweeping 180° gives the right half and 90° sweeping 180° gives the
        // left half.
        when {
            profitPercent.isPositive() -> {
                val half = coloredStroke / 2f
                drawArc(
                    color = fillColor,
                    startAngle = 270f,
                    sweepAngle = 180f,
                    useCenter = true,
                    topLeft = Offset(fillEndX - half, cy - half),
                    size = Size(coloredStroke, coloredStroke),
                )
            }
            profitPercent.isNegative() -> {
                val half = coloredStroke / 2f
                drawArc(
                    color = fillColor,
                    startAngle = 90f,
                    sweepAngle = 180f,
                    useCenter = true,
                    topLeft = Offset(fillStartX - half, cy - half),
                    size = Size(coloredStroke, coloredStroke),
                )
            }
        }

        // Drawn last so it sits on top of the fill. It is a horizontal segment one divider width
        // long and 0.75 of the track height thick, so it reads as a short vertical mark.
        val dividerStroke = size.height * STATISTIC_DIVIDER_HEIGHT_FRACTION
        drawLine(
            color = dividerColor,
            start = Offset(dividerLeft, cy),
            end = Offset(dividerRight, cy),
            strokeWidth = dividerStroke,
        )
    }
}

/**
 * signum ignores scale, so 0 and 0.00 both count as neither positive nor negative.
 */
private fun BigDecimal.isPositive(): Boolean = signum() == 1

/**
 * Together with isPositive, this leaves zero to the else branches of the colour and arc choices.
 */
private fun BigDecimal.isNegative(): Boolean = signum() == -1
