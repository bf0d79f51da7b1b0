/*
 * Owns one Socket.IO connection at a time. connect builds a socket for a node URL, stores it in a
 * state flow and starts a job reacting to its events. events turns whichever socket is current
 * into a flow of connect, error and decoded message events. The job sends user_init on a socket's
 * first connect. A client-side reconnect or a server-initiated disconnect makes it rebuild the
 * socket through connect. On auth failure it disconnects and drops the cache. init must run before
 * connect, because the job is launched in the scope init stores.
 */
package com.garmetor.common.websocket.data

import timber.log.Timber
import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageDeleteNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageLoadLinkNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomCreateNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomListNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomListNewMessageNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomMessagesHistoryNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomOpenNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomReadNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomUserCountNetworkModel
import com.garmetor.common.websocket.data.entity.ChatSupportRatingNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserInfoNetworkModel
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.CreateTradeResponse
import com.garmetor.common.websocket.data.entity.InvestmentDeleteNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentStatusNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.ReadyNetworkModel
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingDeleteTradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateBalanceNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateCreditNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateTradeNetworkModel
import com.garmetor.common.websocket.data.entity.UnknownResponse
import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import com.garmetor.common.websocket.data.serializer.QuoteUpdateSerializer
import com.garmetor.common.websocket.data.serializer.TradingSignalSerializer
import com.garmetor.common.websocket.data.serializer.TradingStatisticsSerializer
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private const val EVENT_AUTH_FAILED = "auth_failed"
public const val EVENT_CHART_TRADES_OPEN: String = "chart_trades_open"
public const val EVENT_CHAT_ERROR: String = "chat_error"
public const val EVENT_CHAT_MESSAGES_HISTORY: String = "chat_messages_history"
public const val EVENT_CHAT_MESSAGE_COMPLAINT: String = "chat_message_complaint"
public const val EVENT_CHAT_MESSAGE_DELETE: String = "chat_message_delete"
public const val EVENT_CHAT_MESSAGE_LOAD_LINK: String = "chat_message_load_link"
public const val EVENT_CHAT_MESSAGE_NEW: String = "chat_message_new"
public const val EVENT_CHAT_MESSAGE_PRINT: String = "chat_message_print"
public const val EVENT_CHAT_MESSAGE_SEND: String = "chat_message_send"
public const val EVENT_CHAT_ROOM_CREATE: String = "chat_room_create"
public const val EVENT_CHAT_ROOM_JOIN: String = "chat_room_join"
public const val EVENT_CHAT_ROOM_JOINED_SWITCH: String = "chat_room_joined_switch"
public const val EVENT_CHAT_ROOM_LEAVE: String = "chat_room_leave"
public const val EVENT_CHAT_ROOM_LIST: String = "chat_room_list"
public const val EVENT_CHAT_ROOM_LIST_NEW_MESSAGE: String = "chat_room_list_new_message"
public const val EVENT_CHAT_ROOM_NOTIFY_SWITCH: String = "chat_room_notify_switch"
public const val EVENT_CHAT_ROOM_OPEN: String = "chat_room_open"
public const val EVENT_CHAT_ROOM_READ: String = "chat_room_read"
public const val EVENT_CHAT_ROOM_SEARCH: String = "chat_room_search"
public const val EVENT_CHAT_ROOM_USER_COUNT: String = "chat_room_user_count"
public const val EVENT_CHAT_SUPPORT_RATING: String = "chat_support_rating"
public const val EVENT_CHAT_USER_BLOCK_SWITCH: String = "chat_user_block_switch"
public const val EVENT_CHAT_USER_INFO: String = "chat_user_info"
public const val EVENT_INVESTMENT_DELETE: String = "investment_delete"
public const val EVENT_INVESTMENT_STATUS: String = "investment_status"
public const val EVENT_INVESTMENT_UPDATE: String = "investment_update"
public const val EVENT_ORDER_CLOSE: String = "order_close"
public const val EVENT_ORDER_CLOSE_RESPONSE: String = "order_close_response"
public const val EVENT_ORDER_MODIFY: String = "order_modify"
public const val EVENT_ORDER_MODIFY_RESPONSE: String = "order_modify_response"
public const val EVENT_ORDER_OPEN: String = "order_open"
public const val EVENT_ORDER_OPEN_RESPONSE: String = "order_open_response"
public const val EVENT_POSITION_CLOSE: String = "position_close"
public const val EVENT_POSITION_CLOSE_RESPONSE: String = "position_close_response"
public const val EVENT_POSITION_MODIFY: String = "position_modify"
public const val EVENT_POSITION_MODIFY_RESPONSE: String = "position_modify_response"
public const val EVENT_POSITION_OPEN: String = "position_open"
public const val EVENT_POSITION_OPEN_RESPONSE: String = "position_open_response"
public const val EVENT_QUOTE: String = "q"
public const val EVENT_READY: String = "ready"
public const val EVENT_TRADING_DELETE_TRADE: String = "trading_delete_trade"
public const val EVENT_TRADING_FAVORITE_UPDATE: String = "trading_favorite_update"
public const val EVENT_TRADING_INIT: String = "trading_init"
public const val EVENT_TRADING_INSTRUMENT: String = "trading_instrument"
public const val EVENT_TRADING_SIGNALS: String = "trading_signals"
public const val EVENT_TRADING_STATISTICS: String = "trading_statistics"
public const val EVENT_TRADING_UPDATE_BALANCE: String = "trading_update_balance"
public const val EVENT_TRADING_UPDATE_CREDIT: String = "trading_update_credit"
public const val EVENT_TRADING_UPDATE_TRADE: String = "trading_update_trade"
public const val EVENT_USER_INIT: String = "user_init"
private const val SOCKET_PATH = "/cabinet/socket.io"

