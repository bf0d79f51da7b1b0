/*
 * Returns the room id of the first room-details key holding the given user id, or null when no key
 * matches.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.RoomIdWithUserId.RoomId
import com.garmetor.core.domain.entity.UserId

private class ChatRoomIdLambda(private val userId: UserId) :
    suspend (WebSocketEventSource.State) -> RoomId? {
    override suspend operator fun invoke(state: WebSocketEventSource.State) =
        state.chatRoomDetails.keys.find { it.userId == userId }?.roomId
}
