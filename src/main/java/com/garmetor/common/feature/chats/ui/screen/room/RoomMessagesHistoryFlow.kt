/*
 * Forwards every PartialState from the model's message-history loading flow for one room into a
 * collector, suspending until that flow completes.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.core.domain.entity.RoomId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ChatsModel.emitRoomMessagesHistory(
    collector: FlowCollector<PartialState>,
    roomId: RoomId,
) {
    collector.emitAll(
        chatRoomMessagesHistoryLoading(roomId = roomId)
    )
}
