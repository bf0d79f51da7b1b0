/*
 * Renders a card with a title and an all button in its header, and a body that lists Analytics
 * rows. Each row is clickable and every row after the first has a divider above it. Taps on the
 * title and on rows go to the caller's callbacks.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.uikit.component.ContentCard
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AnalyticsCard(
    title: String,
    items: List<Analytics>,
    onTitleClick: () -> Unit,
    onItemClick: (Analytics) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With an empty items list the card shows only its header row, which is padded 16dp
    // horizontally.
    ContentCard(
        title = {
            ContentCard.TitleWithAllButton(
                title = title,
                onAllClick = onTitleClick,
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
            )
        },
        content = {
            items.forEachIndexed { index, item ->
                val border = AppTheme.colors.borderRegular
                // The divider is enabled for every index except 0, so three items give two
                // dividers. Each click reports that row's own Analytics item.
                AnalyticsCardItem(
                    item,
                    Modifier
                        .dividerTop(
                            color = border,
                            enabled = index != 0
                        )
                        .clickable(
                            onClick = { onItemClick(item) },
                        ),
                )
            }
        },
        modifier = modifier,
    )
}
