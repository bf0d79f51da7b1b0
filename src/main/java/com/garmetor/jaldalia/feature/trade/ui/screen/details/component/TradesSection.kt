/*
 * Renders a titled card listing caller-drawn items, with a badge showing how many items there are
 * and an optional show more/less toggle that caps the list at a given count. A single remembered
 * isExpanded flag drives three things: the toggle label, how many items are drawn, and whether the
 * trailing content appears below the card. The flag starts expanded when there is no cap or the
 * list already fits within it, so in those cases everything, including the trailing content, is
 * always visible.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The item lambda receives each item with its position, and initialShownItemsCount must be zero or
 * more, since take rejects negative counts. A null cap disables collapsing entirely.
 */
@Composable
fun <T> TradesSection(
    title: String,
    items: List<T>,
    modifier: Modifier = Modifier,
    initialShownItemsCount: Int? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    item: @Composable (index: Int, item: T) -> Unit,
) {
    // Animates the outer height so that expanding, collapsing and showing or hiding the trailing
    // content resize smoothly rather than jumping.
    Column(
        modifier = modifier
            .animateContentSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // Keyed on the item count and the cap, so the flag resets when either changes but survives
        // item edits that keep the size. For example, with a cap of 3, five items start collapsed
        // (5 <= 3 is false), while two items start expanded.
        var isExpanded by remember(items.count(), initialShownItemsCount) {
            mutableStateOf(initialShownItemsCount == null || items.count() <= initialShownItemsCount)
        }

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

            VSpacer(8.dp)

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .heightIn(min = 44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subhead1,
                    color = AppTheme.colors.contentPrimary
                )

                HSpacer(8.dp)

                Box(
                    modifier = Modifier
                        .surface(
                            color = AppTheme.colors.surfaceLayerTranslucent,
                            shape = CircleShape
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the full list size, not the number currently drawn, so a collapsed
                    // list of 5 with a cap of 3 still reads 5.
                    Text(
                        text = items.count().toString(),
                        style = AppTheme.typography.subhead2,
                        color = AppTheme.colors.contentPrimary,
                    )
                }

                // The toggle appears only when the list exceeds the cap. With exactly 3 items and
                // a cap of 3 there is no button, and the flag stays expanded.
                if (initialShownItemsCount != null && items.count() > initialShownItemsCount) {
                    WSpacer()
                    TextButton(
                        onClick = { isExpanded = !isExpanded },
                        size = ButtonSize.Medium,
                        content = {
                            Text(
                                if (isExpanded) stringResource(R.string.showLess)
                                else stringResource(R.string.showMore),
                            )
                        }
                    )
                }
            }

            // While collapsed, only the first initialShownItemsCount items are shown
            val displayedItems = remember(isExpanded, items, initialShownItemsCount) {
                if (initialShownItemsCount != null && !isExpanded) {
                    items.take(initialShownItemsCount)
                } else {
                    items
                }
            }
            // Indices match positions in the full list, because take keeps a prefix.
            displayedItems.forEachIndexed { index, displayedItem -> item(index, displayedItem) }
        }

        // Trailing content is hidden whenever the list is collapsed, and it sits outside the
        // card's surface.
        if (isExpanded) {
            if (trailingContent != null) trailingContent()
        }
    }
}
