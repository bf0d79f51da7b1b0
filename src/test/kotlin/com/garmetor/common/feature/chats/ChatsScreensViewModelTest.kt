package com.garmetor.common.feature.chats

import androidx.activity.ComponentActivity
import android.app.Activity
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.domain.AuthRepository
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.SessionAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.websocket.domain.WebSocketConnectionHelper
import com.garmetor.common.websocket.domain.WebSocketModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationViewModel
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.core.domain.AppLauncher
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import ru.evlarex.mvi.event.ViewEventsHostMediator
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.chats.data.ChatsApi
import com.garmetor.common.feature.chats.data.ChatsDataRepository
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.MessageSender
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainResult
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.main.entity.RoomTab
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.common.feature.chats.ui.screen.search.entity.SearchRoom
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.content.ContentLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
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
import androidx.compose.ui.text.input.TextFieldValue
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatsScreensViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val json = Json { ignoreUnknownKeys = true }
    private val socket = WebSocketDispatcher(json)
    private val repository = RuntimeEnvironment.getApplication().let { context ->
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ChatsApi::class.java)
        ChatsDataRepository(context, socket, socket, AccountManagerSessionStore(context, json), api)
    }
    /** What failed in the model's scope: a send over the socket, never connected here. */
    private val failures = mutableListOf<Throwable>()
    private val chatsModel = ChatsModel(repository, MessageSender(repository),
        CoroutineScope(UnconfinedTestDispatcher() + CoroutineExceptionHandler { _, e -> failures += e }))

    @Test
    fun `rooms from the socket state are split by tab, kept on detach, and the search is asked for`() {
        val model = ChatsMainViewModel(chatsModel)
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
        // The list keeps its state while a room or the search covers it.
        model.detach()
        model.attach()
        assertEquals(RoomTab.Channels, model.state.selectedTab)
        model.intents.openRoomSearch()
        assertEquals(listOf<ScreenEvent>(ScreenResult(ChatsMainResult.Search)), events)
    }

    @Test
    fun `the search keeps the typed query, toggles a block and goes back`() {
        val model = RoomSearchViewModel(chatsModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.changeSearchQuery(TextFieldValue("trad"))
        model.intents.toggleExpandSearchRoomBlock(SearchRoom.Groups)
        assertEquals("trad", model.state.query.text)
        assertEquals(mapOf(SearchRoom.Groups to true), model.state.dradaLioExpandedState)

        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `a room needs a title, long titles are cut and creation starts`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val model = RoomCreationViewModel(RoomToCreate.Type.Chat, { type, scope ->
            FileUploader(activity, type, scope, none(FileUploadDataSource::class.java), FilePicker(activity),
                ViewEventsHostMediator(), PermissionAdapter(activity), none(AppLauncher::class.java))
        }, chatsModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.createRoom()
        assertEquals(true, model.state.showTitleError)
        assertEquals(false, model.state.creationLoading)

        model.intents.changeTitle(TextFieldValue("x".repeat(35)))
        assertEquals("x".repeat(30), model.state.title.text)
        assertEquals(false, model.state.showTitleError)
        model.intents.createRoom()
        assertEquals(true, model.state.creationLoading)
        // With no avatar uploaded, chat_room_create goes to the socket at once.
        assertEquals(listOf("socket is not created, call connect() first"), failures.map { it.message })

        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `without a session a failed guest login leaves the check`() {
        fun <T> fake(type: Class<T>, answer: (String) -> Any? = { null }): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
                answer(method.name) ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
            })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val guestTries = mutableListOf<String>()
        val auth = fake(AuthRepository::class.java) { if (it == "loginAsGuest") { guestTries += it; error("offline") } else null }
        val sessions = fake(AuthSessionRepository::class.java) { if (it == "getSession") flowOf(AuthSession.Inactive) else null }
        val scope = CoroutineScope(UnconfinedTestDispatcher())
        val login = LoginModel(
            activity, fake(SessionAuthenticator::class.java), auth, fake(GoogleAuthenticatorRepository::class.java), sessions,
            GoogleAuthenticator(activity), FacebookAuthenticator(activity), fake(CommonRepository::class.java), fake(SettingsRepository::class.java), scope,
        )
        val model = CheckSessionViewModel(login, chatsModel, WebSocketModel(fake(WebSocketConnectionHelper::class.java), socket, scope))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(listOf("loginAsGuest"), guestTries)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}
