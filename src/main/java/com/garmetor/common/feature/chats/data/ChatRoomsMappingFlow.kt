/*
 * Adapts an untyped source flow into a flow of ChatRoom lists; element types are checked only by
 * the cast in ChatRoomsMappingFlowCollector.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.ChatRoom

class ChatRoomsMappingFlow(private val sourceFlow: kotlinx.coroutines.flow.Flow<*>) : kotlinx.coroutines.flow.Flow<List<ChatRoom>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<ChatRoom>>) {
        sourceFlow.collect(ChatRoomsMappingFlowCollector(collector))
    }
}
