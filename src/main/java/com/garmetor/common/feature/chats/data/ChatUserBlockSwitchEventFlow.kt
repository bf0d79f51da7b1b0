/*
 * Presents network user-block switch models as a Flow of ChatUserBlockSwitchEvent, with
 * ChatUserBlockSwitchEventCollector converting each item on its way downstream.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatUserBlockSwitchEvent
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatUserBlockSwitchEventFlow(
    private val upstream: Flow<ChatUserBlockSwitchNetworkModel>
) : Flow<ChatUserBlockSwitchEvent> {
    override suspend fun collect(collector: FlowCollector<ChatUserBlockSwitchEvent>) {
        // A fresh adapter and a fresh upstream collection are created for each collect call, so
        // the conversion runs lazily and only while a subscriber is collecting.
        upstream.collect(
            ChatUserBlockSwitchEventCollector(
                collector = collector
            )
        )
    }
}
