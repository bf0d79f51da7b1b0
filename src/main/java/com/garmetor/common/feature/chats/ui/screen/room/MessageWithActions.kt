package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction

/**
 * One message with the menu actions offered for it.
 */
@Immutable
data class MessageWithActions(
    val message: ChatRoomMessage,
    val actions: List<MessageAction>,
)
