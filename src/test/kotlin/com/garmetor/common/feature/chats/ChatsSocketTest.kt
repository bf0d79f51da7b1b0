package com.garmetor.common.feature.chats

import androidx.activity.ComponentActivity
import androidx.compose.ui.text.input.TextFieldValue
import backend.StandInBackend
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.chats.data.ChatsApi
import com.garmetor.common.feature.chats.data.ChatsDataRepository
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.MessageSender
import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent.SupportRating
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchState
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.ImageDownloader
import com.garmetor.common.feature.filepicker.MultipleImageUploader
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.entity.UnknownResponse
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.evlarex.mvi.event.ViewEventsHostMediator

/** The chat screens of two signed-in users on the stand-in backend's socket, through the program's repository, model and view models. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatsSocketTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val nodeUrl = StandInBackend.start().removeSuffix("/")
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val clients = mutableListOf<Client>()

    private fun <T> fake(type: Class<T>, answer: (String) -> Any? = { null }): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == Flow::class.java) emptyFlow<Any>() else Unit
        })

    /** One signed-in user of the backend with the program's chat repository and model over its own socket. */
    private inner class Client(name: String) {
        val user = StandInBackend.store.addUser("$name${System.nanoTime()}", "$name${System.nanoTime()}@example.com", "pw")
        val socket = WebSocketDispatcher(Json { ignoreUnknownKeys = true }).apply { init(scope) }
        val repository = ChatsDataRepository(activity, socket, socket,
            fake(SessionStore::class.java) { if (it == "getName") flowOf(user.id.toString()) else null },
            Retrofit.Builder().baseUrl("$nodeUrl/").build().create(ChatsApi::class.java))
        val chats = ChatsModel(repository, MessageSender(repository), scope)

        suspend fun connect() = apply {
            clients += this
            StandInBackend.store.newToken(user)
            socket.connect(nodeUrl, SocketConnectCredentials(UserId(user.id), "secret-${user.id}"))
            socket.ready.first()
        }

        fun room(id: Long, type: ChatRoomOpenType) = RoomViewModel(id, type,
            { t, s -> MultipleImageUploader(activity, t, s, fake(FileUploadDataSource::class.java), FilePicker(activity), ViewEventsHostMediator()) },
            chats, fake(AppLauncher::class.java), object : FlowEventSink { override fun accept(event: FlowEvent) = Unit },
            ImageDownloader(activity, PermissionAdapter(activity), ViewEventsHostMediator(), fake(AppLauncher::class.java),
                ImageLoaderFactory { ImageLoader.Builder(activity).build() }, scope),
            UserModeModel(fake(CommonRepository::class.java) {
                if (it == "getUserMode") flowOf(UserMode.Registered(isEu = false, isTrader = false, isVerified = true, isInRealTradingMode = true)) else null
            }),
        ).apply { attach() }
    }

    private suspend fun until(check: () -> Boolean) { while (!check()) delay(20) }

    /** A file that [client]'s user keeps on the backend (its upload route), and the address it is served at. */
    private fun upload(client: Client, name: String, type: String, body: ByteArray): String {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, body.toRequestBody(type.toMediaType())).build()
        val request = Request.Builder().url("$nodeUrl/api/upload").header("token", StandInBackend.store.newToken(client.user)).post(form).build()
        return OkHttpClient().newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject["url"]!!.jsonPrimitive.content }
    }

    private fun RoomViewModel.messages() = state.groupedByDateMessages.values.flatten().map { it.message }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        // The chats stop first: a message still being handled would mark its room read on a
        // closed socket, which throws.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        clients.forEach { it.socket.disconnect(dropCache = true) }
        Dispatchers.resetMain()
    }

    @Test
    fun `a user finds another, writes to them, and the other's list and room show the message`() = runBlocking<Unit> {
        withTimeout(30_000) {
            val ann = Client("ann").connect()
            val bob = Client("bob").connect()
            val annList = ChatsMainViewModel(ann.chats).apply { attach() }
            ann.repository.fetchRoomList()
            until { annList.state.chatRooms.any { it.type == ChatRoom.Type.Support } }
            assertEquals(listOf(ChatRoom.Type.SystemChannel), annList.state.channelRooms.map { it.type })

            ann.chats.searchChatRooms(bob.user.login)
            val found = (ann.chats.chatRoomSearchState.first { it is ChatRoomSearchState.Success } as ChatRoomSearchState.Success).result
            RoomSearchViewModel(ann.chats).apply { attach() }.intents.openRoom(found.personalChats.single())
            val annRoom = ann.room(bob.user.id, ChatRoomOpenType.User)
            until { annRoom.state.room != null }
            annRoom.intents.changeMessage(TextFieldValue("Hi Bob"))
            annRoom.intents.sendMessage()
            until { annRoom.messages().isNotEmpty() }
            assertEquals(ChatRoomMessage.Sender.Me, annRoom.messages().single().sender)

            // Bob's list gets the room with one unread message; opening it shows Ann's message and reads it.
            val bobList = ChatsMainViewModel(bob.chats).apply { attach() }
            bob.repository.fetchRoomList()
            until { bobList.state.chatRooms.any { it.title == ann.user.login && it.newMessagesCount == 1 } }
            val room = bobList.state.chatRooms.first { it.title == ann.user.login }
            bobList.intents.openRoom(room)
            val bobRoom = bob.room(room.id.value, ChatRoomOpenType.Room)
            until { bobRoom.messages().isNotEmpty() }
            assertEquals(listOf("Hi Bob" to ChatRoomMessage.Sender.User), bobRoom.messages().map { it.message to it.sender })
            until { bobList.state.chatNewMessagesCount == 0 }
        }
    }

    @Test
    fun `a blocked user cannot write, a complaint counts once and a search without a match finds nothing`() = runBlocking<Unit> {
        withTimeout(30_000) {
            val ann = Client("ann").connect()
            val bob = Client("bob").connect()
            suspend fun refusal(send: () -> Unit): ChatError {
                val error = scope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { ann.chats.chatErrorEvent.first() }
                send()
                return error.await()
            }

            ann.chats.openRoom(RoomId(bob.user.id), ChatRoomOpenType.User)
            val pm = ann.chats.chatRoomId(UserId(bob.user.id)).first()
            val blocked = scope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { bob.chats.chatUserBlockSwitchEvent.first() }
            bob.chats.blockUser(UserId(ann.user.id))
            blocked.await()
            assertEquals(ChatError.MessagesToUserBlockedError, refusal { ann.chats.messageSender.sendMessage(pm, "Hi", null, null) })

            // Ann's message in the public group, complained about by her twice.
            ann.chats.searchChatRooms("lounge")
            val lounge = (ann.chats.chatRoomSearchState.first { it is ChatRoomSearchState.Success } as ChatRoomSearchState.Success)
                .result.groups.single().id
            ann.chats.openRoom(lounge, ChatRoomOpenType.Room)
            ann.chats.joinRoom(lounge)
            ann.chats.messageSender.sendMessage(lounge, "Good morning", null, null)
            val message = ann.chats.chatRoomMessages(lounge).first { it.messages.isNotEmpty() }.messages.last().id
            val sent = scope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { ann.chats.messageComplaintSentEvent.first() }
            ann.chats.complainMessage(message)
            assertEquals(message, sent.await())
            assertEquals(ChatError.MessageComplaintAlreadySentError, refusal { ann.chats.complainMessage(message) })

            ann.chats.searchChatRooms("no such room or user")
            val none = ann.chats.chatRoomSearchState.first { (it as? ChatRoomSearchState.Success)?.result?.query == "no such room or user" }
            assertEquals(false, (none as ChatRoomSearchState.Success).result.isNotEmpty())
        }
    }

    @Test
    fun `support asks to rate its answer and the rating comes back on that message`() = runBlocking<Unit> {
        withTimeout(30_000) {
            val ann = Client("ann").connect()
            ann.chats.openRoom(RoomId(2), ChatRoomOpenType.User)
            val support = ann.room(2, ChatRoomOpenType.User)
            until { support.state.room != null }
            support.intents.changeMessage(TextFieldValue("I can't sign in"))
            support.intents.sendMessage()
            until { support.messages().any { it.content.rating == SupportRating.None } }
            val request = support.messages().single { it.content.rating == SupportRating.None }.id
            support.intents.selectSupportRating(SupportRating.Positive)
            support.intents.sendSupportRating(request)
            until { support.messages().single { it.id == request }.content.rating == SupportRating.Positive }
        }
    }

    @Test
    fun `typing reaches the room's other members and a link to a page is sent with its preview`() = runBlocking<Unit> {
        withTimeout(30_000) {
            val ann = Client("ann").connect()
            val bob = Client("bob").connect()
            ann.chats.searchChatRooms("lounge")
            val lounge = (ann.chats.chatRoomSearchState.first { it is ChatRoomSearchState.Success } as ChatRoomSearchState.Success)
                .result.groups.single().id
            ann.chats.joinRoom(lounge)
            bob.chats.joinRoom(lounge)
            val typing = scope.async { bob.socket.messages.first { (it as? UnknownResponse)?.eventName == "chat_message_print" } as UnknownResponse }
            while (!typing.isCompleted) { ann.chats.messageSender.sendRoomDraftMessage(lounge, "Our rep"); delay(50) }
            assertEquals(true, typing.await().eventMessage!!.contains("\"userId\":${ann.user.id}"))

            val picture = upload(ann, "chart.png", "image/png", byteArrayOf(1, 2, 3))
            // The program takes a link to a host with a domain or an address, not to "localhost".
            val page = upload(ann, "report.html", "text/html", ("<html><head><title>Report</title><meta property=\"og:title\" content=\"Quarterly report\">" +
                "<meta name=\"description\" content=\"Results &amp; plans\"><meta property=\"og:image\" content=\"$picture\"></head></html>").toByteArray()).replace("localhost", java.net.InetAddress.getLoopbackAddress().hostAddress)
            ann.chats.openRoom(lounge, ChatRoomOpenType.Room)
            val room = ann.room(lounge.value, ChatRoomOpenType.Room)
            until { room.state.room != null }
            val attached = scope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { ann.repository.attachedLink.first() }
            room.intents.changeMessage(TextFieldValue("Our report $page"))
            attached.await()
            delay(200) // the program's message sender takes the same link
            room.intents.sendMessage()
            until { room.messages().any { it.content.link != null } }
            val link = room.messages().last { it.content.link != null }.content.link!!
            assertEquals(listOf(page, "Quarterly report", "Results & plans"), listOf(link.url.value, link.title, link.text))
        }
    }
}
