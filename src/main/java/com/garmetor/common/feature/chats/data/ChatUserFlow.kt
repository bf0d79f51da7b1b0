package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.mappers.toDomainModel
import com.garmetor.common.feature.chats.domain.entity.ChatUser
import com.garmetor.common.websocket.data.entity.ChatUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream ChatUserInfo to a domain ChatUser one-to-one, in order; a mapping exception
 * ends collection.
 */
class ChatUserFlow(
    private val upstream: Flow<ChatUserInfo>
) : Flow<ChatUser> {
    override suspend fun collect(
        collector: FlowCollector<ChatUser>
    ) {
        upstream
            .collect { result ->
                collector.emit(
                    value = result.toDomainModel()
                )
            }
    }
}
