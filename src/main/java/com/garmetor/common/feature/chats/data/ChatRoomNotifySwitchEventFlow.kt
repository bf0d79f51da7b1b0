/*
 * Presents network notify-switch models as a Flow of ChatRoomNotifySwitchEvent, and leaves the
 * handling of each upstream item to the collector it passes upstream.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatRoomNotifySwitchEvent
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomNotifySwitchEventFlow(
    private val upstream: Flow<ChatRoomNotifySwitchNetworkModel>
) : Flow<ChatRoomNotifySwitchEvent> {
    override suspend fun collect(collector: FlowCollector<ChatRoomNotifySwitchEvent>) {
        // The caller's collector is handed to ChatRoomNotifySwitchMappingFlowCollector as
        // downstream, and upstream emits every item into that collector; each collect call starts
        // a separate upstream subscription.
        upstream.collect(
            ChatRoomNotifySwitchMappingFlowCollector(
                downstream = collector
            )
        )
    }
}
