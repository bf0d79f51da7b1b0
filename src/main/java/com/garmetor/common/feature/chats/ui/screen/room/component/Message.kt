package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction
import com.garmetor.common.feature.chats.ui.screen.room.mappers.textColor
import com.garmetor.common.feature.chats.ui.screen.room.mappers.title
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.theme.AppTheme

/**
 * One message bubble: the sender's name and role, the message it answers, its image or link
 * preview, its text and its time; own messages are drawn in the accent colour. A long press on the
 * row (in MessageList) opens [actions] as a menu under the bubble.
 */
@Composable
internal fun Message(
    message: String,
    username: String?,
    time: String,
    content: ChatRoomMessageContent,
    from: ChatRoomMessage.Sender,
    editMessageDropdownExpanded: Boolean,
    role: String?,
    actions: List<MessageAction>,
    profileClickAvailable: Boolean,
    onProfileClick: () -> Unit,
    onImageClick: (UrlPath) -> Unit,
    onUrlClick: (UrlPath) -> Unit,
    onMenuActionClick: (MessageAction) -> Unit,
    onMenuDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val mine = from == ChatRoomMessage.Sender.Me
    val textColor = if (mine) AppTheme.colors.contentOnAccent else AppTheme.colors.contentPrimary
    val secondaryColor = if (mine) AppTheme.colors.contentOnAccent else AppTheme.colors.contentSecondary
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .surface(
                    color = if (mine) AppTheme.colors.contentAccent else AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            if (username != null) {
                Text(
                    text = listOfNotNull(username, role).joinToString(" · "),
                    color = secondaryColor,
                    style = AppTheme.typography.subhead2,
                    modifier = Modifier.clickable(enabled = profileClickAvailable, onClick = onProfileClick),
                )
            }
            content.answer?.let { answer ->
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = answer.username, color = secondaryColor, style = AppTheme.typography.caption1)
                    Text(text = answer.message, color = secondaryColor, style = AppTheme.typography.caption1, maxLines = 2)
                }
            }
            content.image?.let { image ->
                MessageImage(image, onImageClick)
            }
            content.link?.let { link ->
                Column(
                    modifier = Modifier.clickable { onUrlClick(link.url) },
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    MessageImage(link.image) { onUrlClick(link.url) }
                    Text(text = link.title, color = textColor, style = AppTheme.typography.subhead2)
                    Text(text = link.text, color = secondaryColor, style = AppTheme.typography.caption1, maxLines = 3)
                }
            }
            if (message.isNotEmpty()) {
                Text(text = message, color = textColor, style = AppTheme.typography.body1)
            }
            Text(
                text = time,
                color = secondaryColor,
                style = AppTheme.typography.caption2,
                modifier = Modifier.align(Alignment.End),
            )
        }
        DropdownMenu(
            expanded = editMessageDropdownExpanded && actions.isNotEmpty(),
            onDismissRequest = onMenuDismissRequest,
        ) {
            actions.forEach { action ->
                DropdownMenuItem(onClick = { onMenuActionClick(action) }) {
                    Text(text = title(action), color = textColor(action), style = AppTheme.typography.body1)
                }
            }
        }
    }
}

@Composable
private fun MessageImage(image: ChatRoomMessageContent.Image, onClick: (UrlPath) -> Unit) {
    AsyncImage(
        model = image.preview.value,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick(image.url) },
    )
}
