package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.mappers.toDomainModel
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessages
import com.garmetor.common.websocket.data.entity.ChatMessages
import com.garmetor.core.domain.entity.UserId

suspend fun roomMessagesDomain(userId: UserId, fromRemote: ChatMessages, messagesPerPage: Int): ChatRoomMessages =
    fromRemote.toDomainModel(userId, messagesPerPage)
