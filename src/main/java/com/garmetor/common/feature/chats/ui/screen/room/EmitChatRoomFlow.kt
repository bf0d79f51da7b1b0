package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Emits the room id of the screen, looking it up by the user id when [openType] is [ChatRoomOpenType.User] */
private suspend fun FlowCollector<RoomId>.EmitChatRoomFlow(viewModel: RoomViewModel, openType: ChatRoomOpenType) {
    // Adding a ChatRoomOpenType fails to compile until this exhaustive when handles it.
    val values = when (openType) {
        ChatRoomOpenType.Room -> flowOf(RoomId(viewModel.id))
        // viewModel.id is read as a user id here and resolved to that user's room.
        ChatRoomOpenType.User -> viewModel.model.chatRoomId(UserId(viewModel.id))
    }

    // Suspends until values completes, forwarding every room id it yields.
    emitAll(values)
}
