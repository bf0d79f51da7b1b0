package com.garmetor.common.feature.chats.routing

import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionScreen
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.push

/**
 * Entry script for the chats flow; the branch is chosen only by the state the flow was started
 * with.
 */
internal suspend fun CombinedScreenFlowScope<ChatsFlowState, ChatsFlowResult, ChatsFlowComponent>.chatsFlowScreenBlock(
    initialState: ChatsFlowState,
    chatsModel: ChatsModel
) {
    when (initialState) {
        is ChatsFlowState.Support -> {
            // The pushed screen is expected to finish with the id of the room to open
            val result = push(NodeAnimation.Horizontal) { CheckSessionScreen() }
            // Any screen result other than a RoomId stops the flow with an error instead of
            // opening a room.
            val roomId = result.result as? RoomId
                ?: error("expected RoomId screen result but was ${result.result}")
            // The room is opened in the model before its flow starts. Support uses the Room open
            // type, a direct room uses User.
            chatsModel.openRoom(roomId, ChatRoomOpenType.Room)
            // Unlike the Room branch, the flow closes once the room is done with. The room takes
            // the place of the session check, which hands the room on again whenever it is shown:
            // back from the room leaves the flow, as it does in the Room branch.
            roomFlow(roomId.value, ChatRoomOpenType.Room, replace = true)
            finish(ChatsFlowResult)
        }

        is ChatsFlowState.Room -> {
            chatsModel.openRoom(initialState.id, ChatRoomOpenType.User)
            roomFlow(initialState.id.value, ChatRoomOpenType.User, replace = false)
        }

        is ChatsFlowState.Default -> roomsListFlow()
    }
}
