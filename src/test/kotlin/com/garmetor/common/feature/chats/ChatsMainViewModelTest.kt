package com.garmetor.common.feature.chats

import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.chats.data.ChatsApi
import com.garmetor.common.feature.chats.data.ChatsDataRepository
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.MessageSender
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainResult
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.main.entity.RoomTab
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.content.ContentLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatsMainViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `rooms from the socket state are split by tab and the search is asked for`() {
        val context = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val socket = WebSocketDispatcher(json)
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ChatsApi::class.java)
        val repository = ChatsDataRepository(context, socket, socket, AccountManagerSessionStore(context, json), api)
        val model = ChatsMainViewModel(ChatsModel(repository, MessageSender(repository), CoroutineScope(UnconfinedTestDispatcher())))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        repository.addPersonalChatToListIfNotExist(
            ChatRoomDetails.PersonalChat(RoomId(7), "Ann", null, "A", true, true, null, UserId(70), false),
        )
        val state = model.state
        assertEquals(ContentLoadState.Ready, state.loadState)
        assertEquals(listOf(RoomId(7)), state.chatRooms.map { it.id })
        assertEquals(emptyList<Any>(), state.channelRooms)

        model.intents.changeRoomsTab(RoomTab.Channels)
        assertEquals(RoomTab.Channels, model.state.selectedTab)
        model.intents.openRoomSearch()
        assertEquals(listOf<ScreenEvent>(ScreenResult(ChatsMainResult.Search)), events)
    }
}
