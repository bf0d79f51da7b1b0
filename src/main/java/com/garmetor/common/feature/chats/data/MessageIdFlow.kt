/*
 * Presents a Flow of message complaint network models as a Flow of MessageId values by wrapping
 * every collection in MessageIdCollector.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageIdFlow(
    private val upstream: Flow<ChatMessageComplaintNetworkModel>
) : Flow<MessageId> {
    override suspend fun collect(collector: FlowCollector<MessageId>) {
        // Each collect subscribes to upstream once with a new MessageIdCollector, so items keep
        // upstream order and suspend while downstream processes them.
        upstream.collect(
            MessageIdCollector(
                collector = collector
            )
        )
    }
}
