/*
 * Lays out a trader's three summary figures (amount in control, number of copiers and commission)
 * as one row of equal-height cards. TraderSummary emits three SummaryItem cards and passes them to
 * TraderSummaryMeasurePolicy. The policy calls calculatePlaceables to size the cards from their
 * intrinsic widths and heights, then places them using the offsets carried by UserCardPlaceables.
 * Measurement depends on content order: index 0 is the in-control card, index 1 the copiers card
 * and index 2 the commission card, whatever the local names in calculatePlaceables suggest.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.translations.R as CoreR
import com.garmetor.jaldalia.feature.traders.ui.mappers.tradersRoundStrategy
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlin.math.roundToInt

/**
 * Share of the row width the first card may take when the natural widths of all three cards do not
 * fit together.
 */
private const val MANAGED_BLOCK_MAX_WIDTH_PERCENTAGE = 0.48f

/**
 * Gap between neighbouring cards; calculatePlaceables subtracts it twice from the row width.
 */
private val userCardSpacing: Dp = 8.dp

/**
 * One card: an optional tinted icon on its own rounded background, then a caption-sized title with
 * the value below it.
 */
@Composable
private fun SummaryItem(
    @DrawableRes icon: Int?,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors

    Column(
        modifier = modifier
            .surface(
                color = colors.surfaceLayer2,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null icon removes both the icon and the 12dp spacer that follows it.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .surface(
                        color = colors.surfaceLayer3,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(8.dp),
                tint = colors.contentAccent,
            )
            HSpacer(12.dp)
        }
        WSpacer()
        // Only the title ellipsizes; the value text has no overflow setting.
        Text(
            text = title,
            color = colors.contentSecondary,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.caption2,
        )
        VSpacer(4.dp)
        Text(
            text = value,
            color = colors.contentPrimary,
            style = AppTheme.typography.caption1,
        )
    }
}

/**
 * Icons are shown only when inControl is true, while titles and values are always shown; the money
 * value gets a leading "~".
 */
@Composable
fun TraderSummary(
    money: Money,
    copiers: Int,
    commission: Int,
    modifier: Modifier = Modifier,
    inControl: Boolean = true,
) {
    Layout(
        modifier = modifier,
        content = {
            SummaryItem(
                if (inControl) R.drawable.ic_money_24 else null,
                stringResource(CoreR.string.inControl),
                "~${money.formatMoney(false, false, 0, true, ::tradersRoundStrategy)}"
            )
            SummaryItem(
                if (inControl) R.drawable.ic_users_bulk_24 else null,
                stringResource(CoreR.string.copying),
                copiers.toString(),

                )
            SummaryItem(
                if (inControl) R.drawable.ic_percent_24 else null,
                stringResource(CoreR.string.commission),
                commission.formatPercent(),
            )
        },
        measurePolicy = TraderSummaryMeasurePolicy,
    )
}

/**
 * Places every card at y = 0, the first at x = 0 and the other two at the offsets
 * UserCardPlaceables provides.
 */
private object TraderSummaryMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = calculatePlaceables(measurables, constraints)

        // The reported size comes from UserCardPlaceables, which is built from the full maxWidth
        // and the shared card height.
        return layout(placeables.widthPx, placeables.heightPx) {
            placeItems(placeables)
        }
    }

    private fun Placeable.PlacementScope.placeItems(placeables: UserCardPlaceables) {
        placeables.managed.placeRelative(0, 0)
        placeables.copying.placeRelative(placeables.copyingOffsetX, 0)
        placeables.profitSharing.placeRelative(placeables.profitSharingOffsetX, 0)
    }
}

