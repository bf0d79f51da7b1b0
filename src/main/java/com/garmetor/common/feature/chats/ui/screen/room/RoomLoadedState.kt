/*
 * Applies a loaded room to the view state in a single copy: the details are stored and also drive
 * grouping the messages by date, the all-loaded flag comes from the message batch, and the user
 * mode only affects which menu actions remain.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessages
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.common.feature.chats.ui.screen.room.mappers.extractRoomMenuActions
import com.garmetor.common.feature.chats.ui.screen.room.mappers.groupByDate

internal val roomLoadedState: suspend (ViewState, Triple<ChatRoomDetails, ChatRoomMessages, UserMode>) -> ViewState =
    { state, (details, messages, contractors) ->
        val isChatOrChannel = details is ChatRoomDetails.Chat
                || details is ChatRoomDetails.Channel

        state.copy(
            details = details,
            messagesByDate = messages.messages.groupByDate(details),
            allMessagesLoaded = messages.allMessagesLoaded,
            isChatOrChannel = isChatOrChannel,
            // user info is not offered in EU mode
            menuActions = extractRoomMenuActions(details)
                .filterNot { contractors.isEu() && it == RoomAction.OpenUserInfo }
        )
    }
