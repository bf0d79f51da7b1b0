/*
 * Turns chat-room domain data into what the room screen shows: labels, icons, colours and
 * accessibility text for the room and message menus, the room menu for each kind of room, and the
 * day-grouped message list. The composable lookups read string, painter and theme resources, so
 * they can only run inside composition. groupByDate calls enrichWithActions on every message it
 * keeps, so each message's menu depends on the room passed in. Every when over the two action
 * enums is an expression with no else branch, so a new constant must be handled in each mapper
 * before the code compiles.
 */
package com.garmetor.common.feature.chats.ui.screen.room.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.ui.screen.room.MessageWithActions
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction.Answer
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction.Complain
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction.Copy
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction.Delete
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction.Save
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.BlockUser
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.CopyChannelLink
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.CopyChatLink
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.CopyGroupLink
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.LeaveChannel
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.LeaveGroup
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.OpenChannelInfo
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.OpenGroupInfo
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.OpenUserInfo
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.TurnOffNotifications
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.TurnOnNotifications
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction.UnblockUser
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate
import java.time.ZoneId
import com.garmetor.core.translations.R as TranslationsR

/**
 * The copy-link and info actions each get separate wordings for channel, group or chat, while
 * OpenUserInfo reuses the generic profile string.
 */
@Composable
internal fun title(action: RoomAction): String =
    when (action) {
        CopyChannelLink -> stringResource(TranslationsR.string.chatRoom_roomAction_copyChatUrl_channel)
        CopyGroupLink -> stringResource(TranslationsR.string.chatRoom_roomAction_copyChatUrl_group)
        CopyChatLink -> stringResource(TranslationsR.string.chatRoom_roomAction_copyChatUrl_chat)
        TurnOffNotifications -> stringResource(TranslationsR.string.chatRoom_roomAction_toggleNotifications_off_title)
        TurnOnNotifications -> stringResource(TranslationsR.string.chatRoom_roomAction_toggleNotifications_on_title)
        OpenChannelInfo -> stringResource(TranslationsR.string.chatRoom_roomAction_groupChatInfo_channel)
        OpenGroupInfo -> stringResource(TranslationsR.string.chatRoom_roomAction_groupChatInfo_group)
        OpenUserInfo -> stringResource(TranslationsR.string.profile)
        LeaveChannel -> stringResource(TranslationsR.string.chatRoom_roomAction_leaveChannel)
        LeaveGroup -> stringResource(TranslationsR.string.chatRoom_roomAction_leaveGroup)
        BlockUser -> stringResource(TranslationsR.string.chatRoom_roomAction_blockUser)
        UnblockUser -> stringResource(TranslationsR.string.chatRoom_roomAction_unblockUser)
    }

/**
 * Related actions share one drawable: all three copy-link actions use ic_link_24, both info
 * actions use ic_information_24, and both leave actions use ic_logout_24.
 */
@Composable
internal fun painter(action: RoomAction): Painter =
    when (action) {
        CopyChannelLink, CopyGroupLink, CopyChatLink -> painterResource(R.drawable.ic_link_24)
        TurnOffNotifications -> painterResource(R.drawable.ic_speaker_disable_24)
        TurnOnNotifications -> painterResource(R.drawable.ic_speaker_enable_24)
        OpenChannelInfo, OpenGroupInfo -> painterResource(R.drawable.ic_information_24)
        OpenUserInfo -> painterResource(R.drawable.ic_chat_user_24)
        LeaveChannel, LeaveGroup -> painterResource(R.drawable.ic_logout_24)
        BlockUser -> painterResource(R.drawable.ic_lock_24)
        UnblockUser -> painterResource(R.drawable.ic_unlock_24)
    }

/**
 * These are fixed English literals rather than string resources, so the accessibility text does
 * not follow the app language; the wording describes the icon that painter picks, not the action
 * title.
 */
internal fun RoomAction.contentDescription() =
    when (this) {
        CopyChannelLink -> "link icon"
        CopyGroupLink -> "link icon"
        CopyChatLink -> "link icon"
        TurnOffNotifications -> "speaker disable icon"
        TurnOnNotifications -> "speaker enable icon"
        OpenChannelInfo -> "information icon"
        OpenGroupInfo -> "information icon"
        OpenUserInfo -> "chat user icon"
        LeaveChannel -> "leave icon"
        LeaveGroup -> "leave icon"
        BlockUser -> "block icon"
        UnblockUser -> "unblock icon"
    }

