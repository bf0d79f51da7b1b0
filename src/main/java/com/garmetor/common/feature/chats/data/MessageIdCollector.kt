/*
 * Reduces each message complaint network model to its MessageId and emits that to the wrapped
 * collector.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel
import kotlinx.coroutines.flow.FlowCollector

internal class MessageIdCollector(
    private val collector: FlowCollector<MessageId>
) : FlowCollector<ChatMessageComplaintNetworkModel> {
    override suspend fun emit(value: ChatMessageComplaintNetworkModel) {
        // Only messageId is read; all other fields of the complaint are dropped, so downstream
        // cannot tell two complaints about one message apart.
        collector.emit(
            MessageId(value.messageId)
        )
    }
}
