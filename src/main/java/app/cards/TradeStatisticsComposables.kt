/*
 * Renders rows of trade statistics in Compose. Each row puts a secondary-coloured label beside an
 * emphasized value and draws a full-width bar underneath. The bar is either a ProgressIndicator
 * for integer progress and ranks, or proportionBar, which clamps a signed float and hands a
 * fraction plus the signed value to an IndicatorDrawer. Colours come from localTextStyle and text
 * styles from typography during composition. statisticsPanel instead pairs a sheet header that
 * forwards onClose with tab content built from the day, week and month lists.
 */
package app.cards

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.copy.config.MainTab
import app.filters.ui.IndicatorDrawer
import app.locale.formatPercent
import app.sheets.SheetHeader
import app.ui.compose2.FixedSpacer
import app.ui.compose2.IconSize
import app.ui.compose2.ProgressIndicator
import app.ui.compose2.RiskLevelBadge
import app.ui.drawing.DrawContent
import app.ui.theme.ThemeTextStyles.localTextStyle
import app.ui.theme.ThemeTypography.typography
import kotlin.math.abs

val StatisticsBaseSize = 1.dp

/** Label and value in one row above a progress bar. */
@Composable
fun weightedStatRow(
    label: String,
    valueText: String,
    progress: Int,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label takes all remaining width through weight(1f), so the value text keeps its
            // natural width after it, with 12dp of padding between the two.
            Text(
                text = label,
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = localTextStyle.current.textSecondary,
                style = typography.current.body,
            )

            Text(
                text = valueText,
                color = localTextStyle.current.textPrimary,
                style = typography.current.bodyEmphasized,
            )
        }
        FixedSpacer(8.dp)

        // valueText must hold a plain integer such as "42", because toInt throws
        // NumberFormatException for text like "42%".
        ProgressIndicator(
            progress,
            valueText.toInt(),
            trackColor = localTextStyle.current.progressTrack,
            indicatorColor = localTextStyle.current.success,
            modifier = Modifier.fillMaxWidth().height(8.dp)
        )
    }
}

/** Label and formatted value coloured by its sign, above a bar proportional to [maximum]. */
@Composable
fun colorCodedChangeRow(
    label: String,
    value: Float,
    maximum: Float,
    modifier: Modifier,
) {
    Column(
        modifier
    ) {
        // The sign picks one colour that both the value text and the bar fill use: 0.5 gives
        // positive and -0.2 gives negative, while 0 or NaN (where both comparisons are false) fall
        // to textSecondary.
        val changeColor = when {
            value > 0f -> localTextStyle.current.positive
            value < 0f -> localTextStyle.current.negative
            else       -> localTextStyle.current.textSecondary
        }

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = localTextStyle.current.textSecondary,
                style = typography.current.body,
            )

            // Keyed on value, so formatPercent runs again only when the value changes and not on
            // every recomposition.
            val percentWithSign = remember(value) {
                formatPercent(
                    value = value,
                )
            }

            Text(
                text = percentWithSign,
                color = changeColor,
                style = typography.current.bodyEmphasized,
            )
        }

        FixedSpacer(8.dp)

        // The bar gets the same maximum and sign colour, with its cap coloured neutral, and at
        // 12dp it is taller than the 8dp bars of the other rows.
        proportionBar(
            value = value,
            maxValue = maximum,
            trackColor = localTextStyle.current.progressTrack,
            fillColor = changeColor,
            capColor = localTextStyle.current.neutral,
            Modifier.fillMaxWidth().height(12.dp)
        )

    }
}

/** Label with a risk badge, above a bar out of 10 coloured by [rank]. */
@Composable
fun rankedValueRow(
    label: String,
    rank: Int,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                text = label,
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = localTextStyle.current.textSecondary,
                style = typography.current.body,
            )
            RiskLevelBadge(rank, IconSize.Medium)
        }
        FixedSpacer(8.dp)
        // Colour buckets work like this: rank 2 gives success, 5 gives warning and 8 gives
        // negative, while a negative rank matches none of the ranges and falls through to success.
        ProgressIndicator(
            max = 10,
            value = rank,
            trackColor = localTextStyle.current.progressTrack,
            indicatorColor = when {
                rank in 0..3 -> localTextStyle.current.success
                rank in 4..6 -> localTextStyle.current.warning
                rank in 7..Int.MAX_VALUE -> localTextStyle.current.negative
                else -> localTextStyle.current.success
            },
            modifier = Modifier.fillMaxWidth().height(8.dp)
        )
    }
}

/** Header slot above tabbed statistics content. */
@Composable
fun statisticsPanel(
    dayItems: List<Any>,
    weekItems: List<Any>,
    monthItems: List<Any>,
    fontSize: Float,
    colorRes: Int?,
    tab: MainTab,
    onTabSelected: (MainTab) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier
) {
    // StatisticsTabContent returns a function that the trailing () invokes at once, so its content
    // is emitted inside the second slot, and colorRes is passed on as counterIconRes.
    TwoSlotRow(
        first = { SheetHeader(onClose = onClose) },
        second = {
            StatisticsTabContent(
                tab = tab,
                onTabSelected = onTabSelected,
                dayItems = dayItems,
                weekItems = weekItems,
                monthItems = monthItems,
                fontSize = fontSize,
                counterIconRes = colorRes,
            )()
        },
        modifier = modifier
    )
}

/** Bar for [value] clamped to the range of +/- [maxValue]. */
@Composable
fun proportionBar(
    value: Float,
    maxValue: Float,
    trackColor: Color,
    fillColor: Color,
    capColor: Color,
    modifier: Modifier
) {
    // Taking the absolute value keeps -maxAbs no greater than maxAbs, so coerceIn below cannot
    // receive an inverted range and throw.
    val maxAbs   = remember (maxValue) { abs(maxValue) }
    val clamped  = remember (value, maxAbs) { value.coerceIn(-maxAbs, maxAbs) }
    // For example, value -15 with maxValue 10 clamps to -10 and gives fraction 1.0, and value 3
    // gives 0.3. A maxValue of 0 makes this 0/0, which is NaN for Float.
    val fraction = remember (clamped, maxAbs) { abs(clamped) / maxAbs }

    // Reverse the visual for RTL
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // The graphicsLayer is appended after the caller's modifier, so the mirror flips only the
    // drawn bar about its own centre and leaves its layout position unchanged.
    val directionModifier = modifier.graphicsLayer(scaleX = if (isRtl) -1f else 1f)

    DrawContent(
        modifier = directionModifier,
        remember(trackColor, fraction, clamped, fillColor, capColor) {
            IndicatorDrawer(
                fraction = fraction,
                signedValue = clamped,
                trackColor = trackColor,
                fillColor = fillColor,
                capColor = capColor
            )
        }
    )
}
