/*
 * Pairs a chat message with the menu actions offered for it.
 */
package app.chat5

import app.chat3.ChatRoomMessage

data class MessageWithActions(
    val message: ChatRoomMessage,
    val actions: List<MessageMenuAction>
)
