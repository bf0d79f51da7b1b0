/*
 * Runs the chats navigation as suspend scripts on a ScreenFlowScope. Each step pushes a screen,
 * waits for its ScreenResult, casts the result to the one type that step expects, and picks the
 * next screen from it. ChatsFlow hosts the script inside Flow and a ScreenFlow keyed on the flow
 * state. roomsListFlow branches from the main chats screen into a room, a search or room creation.
 * roomFlow opens a room and then the room of the user it returns. A result of an unexpected type
 * stops the script with error instead of being ignored.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainResult
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainScreen
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomScreen
import com.garmetor.common.feature.chats.ui.screen.room.RoomScreen
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationScreen
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchResult
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchScreen
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import ru.evlarex.mvi.ScreenResult

/**
 * Uses ChatsFlowState.Default when no state is passed. chatsModel is obtained through
 * rememberComponent and handed to chatsFlowScreenBlock together with the current flow state.
 */
@Composable
public fun ChatsFlow(
    component: ChatsFlowComponent,
    state: ChatsFlowState = ChatsFlowState.Default,
): ChatsFlowResult? = Flow(
    component = component,
    initialState = state,
) { flowState, _ ->
    val chatsModel = rememberComponent { chatsModel() }
    // The script starts again whenever the flow is given a new state.
    ScreenFlow(key = flowState) {
        chatsFlowScreenBlock(flowState, chatsModel)
    }
}

/**
 * With replace set, the room screen takes the place of the top screen instead of being pushed onto
 * it. In both cases it waits for a UserId and then opens that user's room with
 * ChatRoomOpenType.User.
 */
internal suspend fun ScreenFlowScope.roomFlow(
    id: Long,
    openType: ChatRoomOpenType,
    quateVelButtonEnabled: Boolean = true,
    replace: Boolean = false,
) {
    val roleResult = if (replace) {
        // 1 replaces the top screen instead of pushing on top of it
        this.pushAndAwait(
            movableContentOf { RoomScreen(id, openType, quateVelButtonEnabled) },
            NodeAnimation.Horizontal,
            1,
        )
    } else {
        this.pushAndAwait(
            movableContentOf { RoomScreen(id, openType, quateVelButtonEnabled) },
            NodeAnimation.Horizontal,
        )
    }
    // The cast throws IllegalStateException naming the actual value. For example, a null result
    // gives "expected UserId screen result but was null".
    val userId = roleResult.result as? UserId
        ?: error("expected UserId screen result but was ${roleResult.result}")

    // The user room is always pushed, never replaced, and reuses the caller's
    // quateVelButtonEnabled flag.
    val userRoomResult = this.pushAndAwait(
        movableContentOf { RoomScreen(userId.value, ChatRoomOpenType.User, quateVelButtonEnabled) },
        NodeAnimation.Horizontal,
    )
    // This result is only type-checked and then discarded, so roomFlow returns Unit once the user
    // room screen completes.
    userRoomResult.result as? UserId
        ?: error("expected UserId screen result but was ${userRoomResult.result}")
}

internal suspend fun ScreenFlowScope.roomsListFlow() {
    // Every branch below starts from this screen's result, so ChatsMainScreen must produce a
    // ChatsMainResult.
    val mainResult = this.pushAndAwait(
        movableContentOf { ChatsMainScreen() },
        NodeAnimation.Horizontal,
    )
    val result = mainResult.result as? ChatsMainResult
        ?: error("expected ChatsMainResult screen result but was ${mainResult.result}")

    when (result) {
        is ChatsMainResult.Room -> {
            // A room picked on the main screen always opens in Room mode, unlike search, which
            // passes its own open type.
            this.roomFlow(
                id = result.id,
                openType = ChatRoomOpenType.Room,
                quateVelButtonEnabled = true,
            )
        }

        is ChatsMainResult.Search -> {
            val searchScreenResult = this.pushAndAwait(
                movableContentOf { RoomSearchScreen() },
                NodeAnimation.Horizontal,
            )
            val searchResult = searchScreenResult.result as? RoomSearchResult
                ?: error("expected RoomSearchResult screen result but was ${searchScreenResult.result}")

            // Only RoomSearchResult.Room leads anywhere. Its roomOpenType goes into roomFlow
            // unchanged.
            when (searchResult) {
                is RoomSearchResult.Room -> {
                    this.roomFlow(
                        id = searchResult.id,
                        openType = searchResult.roomOpenType,
                        quateVelButtonEnabled = true,
                    )
                }
            }
        }

        is ChatsMainResult.NewRoom -> {
            val newRoomResult = this.pushAndAwait(
                movableContentOf { NewRoomScreen() },
                NodeAnimation.Horizontal,
            )
            // NewRoomScreen has to return a RoomToCreate.Type, which is then handed to
            // RoomCreationScreen.
            val type = newRoomResult.result as? RoomToCreate.Type
                ?: error(
                    "expected ${RoomToCreate.Type::class.java.simpleName} screen result but was ${newRoomResult.result}"
                )

            // 1 replaces the top screen instead of pushing on top of it
            val creationResult = this.pushAndAwait(
                movableContentOf { RoomCreationScreen(type) },
                NodeAnimation.Horizontal,
                1,
            )
            val roomId = creationResult.result as? RoomId
                ?: error("expected RoomId screen result but was ${creationResult.result}")

            // Calls replace with 3 and a ChatsMainResult.Room holding the new room's id. This is
            // the same result type the main screen emits when an existing room is picked.
            this.replace(3, listOf(ScreenResult(ChatsMainResult.Room(roomId.value))))
        }
    }
}
