/*
 * Renders the placeholder for a chat room with no messages: a large avatar, then a centred hint
 * picked from the room's kind and the user's role. The hint is resolved from string resources and
 * may be absent. In that case only the avatar is shown.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.RoomRole
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun EmptyRoomMessage(
    details: ChatRoomDetails,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(all = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Avatar(
            url = details.avatarUrl,
            text = details.avatarName,
            size = AvatarSize.XXL
        )

        // Because this `when` is used as an expression with no else branch, it must cover every
        // ChatRoomDetails subtype. Adding a subtype therefore fails to compile until a branch is
        // added here.
        val message: String? = when (details) {
            is ChatRoomDetails.PersonalChat -> {
                if (details.userBlocked) {
                    stringResource(R.string.chatRoom_emptyState_blockedUser)
                } else {
                    stringResource(R.string.chatRoom_emptyState_pm)
                }
            }
            is ChatRoomDetails.Chat -> {
                // Only the Moderator role gets the "created by user" group text, which takes the
                // room title as a format argument. Every other role gets the generic group text,
                // which has no argument.
                if (details.role == RoomRole.Chat.Moderator) {
                    stringResource(R.string.chatRoom_emptyState_createdByUser_group, details.title)
                } else {
                    stringResource(R.string.chatRoom_emptyState_group)
                }
            }
            is ChatRoomDetails.Channel -> {
                // For channels, both strings take the title as an argument. Only the Creator role
                // gets the "created by user" wording.
                if (details.role == RoomRole.Channel.Creator) {
                    stringResource(R.string.chatRoom_emptyState_createdByUser_channel, details.title)
                } else {
                    stringResource(R.string.chatRoom_emptyState_channel, details.title)
                }
            }
            is ChatRoomDetails.Favorite -> stringResource(R.string.chatRoom_emptyState_favorite)
            is ChatRoomDetails.SystemChannel,
            is ChatRoomDetails.Support,
            is ChatRoomDetails.Challenge -> null
        }

        // The spacer sits inside this check, so rooms without a hint get no stray 24dp gap below
        // the avatar.
        if (message != null) {
            VSpacer(height = 24.dp)
            Text(
                text = message,
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2
            )
        }
    }
}
