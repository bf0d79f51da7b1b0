/*
 * Renders a trader's monthly statistics as a card with a tab row and one bar per month. The active
 * tab chooses which list to show: profit, copying or risk. Profit values are drawn with the
 * private two-sided track, which grows left or right from a center divider depending on the sign.
 * Investor counts and risk levels use the shared ProgressBar. The caller owns the tab state; this
 * code only reports taps through onTabChange and draws whatever tab it is given.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatToTenth
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.uikit.component.ProgressBar
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme
import java.util.Locale
import kotlin.math.abs

/**
 * Stateless card composable. Each month list and its scale come from the caller: maxProfit for
 * profit bars, maxInvestors for copying bars, and the fixed MAX_RISK for risk bars. A null
 * maxInvestors becomes a total of 0, and a null risk is drawn as level 0.
 */
@Composable
fun Statistics(
    profitStatistics: List<Statistics>,
    copyingStatistics: List<Statistics>,
    riskStatistics: List<Statistics>,
    maxProfit: Float,
    maxInvestors: Int?,
    tab: StatisticTab,
    onTabChange: (StatisticTab) -> Unit,
    onAllClick: () -> Unit,
    modifier: Modifier = Modifier
) = ProfileInfoCard(
    modifier = modifier,
    title = {
        ProfileInfoCard.TitleWithAllButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.statistics),
            onClick = onAllClick
        )
    },
    content = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The isSelected lambda is remembered per tab, so TabRow gets the same lambda instance
        // across recompositions until the selected tab changes.
        TabRow(
            tabs = StatisticTab.entries,
            isSelected = remember(tab) { { it == tab } },
            tabTitle = { it.title.resolveRef() },
            onTabClick = onTabChange
        )
        // Each content block reads the tab passed into its own lambda, not the outer parameter.
        // During a switch, the outgoing block keeps showing its old tab's list while the new one
        // animates in.
        AnimatedContent(
            targetState = tab,
            modifier = Modifier
                .fillMaxWidth()
                .borderTop(0.5.dp, AppTheme.colors.borderRegular),
            transitionSpec = enumAnimationSpec(),
            label = "statistics tab animation"
        ) { tab ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),

                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Picks the list for this block's tab. It is recomputed only when the tab or one
                // of the three list instances changes.
                val histogramData = remember(tab, profitStatistics, copyingStatistics, riskStatistics) {
                    with(tab) {
                        when (tab) {
                            StatisticTab.Profit -> profitStatistics
                            StatisticTab.Copying -> copyingStatistics
                            StatisticTab.Risk -> riskStatistics
                        }
                    }
                }
                // An empty list for the chosen tab shows a tab-specific message instead of bars.
                // The large vertical padding keeps the card from collapsing in that state.
                if (histogramData.isEmpty()) {
                    StatisticsTabEmptyMessage(
                        tab = tab,
                        modifier = Modifier
                            .padding(vertical = 108.dp, horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                } else {
                    // One bar per entry, drawn in list order; this code does no sorting. Each
                    // branch formats the entry's month with the shared month-year formatter. Only
                    // the profit branch sets the default locale on that formatter.
                    histogramData.forEach { statistics ->
                        when (tab) {
                            StatisticTab.Profit -> ProfitStatisticsBar(
                                month = statistics.month.format(
                                    UI_DATE_TIME_FORMATTER_MONTH_YEAR
                                        .withLocale(Locale.getDefault())
                                ),
                                profit = statistics.profit,
                                maxProfit = maxProfit,
                                modifier = Modifier.fillMaxWidth()
                            )

                            // The count is passed as a string and CopyingStatisticsBar parses it
                            // back to an Int for its progress value.
                            StatisticTab.Copying -> CopyingStatisticsBar(
                                modifier = Modifier.fillMaxWidth(),
                                maxInvestors = maxInvestors ?: 0,
                                month = statistics.month.format(
                                    UI_DATE_TIME_FORMATTER_MONTH_YEAR
                                ),
                                investors = statistics.investors.toString()
                            )

                            StatisticTab.Risk -> RiskStatisticsBar(
                                modifier = Modifier.fillMaxWidth(),
                                maxRisk = MAX_RISK,
                                month = statistics.month.format(
                                    UI_DATE_TIME_FORMATTER_MONTH_YEAR
                                ),
                                risk = statistics.risk ?: 0
                            )
                        }
                    }
                }
            }
        }
    }
    },
)