/**
 * A getter, so each log call asks Timber for a tree tagged WebSocket.
 */
private val timber: Timber.Tree
    get() = Timber.tag("WebSocket")


@SingleIn(AppScope::class)
@Inject
@ContributesBinding(boundType = WebSocketApi::class, scope = AppScope::class)
@ContributesBinding(boundType = WebSocketEventSource::class, scope = AppScope::class)
class WebSocketDispatcher(
    private val json: Json,
) : WebSocketEventSource(),
    WebSocketApi {

    // Set by init; while it is null, createInternalEventsJob throws IllegalStateException.
    private var coroutineScope: CoroutineScope? = null

    // The current socket, or null when disconnected; events follows it, so replacing it moves
    // every collector to the new socket.
    private val socket = MutableStateFlow<Socket?>(value = null)

    // Holds the current socket's id once its first Connect has been handled; a later Connect while
    // it is set means the client reconnected by itself. Cleared by disconnect and before a
    // rebuild.
    private val connectedSocketId = MutableStateFlow<String?>(value = null)

    // The one job handling events for the current socket; connect replaces it and disconnect
    // cancels it.
    private val internalEventsJob = MutableStateFlow<Job?>(value = null)

    // Cold flow: each collector registers its own set of listeners. When the socket changes,
    // flatMapLatest cancels the inner flow, and its awaitClose removes that socket's listeners.
    override val events: Flow<WebSocketEvent> =
        socket.flatMapLatest { currentSocket ->
            if (currentSocket == null) {
                // With no socket there are no events; collectors wait here until connect sets one.
                return@flatMapLatest emptyFlow()
            }
            callbackFlow {
                val connectEventListener =
                    object : EventListener {
                        override fun onEvent() {
                            trySend(element = WebSocketEvent.Connect)
                        }
                    }

                val connectErrorEventListener =
                    object : EventListener {
                        override fun onEvent() {
                            trySend(element = WebSocketEvent.Error.ConnectionError)
                        }
                    }

                // The disconnect reason arrives as the first argument; with none, the name is an
                // empty string.
                val disconnectEventListener =
                    Emitter.Listener { args ->
                        val name = args.getOrNull(index = 0)?.toString() ?: ""
                        trySend(element = WebSocketEvent.Error.Disconnected(name))
                    }

                val authFailedEventListener =
                    object : EventListener {
                        override fun onEvent() {
                            trySend(element = WebSocketEvent.Error.AuthFailed)
                        }
                    }

                // An auth_failed event that also passes through onAnyIncoming becomes a Message
                // holding UnknownResponse as well, since its name is not in the decoder's table.
                val anyMessageEventListener =
                    Emitter.Listener { args ->
                        trySend(element = WebSocketEvent.Message(extractWebSocketResponse(args)))
                    }

                currentSocket.on("connect", connectEventListener)
                currentSocket.on("connect_error", connectErrorEventListener)
                currentSocket.on("disconnect", disconnectEventListener)
                currentSocket.on("auth_failed", authFailedEventListener)
                currentSocket.onAnyIncoming(anyMessageEventListener)
                // The listeners are registered when this flow is collected, which may be after the
                // handshake: a socket that has already connected is reported as connected here.
                if (currentSocket.connected()) trySend(element = WebSocketEvent.Connect)
                awaitClose {
                    currentSocket.off("connect", connectEventListener)
                    currentSocket.off("connect_error", connectErrorEventListener)
                    currentSocket.off("disconnect", disconnectEventListener)
                    currentSocket.off("auth_failed", authFailedEventListener)
                    currentSocket.offAnyIncoming(anyMessageEventListener)
                }
            }
        }

    // Only the decoded payloads; connect and error events are dropped.
    override val messages: Flow<WebSocketResponse> = events
        .filterIsInstance<WebSocketEvent.Message>()
        .map { it.response }

    // Collects events for one socket in the scope from init; connect stores the returned job so
    // that disconnect can cancel it.
    private fun createInternalEventsJob(
        nodeUrl: String,
        credentials: SocketConnectCredentials,
    ) = events
        .onEach { event ->
            when (event) {
                is WebSocketEvent.Connect -> {
                    // A set id means this socket already connected once, so this Connect follows
                    // the client's own reconnection, and the socket is rebuilt from scratch.
                    // connect() cancels this very job through disconnect, but it has no suspension
                    // point, so it still runs to the end and starts the new socket and job.
                    if (!connectedSocketId.value.isNullOrBlank()) {
                        timber.d("Socket reconnection")
                        connectedSocketId.value = null
                        connect(nodeUrl, credentials)
                        return@onEach
                    }
                    // On a first connect the id is stored, readIsConnected turns true and
                    // user_init goes out; for credentials with id 42 the payload is
                    // {"id":42,"secret":...}, logged with the secret masked.
                    connectedSocketId.value = socket.value?.id()
                    timber.d("Socket connected")
                    sendEvent(
                        "user_init",
                        JSONObject().apply {
                            put("id", credentials.id.value)
                            put("secret", credentials.secret)
                        },
                    )
                }

                is WebSocketEvent.Error.Disconnected -> {
                    timber.d("Socket disconnected")
                    // Socket.IO does not reconnect by itself after the server closes the
                    // connection, so only that reason triggers a rebuild here. For other reasons
                    // the client retries, and because the id is still set, the next Connect takes
                    // the reconnect branch above.
                    if (event.name == "io server disconnect") {
                        timber.d("Socket reconnection")
                        connect(nodeUrl, credentials)
                    }
                }

                is WebSocketEvent.Error.ConnectionError -> {
                    timber.d("Socket connection error")
                }

                is WebSocketEvent.Error.AuthFailed -> {
                    timber.d("Socket auth failed")
                    // No reconnect follows: the socket stays null until connect is called again.
                    disconnect(dropCache = true)
                }

                is WebSocketEvent.Message -> {
                    // Quote updates are left out of the log.
                    if (event.response !is QuoteUpdateNetworkModel) {
                        timber.d("Received from socket: ${event.response}")
                    }
                }
            }
        }.launchIn(checkNotNull(coroutineScope) { "coroutine scope is null, call init() first" })

    // Takes args[0] as the event name and args[1] as the payload, both via toString, and ignores
    // any further arguments. Example: ("foo", "") has no strategy, so it returns
    // UnknownResponse("foo", null) without decoding, because a blank payload becomes null.
    fun extractWebSocketResponse(args: Array<out Any>): WebSocketResponse {
        val name = args.getOrNull(index = 0)?.toString() ?: ""
        val data = args.getOrNull(index = 1)?.toString() ?: ""
        // Some models serve two names: both modify responses use UpdateTradeResponse, both open
        // responses CreateTradeResponse and both close responses CloseTradeResponse.
        val strategy: DeserializationStrategy<WebSocketResponse> = when (name) {
            "trading_init" -> TradingInitNetworkModel.serializer()
            "trading_instrument" -> TradingInstrumentNetworkModel.serializer()
            "trading_statistics" -> TradingStatisticsSerializer
            "trading_signals" -> TradingSignalSerializer
            "trading_update_trade" -> TradingUpdateTradeNetworkModel.serializer()
            "trading_delete_trade" -> TradingDeleteTradeNetworkModel.serializer()
            "trading_update_balance" -> TradingUpdateBalanceNetworkModel.serializer()
            "trading_update_credit" -> TradingUpdateCreditNetworkModel.serializer()
            "trading_favorite_update" -> ToggleFavoriteInstrumentNetworkModel.serializer()
            "chart_trades_open" -> ChartTradesOpenNetworkModel.serializer()
            "position_modify_response" -> UpdateTradeResponse.serializer()
            "order_modify_response" -> UpdateTradeResponse.serializer()
            "position_open_response" -> CreateTradeResponse.serializer()
            "position_close_response" -> CloseTradeResponse.serializer()
            "order_open_response" -> CreateTradeResponse.serializer()
            "order_close_response" -> CloseTradeResponse.serializer()
            "ready" -> ReadyNetworkModel.serializer()
            "q" -> QuoteUpdateSerializer
            "investment_status" -> InvestmentStatusNetworkModel.serializer()
            "investment_update" -> InvestmentUpdateNetworkModel.serializer()
            "investment_delete" -> InvestmentDeleteNetworkModel.serializer()
            "chat_user_info" -> ChatUserInfoNetworkModel.serializer()
            "chat_error" -> ChatErrorNetworkModel.serializer()
            "chat_room_create" -> ChatRoomCreateNetworkModel.serializer()
            "chat_room_open" -> ChatRoomOpenNetworkModel.serializer()
            "chat_room_notify_switch" -> ChatRoomNotifySwitchNetworkModel.serializer()
            "chat_room_joined_switch" -> ChatRoomJoinedSwitchNetworkModel.serializer()
            "chat_user_block_switch" -> ChatUserBlockSwitchNetworkModel.serializer()
            "chat_support_rating" -> ChatSupportRatingNetworkModel.serializer()
            "chat_message_new" -> ChatMessageNewNetworkModel.serializer()
            "chat_message_delete" -> ChatMessageDeleteNetworkModel.serializer()
            "chat_message_complaint" -> ChatMessageComplaintNetworkModel.serializer()
            "chat_message_load_link" -> ChatMessageLoadLinkNetworkModel.serializer()
            "chat_room_list" -> ChatRoomListNetworkModel.serializer()
            "chat_room_list_new_message" -> ChatRoomListNewMessageNetworkModel.serializer()
            "chat_room_user_count" -> ChatRoomUserCountNetworkModel.serializer()
            "chat_room_read" -> ChatRoomReadNetworkModel.serializer()
            "chat_room_search" -> ChatRoomSearchNetworkModel.serializer()
            "chat_messages_history" -> ChatRoomMessagesHistoryNetworkModel.serializer()
            else -> return UnknownResponse(eventName = name, eventMessage = data.takeIf { it.isNotBlank() })
        }
        // A known name whose payload is empty or does not match the model makes decodeFromString
        // throw; it is then returned as UnknownResponse with the raw payload.
        return try {
            json.decodeFromString(deserializer = strategy, string = data)
        } catch (e: Exception) {
            timber.w(e, "Failed to decode socket event: $name")
            UnknownResponse(eventName = name, eventMessage = data.takeIf { it.isNotBlank() })
        }
    }

    // Any existing socket is always torn down first, dropping only the ready state, not the cache.
    // Socket.connect() starts the handshake in the background and returns at once. The Connect
    // event later reaches the job started at the end, which subscribes through events to the
    // socket set just before it.
    override fun connect(
        nodeUrl: String,
        credentials: SocketConnectCredentials,
    ) {
        if (socket.value != null) {
            disconnect(dropCache = false)
        }
        val options = IO.Options
            .builder()
            .setPath("/cabinet/socket.io")
            .build()
        // The path option sets the server path used for the handshake requests.
        socket.value = IO.socket(URI.create(nodeUrl), options)
        socket.value?.connect()
        timber.d("App socket connection: URL - $nodeUrl/cabinet/socket.io")
        internalEventsJob.value = createInternalEventsJob(nodeUrl, credentials)
    }

    // With no socket, only the state reset, the job cancel and the cache or ready drop take
    // effect.
    override fun disconnect(dropCache: Boolean) {
        socket.value?.disconnect()
        // off() removes every listener still on the old socket, including those of collectors that
        // have not yet switched away.
        socket.value?.off()
        // Setting null switches every collector of events to an empty flow.
        socket.value = null
        connectedSocketId.value = null
        internalEventsJob.value?.cancel()
        internalEventsJob.value = null
        // dropCache and dropReady come from WebSocketEventSource: an auth failure takes the first,
        // a normal teardown only the second.
        if (dropCache) {
            this.dropCache()
        } else {
            dropReady()
        }
        timber.d("Socket disconnected")
    }

    override fun init(coroutineScope: CoroutineScope) {
        super.init(coroutineScope)
        // Stored for createInternalEventsJob, which is why init has to precede connect.
        this.coroutineScope = coroutineScope
        // The socket runs on threads of its own and reconnects by itself: it is closed when the
        // scope that handles its events ends (the app's, when the app terminates).
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion { disconnect(dropCache = false) }
    }

    // True from a socket's first handled Connect until disconnect or a rebuild; a client-side
    // disconnect leaves it true while the client retries.
    override fun readIsConnected(): Boolean = connectedSocketId.value != null

    override fun sendEvent(name: String) {
        // emit returns the socket itself, so the result is null only when no socket exists; then
        // IllegalStateException is thrown and nothing is logged.
        if (socket.value?.emit(name) == null) error("socket is not created, call connect() first")
        timber.d("Event sent: $name")
    }

    override fun sendEvent(
        name: String,
        obj: JSONObject,
    ) {
        if (socket.value?.emit(name, obj) == null) error("socket is not created, call connect() first")
        // The payload may carry credentials, so the secret is masked in the log.
        val loggedObj = if (obj.has("secret")) JSONObject(obj.toString()).put("secret", "***") else obj
        // Example: {"id":42,"secret":"x"} is logged as {"id":42,"secret":"***"}, while the object
        // that was emitted is left unchanged.
        timber.d("Event sent: $name, $loggedObj")
    }

    // Adapter for listeners that ignore their arguments: call drops them and runs onEvent.
    interface EventListener : Emitter.Listener {
        override fun call(vararg args: Any?) {
            onEvent()
        }

        fun onEvent()
    }
}
