package com.garmetor.common.feature.chats.ui.screen.main

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * The room list with its tabs. Opening a room, the search or the room creation leaves the screen
 * with the matching [ChatsMainResult].
 */
@ViewModel(scope = ChatsScope::class)
@Stable
class ChatsMainViewModel @Inject constructor(
    private val model: ChatsModel,
) : BaseViewModel<ViewState, ViewIntents, ChatsMainResult>() {

    override val intents = ViewIntents()

    // The room list, its tab and its counts stay while a room or the search is open.
    override val keepStateOnDetach = true

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(model.chatRooms) {
            transitionTo { state, rooms ->
                val chats = rooms.filter { it.tab == ChatRoom.Tab.Chat }
                val channels = rooms.filter { it.tab == ChatRoom.Tab.Channel }
                state.copy(
                    loadState = ContentLoadState.Ready,
                    rooms = rooms,
                    chatRooms = chats,
                    channelRooms = channels,
                    chatNewMessagesCount = chats.sumOf { it.newMessagesCount },
                    channelNewMessagesCount = channels.sumOf { it.newMessagesCount },
                )
            }
        }
        onEach(intent1(ViewIntents::changeRoomsTab)) {
            transitionTo { state, tab -> state.copy(selectedTab = tab) }
        }
        onEach(intent1(ViewIntents::openRoom)) {
            action { _, _, room ->
                model.openRoom(room.id, ChatRoomOpenType.Room)
                emitResult(ChatsMainResult.Room(room.id.value))
            }
        }
        onEach(intent0(ViewIntents::openRoomSearch)) {
            action { _, _, _ -> emitResult(ChatsMainResult.Search) }
        }
        onEach(intent0(ViewIntents::createRoom)) {
            action { _, _, _ -> emitResult(ChatsMainResult.NewRoom) }
        }
    }
}
