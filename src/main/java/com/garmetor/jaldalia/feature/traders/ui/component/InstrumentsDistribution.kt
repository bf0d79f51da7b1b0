/*
 * Draws the instruments distribution card. It has a horizontal bar split into colored segments
 * sized by each instrument's dealsPercent, and a wrapping legend below it that lists every
 * instrument's color dot, title and percentage. DistributionBar and DistributionList read the same
 * distribution.instruments list. Color and title both come from the type's color and titleResId
 * mappers, so a bar segment and its legend entry always share a color. A null distribution
 * replaces both with the no-data message. LINE_WIDTH ties the single-segment corner radius to the
 * legend dot size.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatToTenth
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.InstrumentsDistribution
import com.garmetor.jaldalia.feature.traders.domain.entity.InstrumentsDistribution.Instrument
import com.garmetor.jaldalia.feature.traders.ui.mappers.color
import com.garmetor.jaldalia.feature.traders.ui.mappers.titleResId
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun InstrumentDistributionTitle() {
    ProfileInfoCard.Title(text = stringResource(R.string.instrumentsDistribution))
}

/**
 * Used in dp in two places: as the corner radius when the bar has exactly one segment, and,
 * halved, as the 8dp diameter of each legend dot.
 */
private const val LINE_WIDTH = 16

/**
 * Each remaining instrument becomes a Box whose share of the width comes from using its
 * dealsPercent as a Row weight. Weights are relative, so for 50, 30 and 20 the segments get half,
 * 30% and 20% of the width left after the 2dp gaps, and the values need not add up to 100.
 */
@Composable
private fun DistributionBar(
    list: List<Instrument>,
    modifier: Modifier = Modifier
) {
    // Instruments without deals get no segment in the bar
    val instrumentsList by rememberUpdatedState(list.filter { it.dealsPercent != 0f })

    // The 1dp padding insets all segments inside the size the caller sets, and the 2dp spacing
    // leaves a visible gap between neighbouring segments.
    Row(
        modifier = modifier
            .padding(1.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        instrumentsList.forEachIndexed { index, item ->
            val color = item.type.color
            // Only the outer ends of the bar get the larger corner radius
            val shape = when {
                // A lone segment is both first and last, so this check has to come before the
                // index checks. It gives the segment the LINE_WIDTH radius on every corner.
                instrumentsList.size == 1 -> RoundedCornerShape(LINE_WIDTH.dp)
                // With two or more segments, index 0 is rounded 8dp only on its start side and 2dp
                // where it meets its neighbour. With three segments, the middle one falls through
                // to the 2dp else branch.
                index == 0 -> RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 2.dp,
                    bottomEnd = 2.dp,
                    bottomStart = 8.dp,
                )
                // lastIndex is taken from the filtered list, so the end rounding goes to the last
                // segment actually drawn, not to a zero-percent instrument removed earlier.
                index == instrumentsList.lastIndex -> RoundedCornerShape(
                    topStart = 2.dp,
                    topEnd = 8.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 2.dp,
                )
                else -> RoundedCornerShape(2.dp)
            }
            // fillMaxHeight takes the bar height set through the caller's modifier. Compose's
            // weight modifier rejects a zero weight, which the dealsPercent filter above keeps out
            // of this Row.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(item.dealsPercent)
                    .background(
                        color = color,
                        shape = shape,
                    ),
            )
        }
    }
}

/**
 * One legend entry has a dot of half circleSize, in the type's color, followed by the type's title
 * above its formatted percentage, with 12dp between the dot and the text.
 */
@Composable
private fun DistributionInstrumentItem(
    circleSize: Dp,
    percent: Float,
    type: Instrument.Type,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(circleSize / 2)
                .surface(
                    color = type.color,
                    shape = CircleShape
                )
        )
        HSpacer(12.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(type.titleResId),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption2,
            )
            VSpacer(4.dp)
            Text(
                text = "${percent.formatToTenth()}%",
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body2,
            )
        }
    }
}

@Composable
private fun DistributionList(
    list: List<Instrument>,
    modifier: Modifier = Modifier
) {
    // FlowRow wraps legend entries onto new lines when the width runs out, with 12dp between
    // entries on a line and 8dp between lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Unlike the bar, the legend keeps instruments whose dealsPercent is 0. They are listed
        // with their zero percentage but have no matching bar segment.
        list.forEach {
            DistributionInstrumentItem(
                circleSize = LINE_WIDTH.dp,
                percent = it.dealsPercent,
                type = it.type,
            )
        }
    }
}

@Composable
fun InstrumentsDistribution(
    distribution: InstrumentsDistribution?,
    modifier: Modifier = Modifier,
) {
    ProfileInfoCard(
        title = {
            Text(text = stringResource(R.string.tradersDetails_analytics_orderDistribution_title))
        },
        content = {
            if (distribution != null) {
                // A non-null distribution with an empty instruments list still takes this branch.
                // It draws a bar and legend with nothing in them rather than the no-data message.
                VSpacer(12.dp)
                // The bar's height is fixed to 8dp here. Its 16dp horizontal padding matches the
                // legend below, so the two line up at both edges.
                DistributionBar(
                    list = distribution.instruments,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(8.dp)
                )
                VSpacer(12.dp)
                DistributionList(
                    list = distribution.instruments,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                VSpacer(16.dp)
            } else {
                // Same centered two-line no-data layout as the frequently traded instruments card,
                // shown only when distribution itself is null.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 40.dp,
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.no_data),
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.subhead1,
                    )
                    Text(
                        text = stringResource(R.string.tradersDetails_analytics_emptyState_subtitle),
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption1,
                    )
                }
            }
        },
        modifier = modifier,
    )
}
