/*
 * Rewraps each RoomIdWithUserId.RoomId from upstream as the core domain RoomId, emitting one value
 * per upstream item in the same order.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.websocket.data.RoomIdWithUserId
import com.garmetor.core.domain.entity.RoomId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomIdFlow(
    private val upstream: Flow<RoomIdWithUserId.RoomId>
) : Flow<RoomId> {
    override suspend fun collect(
        collector: FlowCollector<RoomId>
    ) {
        upstream
            .collect { result ->
                collector.emit(
                    value = RoomId(value = result.value)
                )
            }
    }
}
