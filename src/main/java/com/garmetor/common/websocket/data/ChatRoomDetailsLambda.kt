/*
 * Looks up room details in the state by room id alone, ignoring the key's user id; the first match
 * wins, and no match gives null.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.RoomIdWithUserId.RoomId
import com.garmetor.common.websocket.data.entity.RoomNetworkModel

private class ChatRoomDetailsLambda(private val roomId: RoomId) :
    suspend (WebSocketEventSource.State) -> RoomNetworkModel? {
    override suspend operator fun invoke(state: WebSocketEventSource.State) =
        state.chatRoomDetails.entries.find { it.key.roomId == roomId }?.value
}
