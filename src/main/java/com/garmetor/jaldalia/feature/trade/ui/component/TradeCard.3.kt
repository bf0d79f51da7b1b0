package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A trade card container.
 *
 * This component arranges three horizontal slots and an optional extra column below:
 * - Layout: [rowFirst] + [rowSecond] + [rowThird] in one full-width row
 * - [extra]: Optional column below the row
 * - [contentPadding]: Padding around the whole card
 *
 * Example:
 * ```
 * TradeCard(
 *   rowFirst = { LeftSlot() },
 *   rowSecond = { CenterSlot() },
 *   rowThird = { RightSlot() },
 *   extra = { BottomInfo() },
 * )
 * ```
 *
 * @param rowFirst    RowScope content for left slot.
 * @param rowSecond  RowScope content for center slot.
 * @param rowThird    RowScope content for right slot.
 * @param modifier   Modifier applied to the outer container.
 * @param extra      Optional content below the row (card footer).
 * @param contentPadding  Padding applied to the outer container.
 */
@Composable
fun TradeCard(
    rowFirst: @Composable (RowScope.() -> Unit),
    rowSecond: @Composable (RowScope.() -> Unit),
    rowThird: @Composable (RowScope.() -> Unit),
    modifier: Modifier = Modifier,
    extra: (@Composable ColumnScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
) {
    // Padding is chained after the caller's modifier, so a background or border set by the caller
    // also covers the padded area.
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Full width gives the slots a bounded width, so a slot using weight() can take the space
        // left over.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Slots are placed left to right in this order, 12dp apart.
            rowFirst()
            rowSecond()
            rowThird()
        }

        // Invoked with the Column's scope as receiver. When extra is null nothing is emitted, and
        // spacedBy adds no 12dp gap after the row.
        extra?.invoke(this)
    }
}
