/*
 * Holds a list of chat messages and a flag saying whether all messages have been loaded.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ChatRoomMessages(
    val allMessagesLoaded: Boolean,
    val messages: List<ChatRoomMessage>,
)
