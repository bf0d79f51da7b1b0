/*
 * Adapts a collector of domain ChatError values so it can receive ChatErrorNetworkModel items from
 * the websocket layer.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.mappers.toDomainModel
import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChatErrorCollector(
    private val collector: FlowCollector<ChatError>
) : FlowCollector<ChatErrorNetworkModel> {
    override suspend fun emit(value: ChatErrorNetworkModel) {
        collector.emit(value.toDomainModel())
    }
}
