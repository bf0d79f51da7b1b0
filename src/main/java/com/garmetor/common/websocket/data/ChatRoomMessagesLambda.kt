/*
 * Returns a room's messages from the state by matching only each key's room id; the first match
 * wins, otherwise null.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.RoomIdWithUserId.RoomId
import com.garmetor.common.websocket.data.entity.ChatMessages

private class ChatRoomMessagesLambda(private val id: RoomId) :
    suspend (WebSocketEventSource.State) -> ChatMessages? {
    override suspend operator fun invoke(state: WebSocketEventSource.State) =
        state.chatRoomMessages.entries.find { it.key.roomId == id }?.value
}
