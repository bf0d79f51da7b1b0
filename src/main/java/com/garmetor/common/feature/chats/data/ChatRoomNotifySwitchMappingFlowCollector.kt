/*
 * Turns each incoming notify-switch network model into a domain ChatRoomNotifySwitchEvent, built
 * from its room id and value, and passes it to the wrapped downstream collector.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatRoomNotifySwitchEvent
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel
import com.garmetor.core.domain.entity.RoomId

class ChatRoomNotifySwitchMappingFlowCollector<T>(private val downstream: kotlinx.coroutines.flow.FlowCollector<ChatRoomNotifySwitchEvent>) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Each value must be a ChatRoomNotifySwitchNetworkModel; any other type fails the cast with
     * ClassCastException before anything reaches downstream.
     */
    override suspend fun emit(value: T) {
        (value as ChatRoomNotifySwitchNetworkModel).let {
            downstream.emit(
                ChatRoomNotifySwitchEvent(
                    RoomId(it.roomId),
                    it.value,
                ),
            )
        }
    }
}