/**
 * A month label and a signed percentage sit above a two-sided track. The sign of profit picks one
 * color, used by both the text and the bar: positive, negative, or tertiary when exactly zero.
 */
@Composable
fun ProfitStatisticsBar(
    month: String,
    profit: Float,
    maxProfit: Float,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    val barColor = when {
        profit > 0 -> AppTheme.colors.contentPositive
        profit < 0 -> AppTheme.colors.contentNegative
        else -> AppTheme.colors.contentTertiary
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = month,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.caption1
        )
        // The formatted text is cached per profit value, so recomposing for other reasons does not
        // reformat it.
        val profitText = remember(profit) { "${profit.formatToTenth(fractionDigits = 2)} %" }
        Text(
            text = profitText,
            style = AppTheme.typography.body2,
            color = barColor
        )
    }
    VSpacer(8.dp)
    // maxProfit is the scale for both directions. Any profit beyond plus or minus maxProfit fills
    // its whole half of the track.
    TwoSidedStatisticBarTrack(
        modifier = Modifier
            .fillMaxWidth()
            .height(12.dp),
        value = profit,
        maxValue = maxProfit,
        trackColor = AppTheme.colors.surfaceLayerTranslucent,
        barColor = barColor,
        dividerColor = AppTheme.colors.contentQuaternary
    )
}

/**
 * Draws a full-width rounded track with a colored bar starting at a thin center divider. Positive
 * values extend right and negative values extend left. The bar's length is value divided by
 * abs(maxValue), clamped to the range 0 to 1.
 */
@Composable
private fun TwoSidedStatisticBarTrack(
    value: Float,
    maxValue: Float,
    trackColor: Color,
    barColor: Color,
    dividerColor: Color,
    modifier: Modifier = Modifier
) {
    // The sign of maxValue is dropped, so a negative scale behaves the same as its positive
    // magnitude.
    val valueAbs = remember(maxValue) { abs(maxValue) }
    // Example: with maxValue 40, a value of -55 clamps to -40 and a value of 12 stays 12.
    val clampedValue = remember(value, valueAbs) { value.coerceIn(-valueAbs, valueAbs) }
    // Example: a clamped value of -10 over 40 gives a fraction of 0.25. Any value at or beyond the
    // limit gives 1.
    val fraction = remember(clampedValue, valueAbs) { abs(clampedValue) / valueAbs }
    // Positive values grow to the right of the center divider, negative ones to the left
    val onDraw: DrawScope.() -> Unit = remember(fraction, clampedValue, trackColor, barColor, dividerColor) {
        {
            // The divider is converted from dp to pixels here, inside the draw lambda, so it
            // follows the density of the current DrawScope.
            val dividerWidth = StatisticDividerWidth.toPx()
            val halfDividerWidth = dividerWidth / 2
            val cx = center.x
            val cy = center.y

            val w = size.width
            val h = size.height
            // The colored bar is half the track height, so a band of track stays visible above and
            // below it.
            val barHeight = h * STATISTIC_COLORED_LINE_HEIGHT_FRACTION

            val leftDividerX = cx - halfDividerWidth
            val rightDividerX = cx + halfDividerWidth

            // Example: width 200 px and a 2 px divider (half width 1) give (100 - 0.5) * 0.25 =
            // 24.875 px for a fraction of 0.25.
            val barLength = (w / 2f - halfDividerWidth / 2) * fraction

            val barStart: Float
            val barEnd: Float

            // Zero goes to the else branch. There barLength is 0, so barStart and barEnd are both
            // the left divider edge and the colored line has no length.
            if (clampedValue > 0) {
                barStart = rightDividerX
                barEnd = rightDividerX + barLength
            } else {
                // For a negative value the bar ends at the divider's left edge. Continuing the
                // example: 99 - 24.875 gives a start of 74.125.
                barStart = leftDividerX - barLength
                barEnd = leftDividerX
            }

            // The track is drawn first so the bar, caps and divider paint over it. Its stroke
            // width equals the full height, so the round caps give the track pill-shaped ends.
            drawLine(
                color = trackColor,
                start = Offset(0f, cy),
                end = Offset(w, cy),
                strokeWidth = h,
                cap = StrokeCap.Round
            )

            // This line has no cap argument, so its end at the divider stays flat. Rounding comes
            // only from the arc drawn at the outer end.
            drawLine(
                color = barColor,
                start = Offset(barStart, cy),
                end = Offset(barEnd, cy),
                strokeWidth = barHeight
            )

            // A filled half circle as tall as the bar is added at the outer end only. Zero matches
            // neither branch, so no cap is drawn.
            when {
                clampedValue > 0 -> {
                    val radius = barHeight / 2
                    // Starting at 270 degrees and sweeping 180 fills the right half of the circle
                    // centered on barEnd, which rounds the tip of a rightward bar.
                    drawArc(
                        color = barColor,
                        startAngle = 270f,
                        sweepAngle = 180f,
                        useCenter = true,
                        topLeft = Offset(barEnd - radius, cy - radius),
                        size = Size(barHeight, barHeight)
                    )

                }

                clampedValue < 0 -> {
                    val radius = barHeight / 2
                    // Starting at 90 degrees and sweeping 180 fills the left half of the circle
                    // centered on barStart, which rounds the tip of a leftward bar.
                    drawArc(
                        color = barColor,
                        startAngle = 90f,
                        sweepAngle = 180f,
                        useCenter = true,
                        topLeft = Offset(barStart - radius, cy - radius),
                        size = Size(barHeight, barHeight)
                    )
                }
            }

            // The divider is drawn last so it stays visible over any bar. It is a short horizontal
            // stroke spanning the divider width, three quarters of the track height thick.
            drawLine(
                color = dividerColor,
                start = Offset(leftDividerX, cy),
                end = Offset(rightDividerX, cy),
                strokeWidth = h * STATISTIC_DIVIDER_HEIGHT_FRACTION
            )
        }
    }
    Canvas(modifier, onDraw)
}

