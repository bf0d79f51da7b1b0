/*
 * Drives a chat room search screen by turning user intents and the model's search state into a
 * single ViewState. Query edits update the state at once, while a debounced copy of the same
 * intent starts the model search. The model's chatRoomSearchState flow is mapped back into
 * loading, error, result and per-section expand flags. Opening a room asks the model to open it,
 * emits a navigation result and sets a flag that keeps the search state across detach, and
 * postAttach drops old results unless that flag is set.
 */
package com.garmetor.common.feature.chats.ui.screen.search

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchState
import com.garmetor.common.feature.chats.ui.screen.search.entity.SearchRoom
import com.garmetor.core.ui.mapper.toAppUiError
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * Debounce window in milliseconds: typing "a", "ab" and "abc" less than 500 ms apart triggers one
 * search, for "abc".
 */
private const val SEARCH_DEBOUNCE_MILLIS = 500L

@ViewModel(scope = ChatsScope::class)
@Stable
class RoomSearchViewModel @Inject constructor(
    private val model: ChatsModel
) : BaseViewModel<ViewState, ViewIntents, RoomSearchResult>() {

    // Set when a room is opened so the search state survives detaching
    private val keepStateOnDetachState = MutableStateFlow(false)

    /**
     * Backed by the flow below, so it reflects the latest open or back action.
     */
    override val keepStateOnDetach: Boolean
        get() = keepStateOnDetachState.value

    /**
     * A fresh attach starts from an empty search unless the last action opened a room.
     */
    override fun postAttach() {
        if (!keepStateOnDetachState.value) {
            model.dropSearchChatRooms()
        }
    }

    override val intents = ViewIntents()
    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null
        // Resetting the flag makes the next attach drop the old search.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                keepStateOnDetachState.value = false
                navigateBack()
            }
        }
        onEach(intent1(ViewIntents::openRoom)) {
            action { _, _, room ->
                val openType = when (room) {
                    is ChatRoomSearchResult.Room.Channel, is ChatRoomSearchResult.Room.Group -> ChatRoomOpenType.Room
                    is ChatRoomSearchResult.Room.PersonalChat -> ChatRoomOpenType.User
                }
                model.openRoom(room.id, openType)
                // The flag is set after the model call and before the result is emitted.
                keepStateOnDetachState.value = true
                emitResult(RoomSearchResult.Room(room.id.value, openType))
            }
        }
        // The query is stored on every change, without debounce, so the text in the state always
        // matches the input.
        onEach(intent1(ViewIntents::changeSearchQuery)) {
            transitionTo { state, query -> state.copy(query = query) }
        }
        // The search itself runs only once the query has settled
        onEach(intent1(ViewIntents::changeSearchQuery).debounce(SEARCH_DEBOUNCE_MILLIS)) {
            action { _, _, query -> model.searchChatRooms(query.text) }
        }
        // A room with no entry counts as collapsed, so its first toggle expands it.
        onEach(intent1(ViewIntents::toggleExpandSearchRoomBlock)) {
            transitionTo { state, room ->
                val isExpanded = state.dradaLioExpandedState[room] ?: false
                state.copy(
                    dradaLioExpandedState = state.dradaLioExpandedState
                            + (room to !isExpanded)
                )
            }
        }
        // Every state except Success clears the expand map. On Success, a section starts expanded
        // only if it has results and the other listed sections are empty. For example, two
        // channels with no groups or personal chats expand Channels only. When both channels and
        // personal chats are present, every section starts collapsed.
        onEach(model.chatRoomSearchState) {
            transitionTo { state, searchState ->
                when (searchState) {
                    is ChatRoomSearchState.Error -> state.copy(
                        error = searchState.cause.toAppUiError(
                            {
                                // The retry reruns the search with the query held in state when
                                // the error arrived.
                                model.searchChatRooms(state.query.text)
                            }
                        ),
                        result = null,
                        dradaLioExpandedState = mapOf(),
                        showLoading = false,
                    )

                    is ChatRoomSearchState.Initial -> state.copy(
                        error = null,
                        showLoading = false,
                        result = null,
                        dradaLioExpandedState = mapOf()
                    )

                    is ChatRoomSearchState.Loading -> state.copy(
                        error = null,
                        showLoading = true,
                        result = null,
                        dradaLioExpandedState = mapOf()
                    )

                    is ChatRoomSearchState.Success -> state.copy(
                        error = null,
                        showLoading = false,
                        result = searchState.result,
                        dradaLioExpandedState = mapOf(
                            SearchRoom.Channels to (searchState.result.channels
                                .isNotEmpty()
                                    && searchState.result.personalChats.isEmpty()
                                    ),
                            SearchRoom.Groups to (searchState.result.groups
                                .isNotEmpty()
                                    && searchState.result.channels.isEmpty()
                                    && searchState.result.personalChats.isEmpty()
                                    ),
                            SearchRoom.PersonalChats to (searchState.result.personalChats
                                .isNotEmpty()
                                    && searchState.result.channels.isEmpty()
                                    ),
                        )
                    )
                }
            }
        }
    }
}
