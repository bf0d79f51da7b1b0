/*
 * Streams the details, messages and user mode of one room into a collector as Triples.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.core.domain.entity.RoomId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

private suspend fun RoomViewModel.emitRoomDetails(
    collector: FlowCollector<Any?>,
    roomId: RoomId,
) {
    // combine waits until each of the three flows has emitted once, then emits a new Triple
    // whenever any of them emits.
    collector.emitAll(
        combine(
            model.chatRoomDetails(roomId = roomId),
            model.chatRoomMessages(roomId = roomId),
            userModeModel.getUserMode(),
            transform = ::Triple
        )
    )
}
