/*
 * Turns each network room-joined switch model into a ChatRoomJoinedSwitchEvent and forwards it to
 * the wrapped domain collector, emitting exactly one event per input.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatRoomJoinedSwitchEvent
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel
import com.garmetor.core.domain.entity.RoomId
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomJoinedSwitchEventCollector(
    private val collector: FlowCollector<ChatRoomJoinedSwitchEvent>
) : FlowCollector<ChatRoomJoinedSwitchNetworkModel> {
    override suspend fun emit(value: ChatRoomJoinedSwitchNetworkModel) {
        // The raw roomId is wrapped in RoomId and the network value flag becomes joined; emission
        // suspends until the downstream collector returns, so events arrive in upstream order.
        collector.emit(
            ChatRoomJoinedSwitchEvent(
                id = RoomId(value.roomId),
                joined = value.value
            )
        )
    }
}