@Composable
internal fun title(action: MessageAction): String =
    when (action) {
        Answer -> stringResource(TranslationsR.string.reply)
        Copy -> stringResource(TranslationsR.string.copy_perfect)
        Save -> stringResource(TranslationsR.string.save)
        Complain -> stringResource(TranslationsR.string.report)
        Delete -> stringResource(TranslationsR.string.delete)
    }

/**
 * Complain and Delete use the theme's negative content colour, and the other three actions use the
 * accent colour.
 */
@Composable
internal fun textColor(action: MessageAction) =
    when (action) {
        Answer -> AppTheme.colors.contentAccent
        Copy -> AppTheme.colors.contentAccent
        Save -> AppTheme.colors.contentAccent
        Complain -> AppTheme.colors.contentNegative
        Delete -> AppTheme.colors.contentNegative
    }

/**
 * Builds the room menu in the order the entries are added, and callers get that order unchanged.
 * Every room kind except Favorite gets exactly one of TurnOffNotifications or TurnOnNotifications,
 * so the entry always offers the opposite of the current state. For example, a personal chat with
 * notifications on and the other user not blocked yields [CopyChatLink, OpenUserInfo,
 * TurnOffNotifications, BlockUser].
 */
internal fun ChatRoomDetails.extractRoomMenuActions(): List<RoomAction> {
    val selectedRoomActions = mutableListOf<RoomAction>()
    when (this) {
        is ChatRoomDetails.PersonalChat -> {
            selectedRoomActions.add(CopyChatLink)
            selectedRoomActions.add(OpenUserInfo)
            if (this.notificationsEnabled) {
                selectedRoomActions.add(TurnOffNotifications)
            } else {
                selectedRoomActions.add(TurnOnNotifications)
            }
            // The block entry mirrors userBlocked the same way: a blocked user gets UnblockUser,
            // and otherwise the entry is BlockUser.
            if (this.userBlocked) {
                selectedRoomActions.add(UnblockUser)
            } else {
                selectedRoomActions.add(BlockUser)
            }
        }

        is ChatRoomDetails.Chat -> {
            selectedRoomActions.add(OpenGroupInfo)
            selectedRoomActions.add(CopyGroupLink)
            if (this.notificationsEnabled) {
                selectedRoomActions.add(TurnOffNotifications)
            } else {
                selectedRoomActions.add(TurnOnNotifications)
            }
            // Only groups and channels get a leave entry; system channels, support and challenge
            // rooms offer just a link and the notification toggle.
            selectedRoomActions.add(LeaveGroup)
        }

        is ChatRoomDetails.Channel -> {
            selectedRoomActions.add(OpenChannelInfo)
            selectedRoomActions.add(CopyChannelLink)
            if (this.notificationsEnabled) {
                selectedRoomActions.add(TurnOffNotifications)
            } else {
                selectedRoomActions.add(TurnOnNotifications)
            }
            selectedRoomActions.add(LeaveChannel)
        }

        is ChatRoomDetails.SystemChannel -> {
            selectedRoomActions.add(CopyChannelLink)
            if (this.notificationsEnabled) {
                selectedRoomActions.add(TurnOffNotifications)
            } else {
                selectedRoomActions.add(TurnOnNotifications)
            }
        }

        is ChatRoomDetails.Favorite -> {}
        is ChatRoomDetails.Support -> {
            selectedRoomActions.add(CopyChatLink)
            if (this.notificationsEnabled) {
                selectedRoomActions.add(TurnOffNotifications)
            } else {
                selectedRoomActions.add(TurnOnNotifications)
            }
        }

        is ChatRoomDetails.Challenge -> {
            selectedRoomActions.add(CopyChannelLink)
            if (this.notificationsEnabled) {
                selectedRoomActions.add(TurnOffNotifications)
            } else {
                selectedRoomActions.add(TurnOnNotifications)
            }
        }
    }
    return selectedRoomActions
}