/**
 * The investor count arrives as a string and is shown as-is. It must also parse as a decimal Int,
 * because toInt() below throws NumberFormatException otherwise.
 */
@Composable
fun CopyingStatisticsBar(
    month: String,
    investors: String,
    maxInvestors: Int,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = month,
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentTertiary
        )
        Text(
            text = investors,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentSecondary
        )
    }
    VSpacer(8.dp)
    // Progress is measured against maxInvestors. A total of 0 comes from a null maxInvestors in
    // the caller.
    ProgressBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp),
        total = maxInvestors,
        progress = investors.toInt(),
        backgroundColor = AppTheme.colors.surfaceLayerTranslucent,
        progressColor = AppTheme.colors.contentAccent
    )
}

/**
 * A month label and a RiskLevel indicator sit above a progress bar. The bar's color depends on the
 * risk band.
 */
@Composable
fun RiskStatisticsBar(
    month: String,
    risk: Int,
    maxRisk: Int,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            text = month,
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentTertiary
        )
        RiskLevel(level = risk, size = RiskLevelSize.M)
    }
    VSpacer(8.dp)
    // Bands: 0 to 3 is accent, 4 to 6 is warning, and 7 or more is negative. Negative levels fall
    // to else and also get accent. For example, a risk of 5 is drawn in the warning color.
    val progressBarColor = when (risk) {
        in 0..3 -> AppTheme.colors.contentAccent
        in 4..6 -> AppTheme.colors.contentWarning
        in 7..Int.MAX_VALUE -> AppTheme.colors.contentNegative
        else -> AppTheme.colors.contentAccent
    }
    ProgressBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp),
        total = maxRisk,
        progress = risk,
        backgroundColor = AppTheme.colors.surfaceLayerTranslucent,
        progressColor = progressBarColor
    )
}

/**
 * Public scale for risk bars, passed by Statistics as the progress bar total for every risk entry.
 */
const val MAX_RISK = 10
/**
 * Height of the colored bar as a fraction of the track height.
 */
private const val STATISTIC_COLORED_LINE_HEIGHT_FRACTION = 0.5f
/**
 * Thickness of the center divider stroke as a fraction of the track height.
 */
private const val STATISTIC_DIVIDER_HEIGHT_FRACTION = 0.75f
/**
 * Horizontal span of the center divider. Each side's bar starts at one edge of it.
 */
private val StatisticDividerWidth = 1.dp
