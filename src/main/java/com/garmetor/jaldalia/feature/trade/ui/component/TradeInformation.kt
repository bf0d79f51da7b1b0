/*
 * Renders trade details as a vertical stack of blocks, each an optional heading above a rounded
 * card of label/value rows. TradeInformation lays the blocks out with 16dp gaps. TradeDetailsBlock
 * resolves each entry's title and description refs to strings and passes them to
 * TradeDetailsEntry, which draws one row. Entries that carry an action become clickable.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.clickable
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

import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun TradeInformation(list: List<ViewState.TradeDetailsBlock>, modifier: Modifier = Modifier) {
    Column(
        modifier,
        Arrangement.spacedBy(16.dp),
        Alignment.Start,
    ) {
        // Each block is forced to full width, whatever modifier the caller gave the outer column.
        list.forEach { TradeDetailsBlock(it, Modifier.fillMaxWidth()) }
    }
}

@Composable
private fun TradeDetailsBlock(block: ViewState.TradeDetailsBlock, modifier: Modifier = Modifier) {
    Column(
        modifier,
        Arrangement.spacedBy(8.dp),
        Alignment.Start,
    ) {
        // The heading is drawn only when the block has a title; without one, the card is the
        // block's only child, so no 8dp gap appears.
        block.title?.let {
            Text(
                it.resolveRef(),
                Modifier.padding(horizontal = 16.dp),
                AppTheme.colors.contentSecondary,
                style = AppTheme.typography.subhead2,
            )
        }

        Column(
            Modifier
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // Clickable is chained before the row's own padding, so the whole padded row reacts to
            // taps, not just the text.
            block.entries.forEachIndexed { i, it ->
                TradeDetailsEntry(
                    it.title.resolveRef(),
                    it.description.resolveRef(),
                    // The first entry has no divider above it
                    Modifier
                        .then(it.action?.let { action -> Modifier.clickable(onClick = action) } ?: Modifier)
                        .dividerTop(
                            AppTheme.colors.borderRegular,
                            enabled = i != 0,
                        )
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
internal fun TradeDetailsEntry(title: String, description: String, modifier: Modifier = Modifier) {
    // Absolute.SpaceBetween pins the title to the left and the description to the right edge,
    // without mirroring in right-to-left layouts.
    Row(
        modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        Arrangement.Absolute.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        // The title uses the tertiary content color, which keeps it visually below the
        // primary-colored description.
        Text(
            title,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body1
        )
        Text(
            description,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )
    }
}
