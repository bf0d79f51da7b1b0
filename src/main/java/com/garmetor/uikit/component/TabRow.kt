package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/**
 * A scrollable row of tabs. The selected tab stands on the first surface layer; a tab that is not
 * selectable takes no clicks. A tab's badge, if any, follows its title.
 */
@Composable
fun <T> TabRow(
    tabs: List<T>,
    isSelected: (T) -> Boolean,
    tabTitle: @Composable (T) -> String,
    onTabClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    isSelectable: (T) -> Boolean = { true },
    badge: (T) -> TabRowBadge? = { null },
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tabs.forEach { tab ->
            val selected = isSelected(tab)
            val selectable = isSelectable(tab)
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) AppTheme.colors.surfaceLayer1 else Color.Transparent)
                    .clickable(enabled = selectable) { onTabClick(tab) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = tabTitle(tab),
                    style = AppTheme.typography.subhead2,
                    color = when {
                        selected -> AppTheme.colors.contentPrimary
                        selectable -> AppTheme.colors.contentSecondary
                        else -> AppTheme.colors.contentQuaternary
                    },
                    maxLines = 1,
                )
                when (val tabBadge = badge(tab)) {
                    is TabRowBadge.Count -> if (tabBadge.value > 0) {
                        Text(
                            text = tabBadge.value.toString(),
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(AppTheme.colors.contentAccent)
                                .padding(horizontal = 6.dp),
                            style = AppTheme.typography.caption2,
                            color = AppTheme.colors.contentOnAccent,
                        )
                    }
                    is TabRowBadge.Subtext -> Text(
                        text = tabBadge.value,
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentTertiary,
                    )
                    null -> Unit
                }
            }
        }
    }
}
