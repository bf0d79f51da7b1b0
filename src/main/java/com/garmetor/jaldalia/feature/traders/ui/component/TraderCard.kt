/*
 * Renders a clickable trader card in Compose: a header row with avatar, names, signed profit and a
 * risk badge, then an optional graph, summary block and copy-trading buttons. TraderCard decides
 * which optional sections appear from its three show flags combined with the trader's own data. It
 * hands the action row to Buttons, which picks a single Copy button or an Adjust/Detach pair from
 * the copying and detaching state. All callbacks pass straight through, and the card keeps no
 * state of its own.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.ui.component.GraphPlot
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.compose.profitColor
import com.garmetor.uikit.theme.AppTheme

/**
 * Spacing is added per section rather than through arrangement, so each optional block brings its
 * own leading gap and a shared rule decides the trailing gap.
 */
@Composable
fun TraderCard(
    trader: Trader,
    showGraph: Boolean,
    showSummary: Boolean,
    showCopyButtons: Boolean,
    onClick: () -> Unit,
    onCopy: () -> Unit,
    onDetach: () -> Unit,
    onAdjust: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A plot needs at least two points, so with zero or one data point the graph is skipped even
    // when showGraph is true; this flag also feeds the bottom-spacing rule.
    val graphPlotVisible = showGraph && trader.graph.data.size > 1
    Column(
        modifier = modifier
            .surface(
                AppTheme.colors.surfaceLayer1,
                RoundedCornerShape(16.dp),
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top spacing
        VSpacer(12.dp)

        // Avatar, info, profit
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Avatar(
                url = trader.avatarUrl,
                text = trader.avatarName,
                size = AvatarSize.L,
                // Favorite badge
                badge = if (trader.isFavorite) {
                    {
                        // Modifier.align with a two-dimensional Alignment exists only in BoxScope,
                        // so the badge lambda is composed with a box receiver and pins the star to
                        // the avatar's bottom-end corner; the null description leaves it to screen
                        // readers as decoration.
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.BottomEnd),
                        )
                    }
                } else {
                    null
                }
            )

            // Space
            HSpacer(12.dp)

            // The weight lets the name column take all width left after the avatar and the profit
            // column, pushing profit and risk to the end edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Content direction is resolved from the username's own characters, so
                // right-to-left names lay out correctly whatever the app locale is.
                Text(
                    text = trader.username,
                    style = AppTheme.typography.body1.copy(
                        textDirection = TextDirection.Content
                    )
                )
                // A missing full name becomes empty text, so the column keeps the same two-row
                // structure for every trader.
                Text(
                    text = trader.fullName ?: "",
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = trader.profit.formatPercent(applyPlusSignIfPositive = true),
                    color = trader.profit.profitColor(),
                    style = AppTheme.typography.body1,
                )
                RiskLevel(trader.risk, RiskLevelSize.S)
            }
        }

        // The 16dp gap is emitted only together with the plot, so a hidden graph leaves no blank
        // space.
        if (graphPlotVisible) {
            // Space
            VSpacer(16.dp)

            // Graph plot
            GraphPlot(
                trader.graph,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(56.dp)
            )
        }

        if (showSummary) {
            // Summary
            TraderSummary(
                trader.managedEquity,
                trader.investorsCount,
                trader.profitSharingPercents,
                Modifier
                    .padding(horizontal = 16.dp),
                false
            )
        }

        // Buttons need both a non-null copying state and showCopyButtons; when copying is null,
        // nothing is drawn even if the flag is on.
        trader.copying?.let { copying ->
            if (showCopyButtons) {
                // The 12dp gap separates buttons from the summary only; without a summary the
                // buttons sit directly under the header or graph.
                if (showSummary) {
                    VSpacer(12.dp)
                }

                Buttons(
                    copying = copying,
                    detaching = trader.detaching,
                    onCopy = onCopy,
                    onDetach = onDetach,
                    onAdjust = onAdjust,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                )
            }
        }

        // Bottom
        if (!graphPlotVisible || showSummary || showCopyButtons) {
            // The trailing gap is dropped only when the graph is visible and both other flags are
            // off. For example, five graph points with showSummary and showCopyButtons false end
            // the card at the plot's bottom edge. showCopyButtons true with null copying still
            // adds the gap.
            VSpacer(12.dp)
        }
    }
}

/**
 * Neither copying nor detaching shows one Copy button. Copying alone shows enabled Adjust and
 * Detach buttons. Detaching shows the same pair disabled while the detach is pending.
 */
@Composable
private fun Buttons(
    copying: Boolean,
    detaching: Boolean,
    onCopy: () -> Unit,
    onDetach: () -> Unit,
    onAdjust: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!copying && !detaching) {
        SecondaryButton(
            onClick = onCopy,
            modifier = modifier,
            size = ButtonSize.Medium
        ) {
            Text("Copy")
        }
    } else {
        // Both buttons take weight 1f, so they split the row width equally around the 12dp gap.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            SecondaryButton(
                onClick = onAdjust,
                modifier = Modifier
                    .weight(1f),
                enabled = !detaching,
                size = ButtonSize.Medium,
            ) {
                Text("Adjust")
            }
            // The default colors are copied with negative content colors. The disabled color keeps
            // that hue at 40% alpha, so the button still reads as destructive while a detach is
            // pending.
            SecondaryButton(
                onClick = onDetach,
                modifier = Modifier
                    .weight(1f),
                enabled = !detaching,
                size = ButtonSize.Medium,
                colors = {
                    it.copy(
                        contentColor = AppTheme.colors.contentNegative,
                        disabledContentColor = AppTheme.colors.contentNegative.copy(alpha = 0.4f)
                    )
                }
            ) {
                Text("Detach")
            }
        }
    }
}

@Preview(heightDp = 2000)
@Composable
private fun TraderCardPreview() {
    PreviewColumn(backgroundColor = Color.Black) {
        // Every section flag is on here, so a section is missing only when the trader's own data
        // hides it: a graph with fewer than two points, or a null copying state.
        PreviewTraders.forEach { trader ->
            TraderCard(
                trader = trader,
                showGraph = true,
                showSummary = true,
                showCopyButtons = true,
                onClick = {},
                onCopy = {},
                onDetach = {},
                onAdjust = {},
            )
        }
    }
}
