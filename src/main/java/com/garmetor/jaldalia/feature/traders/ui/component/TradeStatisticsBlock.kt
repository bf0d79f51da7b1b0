/*
 * Renders a list of statistics as a card: an optional header above a rounded surface holding one
 * row per entry, with the label at the start and the value at the end. Rows appear in list order,
 * separated only by top dividers. An empty list leaves the card with no rows.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun TradeStatisticsBlock(
    items: List<TradeStatistics>,
    modifier: Modifier = Modifier,
    headerText: String? = null
) {
    // The caller's modifier comes first and fillMaxWidth is appended, so the block fills the
    // available width whatever the caller passes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With a null header the outer column has only the card, so spacedBy adds no 8dp gap above
        // it.
        if (headerText != null) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = headerText,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.subhead2
            )
        }
        // Arrangement.Top adds no spacing between rows, so each row's own 12dp vertical padding
        // sets the distance between dividers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            items.forEachIndexed { index, statistics ->
                // Every row except the first gets a divider on top
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dividerTop(AppTheme.colors.borderRegular, enabled = index != 0)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With SpaceBetween this label stays at the start edge and the value text is
                    // pushed to the end edge.
                    Text(
                        text = statistics.label(),
                        color = AppTheme.colors.contentTertiary,
                        style = AppTheme.typography.body1
                    )
                    // The value comes from the statistic's value() and uses the same typography as
                    // the label but a different content color.
                    Text(
                        text = statistics.value(),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.body1
                    )
                }
            }
        }
    }
}
