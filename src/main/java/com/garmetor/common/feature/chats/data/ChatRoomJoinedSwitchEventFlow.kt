/*
 * Presents network room-joined switch models as a Flow of ChatRoomJoinedSwitchEvent, with
 * ChatRoomJoinedSwitchEventCollector performing the per-item conversion.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatRoomJoinedSwitchEvent
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomJoinedSwitchEventFlow(
    private val upstream: Flow<ChatRoomJoinedSwitchNetworkModel>
) : Flow<ChatRoomJoinedSwitchEvent> {
    override suspend fun collect(collector: FlowCollector<ChatRoomJoinedSwitchEvent>) {
        // Every collect call starts its own upstream collection and builds a new adapter around
        // the caller's collector, so separate subscribers do not share state.
        upstream.collect(
            ChatRoomJoinedSwitchEventCollector(
                collector = collector
            )
        )
    }
}
