// Stands in for the app's socket node (see StandInBackend): Engine.IO 4 / Socket.IO 5 over HTTP
// long-polling at /cabinet/socket.io/, as socket.io-client 2.1 speaks it. The handshake offers no
// upgrade, so the client stays on polling: a GET takes the packets waiting for the session (or a
// ping once the interval has passed), a POST brings the client's packets. Socket.IO events go to
// the handlers that the socket's areas register with on().
package backend

import backend.StandInBackend.route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

private const val PING_INTERVAL = 25_000L
private const val PING_TIMEOUT = 20_000L
private const val SEPARATOR = '\u001e'

/** One client of the socket: the packets waiting for its next poll, and who it signed in as. */
class SocketSession(val sid: String) {
    internal val outbox = LinkedBlockingQueue<String>()
    @Volatile var closed = false
    /** The user that user_init proved, or null. */
    @Volatile var userId: Long? = null
    /** The trading account whose quotes this session follows, set by trading_init. */
    @Volatile var account: AccountsStore.TradingAccount? = null
    /** The events that came before user_init proved the user, answered once it has. */
    private val waiting = ConcurrentLinkedQueue<(Long) -> Unit>()

    /** Answers an event for the signed-in user; one that comes before user_init on this connection waits for it. */
    fun signedIn(handler: (Long) -> Unit) {
        userId?.let(handler) ?: waiting.add(handler)
    }

    /** user_init has proved the user: the events that waited for it are answered. */
    fun answerWaiting() {
        val id = userId ?: return
        generateSequence(waiting::poll).forEach { it(id) }
    }

    fun emit(event: String, data: JsonElement? = null) {
        outbox.add("42" + buildJsonArray { add(JsonPrimitive(event)); data?.let { add(it) } })
    }
}

object SocketServer {
    private val sessions = ConcurrentHashMap<String, SocketSession>()
    private val handlers = ConcurrentHashMap<String, (SocketSession, JsonElement?) -> Unit>()

    /** Adds the handler of one event that the client emits; it gets the event's first argument. */
    fun on(event: String, handler: (SocketSession, JsonElement?) -> Unit) {
        handlers[event] = handler
    }

    /** The open sessions, for pushing events that the store's changes cause. */
    fun sessions(): List<SocketSession> = sessions.values.filter { !it.closed }

    private fun text(body: String, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=UTF-8").setBody(body)

    private fun unknownSession(): MockResponse =
        StandInBackend.json(buildJsonObject { put("code", 1); put("message", "Session ID unknown") }, 400)

    private fun poll(call: BackendCall): MockResponse {
        val sid = call.query["sid"]
        if (sid == null) {
            val session = SocketSession(UUID.randomUUID().toString())
            sessions[session.sid] = session
            return text("0" + buildJsonObject {
                put("sid", session.sid)
                put("upgrades", JsonArray(emptyList()))
                put("pingInterval", PING_INTERVAL)
                put("pingTimeout", PING_TIMEOUT)
                put("maxPayload", 1_000_000)
            })
        }
        val session = sessions[sid] ?: return unknownSession()
        if (session.closed) return text("1")
        // Waits for packets; an idle interval ends with a ping, which the client answers by a pong.
        val first = session.outbox.poll(PING_INTERVAL, TimeUnit.MILLISECONDS) ?: return text("2")
        val packets = mutableListOf(first).also { session.outbox.drainTo(it) }
        return text(packets.joinToString(SEPARATOR.toString()))
    }

    private fun deliver(call: BackendCall): MockResponse {
        val session = call.query["sid"]?.let(sessions::get) ?: return unknownSession()
        call.request.body.clone().readUtf8().split(SEPARATOR).forEach { packet ->
            when (packet.firstOrNull()) {
                '1' -> close(session)
                '4' -> message(session, packet.substring(1))
            }
        }
        return text("ok")
    }

    private fun close(session: SocketSession) {
        session.closed = true
        sessions.remove(session.sid)
        session.outbox.add("6")
    }

    /** A Socket.IO packet of the main namespace: connect, disconnect or an event. */
    private fun message(session: SocketSession, packet: String) {
        when (packet.firstOrNull()) {
            '0' -> session.outbox.add("40" + buildJsonObject { put("sid", session.sid) })
            '1' -> session.userId = null
            '2' -> {
                // An ack id may stand before the arguments; the client's events carry none.
                val args = Json.parseToJsonElement(packet.substring(packet.indexOf('['))) as JsonArray
                val name = args.firstOrNull()?.jsonPrimitive?.content ?: return
                handlers[name]?.invoke(session, args.getOrNull(1))
            }
        }
    }

    internal fun socketRoutes() {
        route("GET", "cabinet/socket.io/", ::poll)
        route("POST", "cabinet/socket.io/", ::deliver)
        chatsSocketRoutes()
    }
}
