/*
 * Wraps a flow of search network models so that collecting it maps every emitted model to a
 * ChatRoomSearchResult.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel

class ChatRoomSearchMappingFlow(private val sourceFlow: kotlinx.coroutines.flow.Flow<ChatRoomSearchNetworkModel>) : kotlinx.coroutines.flow.Flow<ChatRoomSearchResult> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ChatRoomSearchResult>) {
        // Each collect call collects the source again through a new mapping collector.
        sourceFlow.collect(ChatRoomSearchMappingFlowCollector(collector))
    }
}
