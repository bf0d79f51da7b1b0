package com.garmetor.common.feature.chats.ui.screen.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.uikit.theme.AppTheme

/**
 * One row of the room list: title, last message and the count of new messages.
 */
@Composable
fun ChatRoom(
    room: ChatRoom,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = room.title, color = AppTheme.colors.contentPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val lastMessage = when (val message = room.lastMessage) {
                is ChatRoom.LastMessage.Text -> message.text
                ChatRoom.LastMessage.Image, ChatRoom.LastMessage.SupportRating -> ""
            }
            Text(text = lastMessage, color = AppTheme.colors.contentTertiary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (room.newMessagesCount > 0) {
            Text(text = room.newMessagesCount.toString(), color = AppTheme.colors.contentPrimary)
        }
    }
}
