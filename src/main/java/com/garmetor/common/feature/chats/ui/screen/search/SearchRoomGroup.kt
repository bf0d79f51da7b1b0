package com.garmetor.common.feature.chats.ui.screen.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

// A collapsed block shows this many rooms; RoomSearchScreen offers the toggle only above it.
private const val COLLAPSED_ROOMS_COUNT = 3

/**
 * One block of search results (channels, groups or personal chats): its title, its rooms (the first
 * three while collapsed) and, when there are more, the button that expands or collapses the block.
 * An expanded block that was cut to its limit says that not all rooms are shown.
 */
@Composable
internal fun SearchRoomGroup(
    data: List<ChatRoomSearchResult.Room>,
    title: String,
    moreChannelsText: String,
    isExpanded: Boolean,
    showMoreButtonBorder: Boolean,
    showSecondaryButtonBorder: Boolean,
    onRoomItemTap: (ChatRoomSearchResult.Room) -> Unit,
    onSecondaryButtonTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = AppTheme.typography.subhead2, color = AppTheme.colors.contentSecondary)
        val shown = if (isExpanded || !showMoreButtonBorder) data else data.take(COLLAPSED_ROOMS_COUNT)
        shown.forEach { room ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRoomItemTap(room) }
                    .padding(vertical = 8.dp),
            ) {
                Text(text = room.title, color = AppTheme.colors.contentPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(text = room.description, color = AppTheme.colors.contentTertiary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (isExpanded && showSecondaryButtonBorder) {
            Text(text = moreChannelsText, style = AppTheme.typography.body2, color = AppTheme.colors.contentTertiary)
        }
        if (showMoreButtonBorder) {
            SecondaryButton(onClick = onSecondaryButtonTap, modifier = Modifier.fillMaxWidth(), size = ButtonSize.Medium) {
                Text(stringResource(if (isExpanded) R.string.hide else R.string.more))
            }
        }
    }
}
