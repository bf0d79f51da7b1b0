package com.garmetor.common.feature.chats

import androidx.activity.ComponentActivity
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.chats.data.ChatsApi
import com.garmetor.common.feature.chats.data.ChatsDataRepository
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.MessageSender
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.ImageDownloader
import com.garmetor.common.feature.filepicker.MultipleImageUploader
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomOpenNetworkModel
import com.garmetor.common.websocket.data.entity.RoomNetworkModel
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.uikit.event.Snackbar
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RoomViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** Waits on [condition]: the room's answers come on the socket's and the account manager's threads. */
    private fun waitFor(condition: () -> Boolean) = runBlocking { withTimeout(30_000) { while (!condition()) delay(10) } }

    private fun <T> fake(type: Class<T>, answer: (String) -> Any? = { null }): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        })

    /** The socket's answers, as the dispatcher would parse them from the server. */
    private val answers = MutableSharedFlow<WebSocketResponse>(extraBufferCapacity = 8)
    private val events = object : WebSocketEventSource() {
        override val messages: Flow<WebSocketResponse> = answers
        override val events: Flow<WebSocketEvent> = emptyFlow()
    }

    @Test
    fun `an opened group shows its menu, asks before leaving and reports chat errors`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val json = Json { ignoreUnknownKeys = true }
        val scope = CoroutineScope(UnconfinedTestDispatcher())
        events.init(scope)
        // Sends go to a socket that never connects: the client holds them until it does.
        val socket = WebSocketDispatcher(json).apply {
            init(scope)
            connect("http://127.0.0.1:9", SocketConnectCredentials(UserId(1), "s"))
        }
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ChatsApi::class.java)
        val session = AccountManagerSessionStore(activity, json).apply { createSession("77", "token") }
        val repository = ChatsDataRepository(activity, events, socket, session, api)
        val chats = ChatsModel(repository, MessageSender(repository), scope)
        val launcher = fake(AppLauncher::class.java)
        val mode = fake(CommonRepository::class.java) {
            if (it == "getUserMode") flowOf(UserMode.Registered(isEu = true, isTrader = false, isVerified = true, isInRealTradingMode = true)) else null
        }
        val model = RoomViewModel(
            5L, ChatRoomOpenType.Room,
            { type, s -> MultipleImageUploader(activity, type, s, fake(FileUploadDataSource::class.java), FilePicker(activity), ru.evlarex.mvi.event.ViewEventsHostMediator()) },
            chats, launcher, object : FlowEventSink { override fun accept(event: com.garmetor.core.ui.events.FlowEvent) = Unit },
            ImageDownloader(activity, PermissionAdapter(activity), ru.evlarex.mvi.event.ViewEventsHostMediator(), launcher,
                ImageLoaderFactory { ImageLoader.Builder(activity).build() }, scope),
            UserModeModel(mode),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        val viewEvents = mutableListOf<ViewEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        answers.tryEmit(ChatRoomOpenNetworkModel(
            RoomNetworkModel(5, 2, "Traders", null, "T", 0, true, true, 3, UserId(0), false, "Talk"), emptyList(),
        ))
        // The session's name comes from the account manager's own thread.
        waitFor { model.state.room != null }
        val state = model.state
        assertTrue(state.room is ChatRoomDetails.Chat)
        assertEquals(true, state.allMessagesLoaded)
        assertEquals(true, state.messageUsernameVisible)
        assertEquals(
            listOf(RoomAction.OpenGroupInfo, RoomAction.CopyGroupLink, RoomAction.TurnOffNotifications, RoomAction.LeaveGroup),
            state.roomMenuActions,
        )

        model.intents.openRoomMenu()
        waitFor { model.state.roomMenuExpanded }
        assertEquals(true, model.state.roomMenuExpanded)
        model.intents.invokeRoomMenuAction(RoomAction.LeaveGroup)
        waitFor { !model.state.roomMenuExpanded && viewEvents.isNotEmpty() }
        assertEquals(false, model.state.roomMenuExpanded)
        assertTrue(viewEvents.single() is ScreenViewEvent<*>)

        answers.tryEmit(ChatErrorNetworkModel("message_max"))
        waitFor { viewEvents.size > 1 }
        assertEquals(true, (viewEvents.last() as Snackbar).isError)

        model.intents.navigateBack()
        waitFor { screenEvents.isNotEmpty() }
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
        socket.disconnect(dropCache = true)
    }
}