/**
 * Works out which context-menu entries a single message gets from the room kind, the sender, the
 * text and any attached image. For example, my own message with text and an image in a group Chat
 * gives [Answer, Copy, Save, Delete], while someone else's text-only message in a Channel gives
 * [Copy, Complain].
 */
private fun ChatRoomMessage.enrichWithActions(room: ChatRoomDetails): MessageWithActions {
    val actions = mutableListOf<MessageAction>()
    // Replying is turned off in both kinds of channel; every other room kind allows it.
    if (room !is ChatRoomDetails.Channel && room !is ChatRoomDetails.SystemChannel) {
        actions.add(MessageAction.Answer)
    }
    // Copy needs non-empty text, so an image-only message has nothing to copy, and system channel
    // messages never offer it.
    if (room !is ChatRoomDetails.SystemChannel && message.isNotEmpty()) {
        actions.add(MessageAction.Copy)
    }
    // Save depends only on an attached image and is offered in every room kind.
    if (content.image != null) {
        actions.add(MessageAction.Save)
    }
    // Complaints are only possible in group chats and channels, and never about the user's own
    // messages.
    if (room is ChatRoomDetails.Chat || room is ChatRoomDetails.Channel) {
        if (sender != ChatRoomMessage.Sender.Me) {
            actions.add(MessageAction.Complain)
        }
    }
    // Own messages can be deleted in personal chats, group chats, favorites and challenge rooms,
    // but not in channels, system channels or support.
    if (sender == ChatRoomMessage.Sender.Me && room !is ChatRoomDetails.Channel && room !is ChatRoomDetails.SystemChannel && room !is ChatRoomDetails.Support) {
        actions.add(MessageAction.Delete)
    }
    return MessageWithActions(
        message = this,
        actions = actions,
    )
}

// Walks the list from its end; only rated messages and the last message are grouped by their local send date.
internal fun List<ChatRoomMessage>.groupByDate(room: ChatRoomDetails): Map<LocalDate, List<MessageWithActions>> {
    // mutableMapOf keeps insertion order, and the walk starts at the end of the list, so the first
    // key is the date of the last message.
    val dayMessagesMap = mutableMapOf<LocalDate, List<MessageWithActions>>()
    val currentDayMessages = mutableListOf<MessageWithActions>()
    var latestDateProcessed: LocalDate? = null
    // Example: given [m0 Mon unrated, m1 Mon rated, m2 Tue unrated], m2 opens Tue, m1 stores Tue
    // and opens Mon, and m0 is skipped, which gives {Tue: [m2], Mon: [m1]}.
    for (index in this.indices.reversed()) {
        val currentMessage = this[index]

        // A message with SupportRating.None is skipped unless it is the last one. The last index
        // is always visited first, which sets latestDateProcessed.
        if (currentMessage.content.rating != ChatRoomMessageContent.SupportRating.None || index == this.lastIndex) {
            // The grouping day is sentAt placed in ZoneId.systemDefault(), so it depends on the
            // device's time zone setting.
            val currentMessageDate = currentMessage.sentAt.atZone(ZoneId.systemDefault()).toLocalDate()

            // The message falls on the same day as the group being built, so it is appended
            // without touching the map; within a day, messages run from the end of the list
            // backwards.
            if (currentMessageDate == latestDateProcessed) {
                currentDayMessages.add(currentMessage.enrichWithActions(room))
                continue
            }

            val hasMessagesToAdd = currentDayMessages.isNotEmpty()

            // The date has changed, so the finished group is stored under its date before the
            // buffer is cleared. toList() copies the group because the buffer is reused. If a date
            // comes back after a different one, its new group replaces the entry already stored
            // for that key.
            if (latestDateProcessed != null && hasMessagesToAdd) {
                dayMessagesMap[latestDateProcessed] = currentDayMessages.toList()
            }

            currentDayMessages.clear()

            currentDayMessages.add(currentMessage.enrichWithActions(room))
            latestDateProcessed = currentMessageDate
        }
    }

    // Stores the last open group. latestDateProcessed is null only for an empty list, which
    // returns an empty map.
    if (latestDateProcessed != null) {
        dayMessagesMap[latestDateProcessed] = currentDayMessages
    }

    return dayMessagesMap
}
