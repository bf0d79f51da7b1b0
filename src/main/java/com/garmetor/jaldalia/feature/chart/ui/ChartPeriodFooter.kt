/*
 * Renders a chart's period picker: a horizontally scrolling row of period buttons beside a fixed
 * icon button that toggles chart size. The caller owns the selected period and the size state and
 * receives clicks through the two callbacks, while this code only reflects period and
 * changeSizeAction back on screen.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.jaldalia.feature.chart.domain.entity.ChartPeriod
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.SecondaryIconButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

/**
 * When period is null or not found in periods, no button is disabled, so every period stays
 * clickable.
 */
@Composable
fun ChartPeriodSettings(
    period: ChartPeriod?,
    periods: List<ChartPeriod>,
    changeSizeAction: ChangeSizeAction,
    onPeriodClick: (ChartPeriod) -> Unit,
    onChangeSizeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the list all the width left over after the icon button, so a long
        // period list scrolls instead of pushing the button off screen; rememberLazyListState
        // keeps the scroll offset across recompositions.
        LazyRow(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                horizontal = 16.dp
            ),
            state = rememberLazyListState(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Selection is matched by equality with period, so an equal but separate ChartPeriod
            // instance still renders as selected.
            items(periods) { chartPeriod ->
                // The selected period is shown as a disabled button
                SecondaryButton(
                    onClick = { onPeriodClick(chartPeriod) },
                    enabled = period != chartPeriod,
                    size = ButtonSize.Small,
                    colors = {
                        it.copy(disabledContentColor = AppTheme.colors.contentSecondary)
                    },
                ) {
                    Text(chartPeriod.value)
                }
            }
        }

        // The when is used as an expression, so it must cover every ChangeSizeAction case: Expand
        // shows the expand icon and Collapse shows the collapse icon.
        SecondaryIconButton(
            when (changeSizeAction) {
                ChangeSizeAction.Expand -> R.drawable.ic_expand_20
                ChangeSizeAction.Collapse -> R.drawable.ic_collapse_20
            },
            onClick = onChangeSizeClick,
            size = ButtonSize.Small,
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
            colors = {
                it.copy(disabledContentColor = AppTheme.colors.contentPrimary)
            },
        )
    }
}
