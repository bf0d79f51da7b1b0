/*
 * Turns each new-message network model into a bare Unit signal and drops its content, so
 * collectors learn only that some message arrived.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageSignalFlow(
    private val upstream: Flow<ChatMessageNewNetworkModel>
) : Flow<Unit> {
    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) {
        upstream
            .collect { _ ->
                collector.emit(Unit)
            }
    }
}
