/*
 * Turns each network user-block switch model into a ChatUserBlockSwitchEvent and forwards it to
 * the wrapped domain collector, emitting one event per input.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatUserBlockSwitchEvent
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChatUserBlockSwitchEventCollector(
    private val collector: FlowCollector<ChatUserBlockSwitchEvent>
) : FlowCollector<ChatUserBlockSwitchNetworkModel> {
    override suspend fun emit(value: ChatUserBlockSwitchNetworkModel) {
        // The userIdTarget value is passed through unwrapped as id, unlike the room events, which
        // wrap their id in RoomId; the value flag becomes blocked.
        collector.emit(
            ChatUserBlockSwitchEvent(
                id = value.userIdTarget,
                blocked = value.value
            )
        )
    }
}
