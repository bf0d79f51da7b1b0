/*
 * Forwards every item of the model's chat room details flow for one room into the collector.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.core.domain.entity.RoomId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * emitAll suspends until that flow completes, and the Any collector lets these items share a
 * stream with other kinds of values.
 */
internal suspend inline fun FlowCollector<Any>.collectChatRoomDetails(model: ChatsModel, roomId: RoomId) {
    emitAll(model.chatRoomDetails(roomId))
}
