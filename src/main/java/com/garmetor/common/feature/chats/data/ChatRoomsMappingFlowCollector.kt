/*
 * Maps each emitted list of chat room network models to domain ChatRoom objects for the downstream
 * collector.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.mappers.toDomainModel
import com.garmetor.common.feature.chats.domain.entity.ChatRoom

class ChatRoomsMappingFlowCollector<T>(private val downstream: kotlinx.coroutines.flow.FlowCollector<List<ChatRoom>>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime the cast checks only that the value is a List; the element types are not
        // checked here.
        downstream.emit(@Suppress("UNCHECKED_CAST") (value as List<com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel>).toDomainModel())
    }
}
