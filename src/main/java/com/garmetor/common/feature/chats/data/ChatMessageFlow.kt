/*
 * Filters incoming new-message network models down to one room, passing each match through
 * unchanged and in arrival order.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageFlow(
    private val upstream: Flow<ChatMessageNewNetworkModel>,
    private val roomId: Long
) : Flow<ChatMessageNewNetworkModel> {
    override suspend fun collect(
        collector: FlowCollector<ChatMessageNewNetworkModel>
    ) {
        upstream
            .collect { result ->
                if (result.roomId == roomId) collector.emit(value = result)
            }
    }
}