// Gives every item its full width when all three fit in one row; otherwise the first
// item is capped to a share of the row and the other two split the rest evenly.
private fun MeasureScope.calculatePlaceables(
    measurables: List<Measurable>,
    constraints: Constraints,
): UserCardPlaceables {
    val totalWidth = constraints.maxWidth
    val spacing = userCardSpacing.roundToPx()
    val minTotalWidth = totalWidth - spacing * 2

    // Natural widths with no width limit; index 1 is the copiers card and index 2 the commission
    // card, despite these variable names.
    val managedWidth = measurables[0].maxIntrinsicWidth(Integer.MAX_VALUE)
    val profitSharingWidth = measurables[1].maxIntrinsicWidth(Integer.MAX_VALUE)
    val copyingWidth = measurables[2].maxIntrinsicWidth(Integer.MAX_VALUE)

    // Width left after the three natural widths and two gaps; zero or more means the cards fit
    // side by side.
    val rightWidth = minTotalWidth - managedWidth - profitSharingWidth - copyingWidth

    val managedPlaceable: Placeable
    val profitSharingPlaceable: Placeable
    val copyingPlaceable: Placeable

    val managedHeight: Int
    // Example: maxWidth 360px with a 20px gap gives 320; natural widths 100, 80 and 90 leave 50,
    // so cards 1 and 2 keep 80 and 90 and card 0 stretches to 320 - 80 - 90 = 150.
    if (rightWidth >= 0) {
        // Every card gets the tallest natural height, so the row has an even bottom edge.
        managedHeight = maxOf(
            measurables[0].maxIntrinsicHeight(Integer.MAX_VALUE),
            maxOf(
                measurables[1].maxIntrinsicHeight(Integer.MAX_VALUE),
                measurables[2].maxIntrinsicHeight(Integer.MAX_VALUE),
            )
        )

        // Cards 1 and 2 are measured before card 0 because card 0's width is derived from their
        // measured widths; each measurable is measured only once.
        profitSharingPlaceable = measurables[1].measure(
            Constraints.fixed(
                width = profitSharingWidth,
                height = managedHeight,
            )
        )
        copyingPlaceable = measurables[2].measure(
            Constraints.fixed(
                width = copyingWidth,
                height = managedHeight,
            )
        )

        managedPlaceable = measurables[0].measure(
            Constraints.fixed(
                width = minTotalWidth - profitSharingPlaceable.width - copyingPlaceable.width,
                height = managedHeight,
            )
        )
    } else {
        // Overflow example: 320 * 0.48 = 153.6 rounds to 154; with natural widths 200, 120 and
        // 110, card 0 gets 154 and the others get (320 - 154) / 2 = 83 each.
        val minManagedWidth = minOf(
            managedWidth,
            (minTotalWidth * MANAGED_BLOCK_MAX_WIDTH_PERCENTAGE).roundToInt(),
        )
        // Integer division can leave one pixel unused, and a card narrower than its share keeps
        // its natural width, leaving the extra space empty.
        val minSpacedWidth = (minTotalWidth - minManagedWidth) / 2

        val profitSharingMinWidth = minOf(
            profitSharingWidth,
            minSpacedWidth,
        )
        val copyingMinWidth = minOf(
            copyingWidth,
            minSpacedWidth
        )

        // Heights are queried at the reduced widths, so text that wraps in a narrow card raises
        // the shared height.
        managedHeight = maxOf(
            measurables[0].maxIntrinsicHeight(minManagedWidth),
            maxOf(
                measurables[1].maxIntrinsicHeight(profitSharingMinWidth),
                measurables[2].maxIntrinsicHeight(copyingMinWidth),
            )
        )

        managedPlaceable = measurables[0].measure(
            Constraints.fixed(
                width = minManagedWidth,
                height = managedHeight,
            )
        )

        profitSharingPlaceable = measurables[1].measure(
            Constraints.fixed(
                width = profitSharingMinWidth,
                height = managedHeight,
            )
        )
        copyingPlaceable = measurables[2].measure(
            Constraints.fixed(
                width = copyingMinWidth,
                height = managedHeight,
            )
        )
    }

    // The height is the shared card height and the width is the whole maxWidth, not the sum of the
    // card widths.
    return UserCardPlaceables(
        managedPlaceable,
        profitSharingPlaceable,
        copyingPlaceable,
        totalWidth,
        managedHeight,
        spacing,
    )
}
