/*
 * Snapshots the state's chat rooms as a new list copied from the map values in iteration order.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel

private class ChatRoomsLambda :
    suspend (WebSocketEventSource.State) -> List<ChatRoomNetworkModel> {
    override suspend operator fun invoke(state: WebSocketEventSource.State) =
        state.chatRooms.values.toList()
}
