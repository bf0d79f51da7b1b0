/*
 * Wraps the chat repository in one app-wide model that turns its streams into de-duplicated flows
 * and forwards user commands to it. Local UI state (the room search query, its search state and
 * the chat user being viewed) lives in a MutableStateFlow of State. The system-channel room drives
 * the message, history-loading and details flows, each switching to the new room's flow when the
 * room changes. Collectors started in init run room searches for the stored query, publish results
 * that match it, and refetch the room list after join, block or room-creation events.
 */
package com.garmetor.common.feature.chats.domain

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomJoinedSwitchEvent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessages
import com.garmetor.common.feature.chats.domain.entity.ChatRoomNotifySwitchEvent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchState
import com.garmetor.common.feature.chats.domain.entity.ChatUser
import com.garmetor.common.feature.chats.domain.entity.ChatUserBlockSwitchEvent
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.domain.entity.UploadedImage
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject

/**
 * Bound to AppScope, so one instance is shared; constructing it starts the message sender and the
 * three collectors in init, all running in the model's scope.
 */
@Stable
@SingleIn(AppScope::class)
@Inject
class ChatsModel(
    internal val repository: ChatsRepository,
    val messageSender: MessageSender,
    @FlowCoroutineScope(AppScope::class)
    coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Every write goes through update with copy, so concurrent changes to one field keep the
     * others.
     */
    internal val _state = MutableStateFlow(State())

    /**
     * The coroutine for the most recent search query; it is cancelled before a new one starts, so
     * only the latest query can set Loading or Error.
     */
    private var searchRoomJob: Job? = null

    /**
     * Room whose older-message page is being requested, or null when none is; it blocks repeat
     * requests for that room and feeds the history-loading flows.
     */
    private val _nextRoomMessagesFetchingId = MutableStateFlow<RoomId?>(null)

    val chatRooms: Flow<List<ChatRoom>> = repository.chatRooms
        .distinctUntilChanged()

    /**
     * Rooms are matched by type SystemChannel; null emissions (no such room) are dropped, so
     * downstream flows keep the last room found.
     */
    val room: Flow<ChatRoom> = chatRoom(ChatRoom.Type.SystemChannel)
        .distinctUntilChanged()
        .filterNotNull()

    /**
     * flatMapLatest drops the previous room's messages when the room changes; each emission also
     * clears the pending history fetch through chatRoomMessages.
     */
    val messages: Flow<ChatRoomMessages> = room
        .flatMapLatest { chatRoomMessages(id = it.id) }

    /**
     * True from fetchNextRoomMessages for this room until the room's message flow next emits.
     */
    val massageHistoryLoading: Flow<Boolean> = room
        .map { it.id }
        .flatMapLatest { chatRoomMessagesHistoryLoading(id = it) }

    val roomDetails: Flow<ChatRoomDetails> = room
        .map { it.id }
        .flatMapLatest { chatRoomDetails(id = it) }

    val chatRoomSearchState: Flow<ChatRoomSearchState> = _state.mapDistinctNotNullChanges { it.chatRoomSearchState }

    val chatRoomNotifySwitchEvent: Flow<ChatRoomNotifySwitchEvent> = repository
        .chatRoomNotifySwitchEvent
        .distinctUntilChanged()

    val chatRoomJoinedSwitchEvent: Flow<ChatRoomJoinedSwitchEvent> = repository
        .chatRoomJoinedSwitchEvent
        .distinctUntilChanged()

    val chatUserBlockSwitchEvent: Flow<ChatUserBlockSwitchEvent> = repository
        .chatUserBlockSwitchEvent
        .distinctUntilChanged()

    /**
     * fetchChatUser sets this id before asking the repository, so this flow is already watching
     * that user; clearChatUserId switches it to a single null.
     */
    val chatUser: Flow<ChatUser?> = _state
        .mapDistinctChanges { state -> state.currentChatUserId }
        .flatMapLatest { id ->
            if (id != null) {
                repository.chatUser(id = id)
            } else {
                flowOf(null)
            }
        }
        .distinctUntilChanged()

    val messageComplaintSentEvent: Flow<MessageId> = repository
        .messageComplaintSentEvent
        .distinctUntilChanged()

    private val _roomCreationInProgress = MutableStateFlow(false)

    val roomCreationInProgress: Flow<Boolean> = _roomCreationInProgress

    val uploadedAvatar: Flow<UploadedImage?> = repository.uploadedAvatarImage

    /**
     * The in-progress flag returns to false only as a created id passes through this flow, so it
     * stays true until this flow is collected and an id arrives.
     */
    val createdRoomIdEvent: Flow<RoomId> = repository
        .createdRoomIdEvent
        .onEach { _roomCreationInProgress.value = false }

    val chatErrorEvent: Flow<ChatError> = repository.chatErrorEvent

    init {
        // The sender is started with the model's scope before the collectors are launched.
        messageSender.start(scope = scope)

        launchRoomSearchQueryProcessingFlow()
        launchRoomSearchResultProcessingFlow()
        launchRoomListUpdateProcessingFlow()
    }

    /**
     * Uses the repository's flows directly, so each event received triggers fetchRoomList,
     * including equal repeats.
     */
    private fun launchRoomListUpdateProcessingFlow() {
        merge(
            repository.chatRoomJoinedSwitchEvent,
            repository.chatUserBlockSwitchEvent,
            repository.createdRoomIdEvent,
        )
            .onEach { repository.fetchRoomList() }
            .launchIn(scope)
    }

    private fun launchRoomSearchQueryProcessingFlow() {
        _state.mapDistinctNotNullChanges { it.searchRoomQuery }
            .onEach { query ->
                searchRoomJob?.cancel()
                // Example: typing "a" gives Initial without a repository call; "ab" (length 2)
                // gives Loading and then the search.
                searchRoomJob = scope.launch {
                    if (query.length < SEARCH_QUERY_MIN_LENGTH) {
                        _state.update {
                            it.copy(
                                chatRoomSearchState = ChatRoomSearchState.Initial
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                chatRoomSearchState = ChatRoomSearchState.Loading
                            )
                        }
                        // Success is not set here; it comes from
                        // launchRoomSearchResultProcessingFlow when a result for the same query
                        // arrives, and this path only records failures.
                        val result: Result<Unit, Throwable> = try {
                            repository.searchChatRooms(query = query)
                            Ok(Unit)
                        } catch (e: Throwable) {
                            Err(e)
                        }
                        if (result is Err) {
                            val e = result.error
                            // Cancellation must not be reported as a search error
                            if (e is CancellationException) {
                                // Coroutine cancellation raises this type on the JVM, so
                                // rethrowing lets the superseded job end as cancelled instead of
                                // writing Error over the newer query's state.
                                throw e
                            }
                            _state.update {
                                it.copy(
                                    chatRoomSearchState = ChatRoomSearchState.Error(cause = e)
                                )
                            }
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    private fun launchRoomSearchResultProcessingFlow() {
        // combine pairs the latest query with the latest result; the filter drops results for a
        // query that is no longer current, e.g. a result for "ab" arriving after the user typed
        // "abc".
        combine(
            _state.mapDistinctNotNullChanges { it.searchRoomQuery },
            repository.chatRoomSearchResult,
            ::Pair
        )
            .filter { (query, result) -> query == result.query }
            .onEach { (_, result) ->
                _state.update {
                    it.copy(
                        chatRoomSearchState = ChatRoomSearchState.Success(result = result)
                    )
                }
            }
            .launchIn(scope)
    }

    fun addPersonalChatToListIfNotExist(room: ChatRoomDetails.PersonalChat) {
        repository.addPersonalChatToListIfNotExist(room = room)
    }

    fun blockUser(id: UserId) {
        repository.blockUser(id = id)
    }

    /**
     * Emits the first room of the given type, or null when the list has none, and emits again only
     * when that choice changes.
     */
    fun chatRoom(type: ChatRoom.Type): Flow<ChatRoom?> = chatRooms
        .mapDistinctChanges { rooms ->
            rooms.firstOrNull { it.type == type }
        }

    fun chatRoomDetails(id: RoomId): Flow<ChatRoomDetails> = repository
        .roomDetails(id = id)
        .distinctUntilChanged()

    fun chatRoomId(userId: UserId): Flow<RoomId> = repository
        .roomId(userId = userId)
        .distinctUntilChanged()

    fun chatRoomMessages(id: RoomId): Flow<ChatRoomMessages> = repository
        .roomMessages(roomId = id)
        .distinctUntilChanged()
        .onEach {
            // Clears the marker for whichever room is pending, because it is one shared value set
            // from any room's message flow.
            _nextRoomMessagesFetchingId.value = null
        }

    /**
     * True only while this id is the one stored by fetchNextRoomMessages.
     */
    fun chatRoomMessagesHistoryLoading(id: RoomId): Flow<Boolean> = _nextRoomMessagesFetchingId
        .mapDistinctChanges { it == id }

    fun clearChatUserId() {
        _state.update { state ->
            state.copy(
                currentChatUserId = null
            )
        }
    }

    fun complainMessage(messageId: MessageId) {
        repository.complainMessage(messageId = messageId)
    }

    fun createRoom(type: RoomToCreate.Type, title: String, description: String) {
        scope.launch {
            // Set before the avatar lookup and creation call; it is reset by createdRoomIdEvent,
            // not here.
            _roomCreationInProgress.value = true
            // Takes the current uploaded image, if any; with no image, or an empty flow,
            // avatarPath is null.
            val image = repository.uploadedAvatarImage.firstOrNull()
            repository.createRoom(
                room = RoomToCreate(
                    type = type,
                    title = title,
                    description = description,
                    avatarPath = image?.path,
                )
            )
        }
    }

    fun deleteMessage(messageId: MessageId) {
        repository.deleteMessage(messageId = messageId)
    }

    /**
     * Resets both the query and the search state in one update.
     */
    fun dropSearchChatRooms() {
        _state.update {
            it.copy(
                searchRoomQuery = null,
                chatRoomSearchState = ChatRoomSearchState.Initial
            )
        }
    }

    fun dropUploadedAvatarImage() {
        repository.dropUploadedAvatarImage()
    }

    fun fetchChatUser(id: UserId) {
        _state.update { state ->
            state.copy(
                currentChatUserId = id
            )
        }
        // The id is stored first so chatUser is subscribed to this user when the repository's data
        // arrives.
        repository.fetchChatUser(id = id)
    }

    fun fetchNextRoomMessages(id: RoomId, lastMessageId: MessageId) {
        // A second call for the same room while its page is pending returns early; a call for
        // another room replaces the marker and requests that room's page.
        if (_nextRoomMessagesFetchingId.value == id) {
            return
        }
        _nextRoomMessagesFetchingId.value = id
        repository.fetchNextRoomMessages(id = id, lastMessageId = lastMessageId)
    }

    fun joinRoom(id: RoomId) {
        repository.joinRoom(id = id)
    }

    fun leaveRoom(id: RoomId) {
        repository.leaveRoom(id = id)
    }

    fun markRoomRead(roomId: RoomId) {
        repository.markRoomRead(roomId = roomId)
    }

    fun newMessageEvent(id: RoomId): Flow<Unit> = repository.newMessageEvent(id = id)

    fun openRoom(id: RoomId, openType: ChatRoomOpenType) {
        repository.openRoom(id = id, openType = openType)
    }

    /**
     * Only stores the query; the collector from launchRoomSearchQueryProcessingFlow checks its
     * length and runs the search.
     */
    fun searchChatRooms(query: String) {
        _state.update {
            it.copy(
                searchRoomQuery = query
            )
        }
    }

    fun sendSupportRating(messageId: MessageId, rating: ChatRoomMessageContent.SupportRating) {
        repository.sendSupportRating(messageId = messageId, rating = rating)
    }

    fun turnOffNotifications(id: RoomId) {
        repository.turnOffNotifications(id = id)
    }

    fun turnOnNotifications(id: RoomId) {
        repository.turnOnNotifications(id = id)
    }

    fun unblockUser(id: UserId) {
        repository.unblockUser(id = id)
    }

    /**
     * Starts with no query, Initial search state and no chat user selected.
     */
    data class State(
        val searchRoomQuery: String? = null,
        val chatRoomSearchState: ChatRoomSearchState = ChatRoomSearchState.Initial,
        val currentChatUserId: UserId? = null,
    )
}

/**
 * Queries shorter than this, e.g. one character, reset the search state to Initial instead of
 * searching.
 */
private const val SEARCH_QUERY_MIN_LENGTH = 2
