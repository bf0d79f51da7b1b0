package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.mappers.toDomainModel
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel

class ChatRoomSearchMappingFlowCollector<T>(private val downstream: kotlinx.coroutines.flow.FlowCollector<ChatRoomSearchResult>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a ChatRoomSearchNetworkModel; otherwise the cast throws
        // ClassCastException.
        downstream.emit((value as ChatRoomSearchNetworkModel).toDomainModel())
    }
}
