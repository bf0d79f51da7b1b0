package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.mappers.toDomainModel
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.websocket.data.entity.RoomNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomDetailsFlow(
    private val upstream: Flow<RoomNetworkModel>
) : Flow<ChatRoomDetails> {
    override suspend fun collect(
        collector: FlowCollector<ChatRoomDetails>
    ) {
        // Every call to collect starts its own collection of upstream, so two collectors mean two
        // upstream collections.
        upstream
            .collect { result ->
                collector.emit(
                    value = result.toDomainModel()
                )
            }
    }
}
