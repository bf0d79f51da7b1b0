/*
 * Draws one list row for a Signal: an instrument icon, a title and time column, and a
 * right-aligned status made of two colored bars over a text label. SessionItem lays out the row
 * and hands the bars to SessionStatusIndicator, which picks each bar's color from the
 * recommendation's enum ordinal and draws it with DeviceIcon. Colors and text styles come from the
 * theme composition locals, so the row follows whatever theme encloses it.
 */
package app.session.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.IconSpacing
import components.drawInstrumentBlock
import format.formatTitle
import app.market.Signal
import app.market.SignalDirection
import app.screens.ScreenLambda
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui2.SignalsUtil
import uikit.background
import uikit.resolveText
import util.convertShape
import util.timeFormatter

/**
 * Despite its name, this draws a flat 32 by 6 dp bar. RoundedCornerShape(25) is a percent of the
 * shorter side, so the corners round by 1.5 dp.
 */
@Composable
fun DeviceIcon(color: Color) {
    Box(
        modifier = Modifier
            .size(32.dp, 6.dp)
            .background(color, RoundedCornerShape(25)),
    )
}

@Composable
fun SessionItem(signal: Signal, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // The icon gets the CardShape border only when isFavorite is set. Otherwise null
            // leaves it unbordered.
            drawInstrumentBlock(
                icon = convertShape(signal.icon),
                size = IconSpacing.Regular,
                border = if (signal.isFavorite) CardShape else null,
            )
        }

        // Weight 1 gives this column all the width left after the icon and the status column,
        // which pushes the status to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = formatTitle(signal.title),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            Text(
                text = signal.dateTime.format(timeFormatter()),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            SessionStatusIndicator(
                direction = signal.recommendation,
                modifier = Modifier.height(15.dp),
            )
            // The label comes from the same recommendation as the bars, so the text and the colors
            // change together.
            Text(
                text = SignalsUtil.recommendationLabel(signal.recommendation).resolveText(),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}

@Composable
fun SessionStatusIndicator(direction: SignalDirection, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // First bar: faded tint for the leaning levels, neutral in the middle.
        val topColor = when (direction.ordinal) {
            // Colors follow the enum's declaration order, so reordering SignalDirection changes
            // them. For example, ordinal 1 gets a faded positive top bar.
            0, 1 -> LocalAppColors.current.positive.copy(alpha = 0.5f)
            2 -> LocalAppColors.current.neutral
            3, 4 -> LocalAppColors.current.negative.copy(alpha = 0.5f)
            else -> throw NoWhenBranchMatchedException()
        }
        DeviceIcon(topColor)

        // Second bar: full tint only for the outermost levels.
        val bottomColor = when (direction.ordinal) {
            // Ordinal 0 pairs this full positive bar with the faded one above, while ordinal 2
            // gets two neutral bars.
            0 -> LocalAppColors.current.positive
            1, 2, 3 -> LocalAppColors.current.neutral
            4 -> LocalAppColors.current.negative
            else -> throw NoWhenBranchMatchedException()
        }
        DeviceIcon(bottomColor)
    }
}

/**
 * Built once at file level and shared as the icon border by every favorite SessionItem.
 */
val CardShape: ComposableLambda = composableLambdaInstance(-125004054, false, ScreenLambda(10))
