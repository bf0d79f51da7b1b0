// Stands in for the app's chat server on the socket node (see SocketServer): the chat_* events of
// a user that user_init proved. Rooms are the seeded public ones (a system channel every user
// reads, a public group to join), the groups and channels users create, each user's support room
// (with the support user, id 2) and the personal rooms between users of BackendStore. Messages
// are stored and pushed as chat_message_new to the sessions of the room's members (the sender's
// too, which is how the app sees its own message) and as chat_room_list_new_message (the list's preview) to them all;
// read marks, joining and leaving, notify and block switches, search, user info, complaints and
// deletes are answered from ChatsStore. Images go up by POST /api/upload and are served back.
// Typing (chat_message_print) reaches the room's other members; a message to support is answered
// by support's request for a rating, which chat_support_rating keeps on that message; link
// previews (chat_message_load_link) are read from the linked page's meta tags, fetched over HTTP.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartReader
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

private const val SUPPORT_USER = 2L
private const val PAGE = 30
private const val MAX_MESSAGE = 1000

object ChatsStore {
    class Upload(val path: String, val name: String, val type: String?, val bytes: ByteArray, val url: String)

    class Link(val url: String, val title: String, val text: String, val image: Upload)

    /** [asksRating]: support's request for a rating of its answer, [rating] once the user gave it (-1, 0, 1). */
    class Message(val id: Long, val roomId: Long, val userId: Long, val date: Long, val text: String, val answer: Message?, val image: Upload?,
                  val link: Link? = null, val asksRating: Boolean = false) {
        var rating: Int? = null
    }

    /** Types: 1 personal, 2 public group, 4 channel, 5 system channel, 7 support; [pair] holds the two users of 1 and 7. */
    class Room(val id: Long, val type: Int, val title: String, val description: String, val avatar: Upload?, val ownerId: Long?, val pair: Set<Long> = emptySet()) {
        val members = pair.toMutableSet()
        val muted = mutableSetOf<Long>()
        val lastRead = mutableMapOf<Long, Long>()
        val messages = mutableListOf<Message>()

        fun isMember(userId: Long) = type == 5 || userId in members
        fun other(userId: Long): Long = (pair - userId).firstOrNull() ?: 0L
        val tab get() = if (type in listOf(4, 5, 8)) "channel" else "chat"
    }

    private val ids = AtomicLong(100)
    val rooms = mutableListOf(
        Room(ids.incrementAndGet(), 5, "News", "Company news and announcements", null, null),
        Room(ids.incrementAndGet(), 2, "Traders' lounge", "Talk about the markets", null, null),
    )
    val uploads = mutableMapOf<String, Upload>()
    private val blocks = mutableMapOf<Long, MutableSet<Long>>()
    private val complaints = mutableSetOf<Pair<Long, Long>>()

    fun nextId() = ids.incrementAndGet()

    fun blocks(userId: Long): MutableSet<Long> = blocks.getOrPut(userId) { mutableSetOf() }

    /** False when the user has already complained about the message. */
    fun complain(userId: Long, messageId: Long) = complaints.add(userId to messageId)

    fun room(id: Long?): Room? = rooms.firstOrNull { it.id == id }

    fun message(id: Long?): Message? = rooms.firstNotNullOfOrNull { room -> room.messages.firstOrNull { it.id == id } }

    /** The room of the two users (support when [other] is the support user), made on first use. */
    fun pairRoom(userId: Long, other: Long): Room {
        val type = if (other == SUPPORT_USER) 7 else 1
        return rooms.firstOrNull { it.type == type && it.pair == setOf(userId, other) }
            ?: Room(nextId(), type, if (type == 7) "Support" else "", "", null, null, setOf(userId, other)).also { rooms += it }
    }

    /** The rooms of the user's list: the support room, joined rooms, personal rooms with messages and an unblocked user. */
    fun roomsOf(userId: Long): List<Room> {
        pairRoom(userId, SUPPORT_USER)
        return rooms.filter { it.isMember(userId) && (it.type != 1 || it.messages.isNotEmpty() && it.other(userId) !in blocks(userId)) }
    }
}

private fun userName(id: Long) = if (id == SUPPORT_USER) "Support" else StandInBackend.store.userById(id)?.login ?: "user$id"

private fun initials(name: String) = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }

private fun ChatsStore.Room.titleFor(userId: Long) = if (type == 1) userName(other(userId)) else title

private fun ChatsStore.Room.preview(): String = messages.lastOrNull()?.let {
    if (it.asksRating) "[rating]" else if (it.text.isEmpty() && it.image != null) "image" else it.text
}.orEmpty()

private fun ChatsStore.Room.listItem(userId: Long) = buildJsonObject {
    put("id", id)
    put("type", type)
    put("tab", tab)
    put("date", messages.lastOrNull()?.date)
    put("title", titleFor(userId))
    put("avatar_url", avatar?.url)
    put("avatar_name", initials(titleFor(userId)))
    put("message", preview())
    put("new", messages.count { it.userId != userId && it.id > (lastRead[userId] ?: 0) })
    put("notify", userId !in muted)
}

private fun ChatsStore.Room.details(userId: Long) = buildJsonObject {
    put("id", id)
    put("type", type)
    put("title", titleFor(userId))
    put("avatar_url", avatar?.url)
    put("avatar_name", initials(titleFor(userId)))
    put("role", if (ownerId == userId) 2 else 0)
    put("joined", isMember(userId))
    put("notify", userId !in muted)
    put("users", members.size)
    put("user_id", other(userId))
    put("user_block", other(userId) in ChatsStore.blocks(userId))
    put("description", description)
}

private fun image(upload: ChatsStore.Upload?): JsonElement =
    upload?.let { buildJsonObject { put("preview", it.url); put("url", it.url) } } ?: JsonNull

private fun ChatsStore.Message.toJson(room: ChatsStore.Room) = buildJsonObject {
    put("id", id)
    put("date", date)
    put("message", text)
    putJsonObject("content") {
        put("answer", answer?.let { answer ->
            buildJsonObject {
                put("message", answer.text)
                put("user_id", answer.userId)
                put("username", userName(answer.userId))
                put("avatar_url", JsonNull)
                put("avatar_name", initials(userName(answer.userId)))
                put("image", image(answer.image))
            }
        } ?: JsonNull)
        put("image", image(image))
        put("link", link?.let { buildJsonObject { put("url", it.url); put("title", it.title); put("text", it.text); put("image", image(it.image)) } } ?: JsonNull)
        put("support_history", if (asksRating) buildJsonObject { put("rating", rating) } else JsonNull)
    }
    put("user_id", userId)
    put("chat_role", if (room.ownerId == userId) 2 else 0)
    put("vip_status", false)
    put("username", userName(userId))
    put("avatar_url", JsonNull)
    put("avatar_name", initials(userName(userId)))
}

private fun sessionsOf(userId: Long) = SocketServer.sessions().filter { it.userId == userId }

private fun ChatsStore.Room.memberSessions() = SocketServer.sessions().filter { session -> session.userId?.let(::isMember) == true }

private fun JsonElement?.long(name: String): Long? = (this as? JsonObject)?.get(name)?.jsonPrimitive?.longOrNull

private fun JsonElement?.text(name: String): String? = (this as? JsonObject)?.get(name)?.jsonPrimitive?.contentOrNull

/** Registers a chat event answered for the signed-in user, under the store's lock. */
private fun onChat(event: String, handler: (SocketSession, Long, JsonElement?) -> Unit) {
    SocketServer.on(event) { session, data ->
        session.signedIn { userId -> synchronized(ChatsStore) { handler(session, userId, data) } }
    }
}

private fun SocketSession.chatError(code: String) = emit("chat_error", buildJsonObject { put("error", code) })

private fun send(session: SocketSession, userId: Long, data: JsonElement?) {
    val room = ChatsStore.room(data.long("roomId")) ?: return
    val content = (data as? JsonObject)?.get("content")
    val text = data.text("message").orEmpty().trim()
    val image = content.text("image")?.let(ChatsStore.uploads::get)
    val other = room.other(userId)
    when {
        !room.isMember(userId) -> return
        text.isEmpty() && image == null -> return session.chatError("message_empty")
        text.length > MAX_MESSAGE -> return session.chatError("message_max")
        StandInBackend.store.userById(userId)?.isGuest == true && room.type != 7 -> return session.chatError("message_guest")
        room.type == 1 && (userId in ChatsStore.blocks(other) || other in ChatsStore.blocks(userId)) ->
            return session.chatError("message_user_block")
    }
    val answer = ChatsStore.message(content.long("answer"))?.takeIf { it.roomId == room.id }
    val link = (content as? JsonObject)?.get("link")?.let { link ->
        ChatsStore.uploads[link.text("image")]?.let { ChatsStore.Link(link.text("url") ?: return@let null, link.text("title").orEmpty(), link.text("text").orEmpty(), it) }
    }
    room.post(ChatsStore.Message(ChatsStore.nextId(), room.id, userId, System.currentTimeMillis() / 1000, text, answer, image, link))
    // No one answers here: support takes the question as answered and asks for its rating.
    if (room.type == 7) room.post(ChatsStore.Message(ChatsStore.nextId(), room.id, SUPPORT_USER, System.currentTimeMillis() / 1000, "", null, null, asksRating = true))
}

/** Stores the message and pushes it, and the room's new preview, to the room's members. */
private fun ChatsStore.Room.post(message: ChatsStore.Message) {
    messages += message
    lastRead[message.userId] = message.id
    val pushed = buildJsonObject { put("roomId", id); put("message", message.toJson(this@post)) }
    memberSessions().forEach { member ->
        member.emit("chat_message_new", pushed)
        // The room list's preview is updated only by this event, the sender's too (whose app then marks the room read).
        member.emit("chat_room_list_new_message", buildJsonObject { put("room", listItem(member.userId!!)) })
    }
}

private fun search(userId: Long, query: String): JsonArray {
    fun String.matches() = query.isNotBlank() && contains(query.trim(), ignoreCase = true)
    val rooms = ChatsStore.rooms.filter { it.type in listOf(2, 4) && (it.title.matches() || it.description.matches()) }.map { room ->
        buildJsonObject {
            put("room_id", room.id)
            put("type", room.type)
            put("title", room.title)
            put("description", room.description)
            put("avatar_url", room.avatar?.url)
            put("avatar_name", initials(room.title))
            put("count", room.members.size)
        }
    }
    val users = StandInBackend.store.users().filter { it.id != userId && !it.isGuest && (it.login.matches() || it.fullName?.matches() == true) }.map { user ->
            buildJsonObject {
                put("user_id", user.id)
                put("title", user.login)
                put("description", user.fullName.orEmpty())
                put("avatar_url", JsonNull)
                put("avatar_name", initials(user.login))
            }
        }
    return JsonArray(rooms + users)
}

/** Keeps a file under [folder] and gives the server's address for it (on the server of [base]). */
private fun keepUpload(base: HttpUrl, folder: String, name: String, type: String?, bytes: ByteArray): ChatsStore.Upload {
    val path = "$folder/${UUID.randomUUID()}/$name"
    val url = base.newBuilder("/api/upload/file")!!.query(null).addQueryParameter("path", path).build().toString()
    return ChatsStore.Upload(path, name, type, bytes, url).also { synchronized(ChatsStore) { ChatsStore.uploads[path] = it } }
}

private fun upload(call: BackendCall): MockResponse {
    val user = call.user ?: return StandInBackend.sessionExpired()
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        ?.takeIf { it.isNotEmpty() } ?: return StandInBackend.error(200, "VALIDATION", "Choose a file", "file")
    val reader = MultipartReader(Buffer().write(call.request.body.clone().readByteArray()), boundary)
    val part = generateSequence { reader.nextPart() }.firstOrNull { it.headers["Content-Disposition"]?.contains("name=\"file\"") == true }
        ?: return StandInBackend.error(200, "VALIDATION", "Choose a file", "file")
    val name = Regex("filename=\"([^\"]*)\"").find(part.headers["Content-Disposition"]!!)?.groupValues?.get(1) ?: "file"
    val bytes = part.body.readByteArray()
    val kept = keepUpload(call.request.requestUrl!!, "${call.query["type"] ?: "chat_file"}/${user.id}", name, part.headers["Content-Type"], bytes)
    return json(buildJsonObject {
        put("name", name); put("size", bytes.size); put("path", kept.path); put("url", kept.url); put("preview", kept.url)
    })
}

internal fun chatsSocketRoutes() {
    route("POST", "api/upload", ::upload)
    route("GET", "api/upload/file") { call ->
        val upload = synchronized(ChatsStore) { ChatsStore.uploads[call.query["path"]] }
            ?: return@route StandInBackend.error(404, "NOT_FOUND", "No such file")
        MockResponse().setHeader("Content-Type", upload.type ?: "application/octet-stream").setBody(Buffer().write(upload.bytes))
    }
    onChat("chat_room_list") { session, userId, _ ->
        session.emit("chat_room_list", buildJsonObject { put("list", JsonArray(ChatsStore.roomsOf(userId).map { it.listItem(userId) })) })
    }
    onChat("chat_room_open") { session, userId, data ->
        val room = data.long("roomId")?.let(ChatsStore::room)?.takeIf { it.pair.isEmpty() || userId in it.pair }
            ?: data.long("userId")?.takeIf { it != userId && (it == SUPPORT_USER || StandInBackend.store.userById(it) != null) }
                ?.let { ChatsStore.pairRoom(userId, it) }
            ?: return@onChat
        val messages = if (room.other(userId) in ChatsStore.blocks(userId)) emptyList() else room.messages.takeLast(PAGE)
        session.emit("chat_room_open", buildJsonObject {
            put("room", room.details(userId))
            put("messages", JsonArray(messages.map { it.toJson(room) }))
        })
    }
    onChat("chat_messages_history") { session, _, data ->
        val room = ChatsStore.room(data.long("roomId")) ?: return@onChat
        val before = data.long("lastMessageId") ?: return@onChat
        session.emit("chat_messages_history", buildJsonObject {
            put("roomId", room.id)
            put("messages", JsonArray(room.messages.filter { it.id < before }.takeLast(PAGE).map { it.toJson(room) }))
        })
    }
    onChat("chat_message_send", ::send)
    onChat("chat_room_read") { _, userId, data ->
        val room = ChatsStore.room(data.long("roomId")) ?: return@onChat
        room.messages.lastOrNull()?.let { room.lastRead[userId] = it.id }
        sessionsOf(userId).forEach { it.emit("chat_room_read", buildJsonObject { put("roomId", room.id) }) }
    }
    listOf("chat_room_join" to true, "chat_room_leave" to false).forEach { (event, joined) ->
        onChat(event) { _, userId, data ->
            val room = ChatsStore.room(data.long("roomId"))?.takeIf { it.type in listOf(2, 4) } ?: return@onChat
            if (joined) room.members += userId else room.members -= userId
            sessionsOf(userId).forEach { it.emit("chat_room_joined_switch", buildJsonObject { put("roomId", room.id); put("value", joined) }) }
            room.memberSessions().forEach { it.emit("chat_room_user_count", buildJsonObject { put("roomId", room.id); put("usersCount", room.members.size) }) }
        }
    }
    onChat("chat_room_notify_switch") { _, userId, data ->
        val room = ChatsStore.room(data.long("roomId")) ?: return@onChat
        val value = (data as JsonObject)["value"]?.jsonPrimitive?.booleanOrNull ?: return@onChat
        if (value) room.muted -= userId else room.muted += userId
        sessionsOf(userId).forEach { it.emit("chat_room_notify_switch", buildJsonObject { put("roomId", room.id); put("value", value) }) }
    }
    onChat("chat_user_block_switch") { _, userId, data ->
        val target = data.long("userIdTarget")?.takeIf { it != userId } ?: return@onChat
        val value = (data as JsonObject)["value"]?.jsonPrimitive?.booleanOrNull ?: return@onChat
        if (value) ChatsStore.blocks(userId) += target else ChatsStore.blocks(userId) -= target
        sessionsOf(userId).forEach { it.emit("chat_user_block_switch", buildJsonObject { put("userIdTarget", target); put("value", value) }) }
    }
    onChat("chat_user_info") { session, _, data ->
        val id = data.long("userId")?.takeIf { it == SUPPORT_USER || StandInBackend.store.userById(it) != null } ?: return@onChat
        session.emit("chat_user_info", buildJsonObject {
            putJsonObject("userInfo") {
                put("id", id)
                put("username", userName(id))
                put("avatar_url", JsonNull)
                put("avatar_name", initials(userName(id)))
                put("is_trader", TradersStore.profileOf(id).questionnaireDone)
                put("full_name", StandInBackend.store.userById(id)?.fullName)
                put("profit", JsonNull)
            }
        })
    }
    onChat("chat_room_search") { session, userId, data ->
        val query = data.text("search").orEmpty()
        session.emit("chat_room_search", buildJsonObject { put("search", query); put("list", search(userId, query)) })
    }
    onChat("chat_room_create") { session, userId, data ->
        val type = data.long("type")?.toInt()?.takeIf { it in listOf(2, 4) } ?: return@onChat
        val title = data.text("title")?.trim()?.takeIf { it.isNotEmpty() } ?: return@onChat session.chatError("message_empty")
        if (StandInBackend.store.userById(userId)?.isGuest == true) return@onChat session.chatError("message_guest")
        val room = ChatsStore.Room(ChatsStore.nextId(), type, title, data.text("description").orEmpty(),
            ChatsStore.uploads[data.text("avatar")], userId, emptySet())
        room.members += userId
        ChatsStore.rooms += room
        session.emit("chat_room_create", buildJsonObject { put("roomId", room.id) })
    }
    onChat("chat_message_delete") { _, userId, data ->
        val message = ChatsStore.message(data.long("messageId")) ?: return@onChat
        val room = ChatsStore.room(message.roomId)!!
        if (message.userId != userId && room.ownerId != userId) return@onChat
        room.messages -= message
        val last = room.messages.lastOrNull()
        room.memberSessions().forEach { member ->
            member.emit("chat_message_delete", buildJsonObject {
                putJsonObject("deleted") { put("id", message.id); put("room_id", room.id) }
                put("last", last?.let { buildJsonObject { put("id", it.id); put("room_id", room.id); put("date", it.date); put("message", it.text) } } ?: JsonNull)
            })
        }
    }
    onChat("chat_message_complaint") { session, userId, data ->
        val message = ChatsStore.message(data.long("messageId")) ?: return@onChat
        if (!ChatsStore.complain(userId, message.id)) return@onChat session.chatError("message_complaint_sent")
        session.emit("chat_message_complaint", buildJsonObject { put("messageId", message.id) })
    }
    typingRatingAndLinkRoutes()
}

// Typing, support ratings and link previews.

private val http = OkHttpClient()

private fun unescape(text: String) =
    text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim()

/** The page's meta tags by their property or name (lower case), and its title as "title". */
private fun metaTags(html: String): Map<String, String> {
    fun attr(tag: String, name: String) = Regex("\\b$name\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", RegexOption.IGNORE_CASE).find(tag)
        ?.groupValues?.let { it[2].ifEmpty { it[3] } }
    val tags = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE).findAll(html).mapNotNull { tag ->
        val key = attr(tag.value, "property") ?: attr(tag.value, "name") ?: return@mapNotNull null
        attr(tag.value, "content")?.let { key.lowercase() to unescape(it) }
    }.toMap()
    val title = Regex("<title[^>]*>([^<]*)</title>", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)?.let(::unescape)
    return title?.let { tags + ("title" to it) } ?: tags
}

/** The file at [url]: its content type and bytes, or null when it can't be had. */
private fun fetch(url: HttpUrl): Pair<String, ByteArray>? = runCatching {
    http.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (response.isSuccessful) response.header("Content-Type").orEmpty() to response.body!!.bytes() else null
    }
}.getOrNull()

private fun imageJson(upload: ChatsStore.Upload) = buildJsonObject { put("path", upload.path); put("preview", upload.url); put("url", upload.url) }

/** A link to a picture gives the picture, kept as the user's upload; a page gives its title, description and picture. */
private fun linkPreview(userId: Long, roomId: Long, url: String) = buildJsonObject {
    put("roomId", roomId)
    val base = StandInBackend.start().toHttpUrl()
    fun keep(address: HttpUrl, file: Pair<String, ByteArray>) =
        keepUpload(base, "chat_link/$userId", address.pathSegments.lastOrNull()?.ifEmpty { null } ?: "image", file.first, file.second)
    val address = url.toHttpUrlOrNull()
    val page = address?.let(::fetch)
    if (page != null && page.first.startsWith("image/")) {
        put("link", JsonNull)
        put("image", imageJson(keep(address, page)))
        return@buildJsonObject
    }
    val tags = page?.takeIf { it.first.startsWith("text/html") }?.let { metaTags(String(it.second)) }.orEmpty()
    val title = (tags["og:title"] ?: tags["title"])?.takeIf { it.isNotEmpty() }
    val text = (tags["og:description"] ?: tags["description"])?.takeIf { it.isNotEmpty() }
    val imageAddress = tags["og:image"]?.let { address!!.resolve(it) }
    val image = imageAddress?.let { fetch(it)?.takeIf { file -> file.first.startsWith("image/") }?.let { file -> keep(it, file) } }
    put("link", if (title != null && text != null && image != null) buildJsonObject {
        put("url", url); put("title", title); put("text", text); put("image", imageJson(image))
    } else JsonNull)
    put("image", JsonNull)
}

private fun typingRatingAndLinkRoutes() {
    onChat("chat_message_print") { _, userId, data ->
        val room = ChatsStore.room(data.long("roomId"))?.takeIf { it.isMember(userId) } ?: return@onChat
        val typing = buildJsonObject { put("roomId", room.id); put("userId", userId); put("message", data.text("message").orEmpty()) }
        room.memberSessions().filter { it.userId != userId }.forEach { it.emit("chat_message_print", typing) }
    }
    onChat("chat_support_rating") { _, userId, data ->
        val message = ChatsStore.message(data.long("messageId"))?.takeIf { it.asksRating && it.rating == null } ?: return@onChat
        if (userId !in ChatsStore.room(message.roomId)!!.pair) return@onChat
        message.rating = data.long("rating")?.toInt()?.takeIf { it in -1..1 } ?: return@onChat
        sessionsOf(userId).forEach { it.emit("chat_support_rating", buildJsonObject { put("messageId", message.id); put("rating", message.rating) }) }
    }
    // Answered from a thread of its own: the page may be this server's, whose handlers take the store's lock.
    SocketServer.on("chat_message_load_link") { session, data ->
        session.signedIn { userId ->
            val room = synchronized(ChatsStore) { ChatsStore.room(data.long("roomId"))?.takeIf { it.isMember(userId) } } ?: return@signedIn
            val url = data.text("url") ?: return@signedIn
            thread(isDaemon = true) { session.emit("chat_message_load_link", linkPreview(userId, room.id, url)) }
        }
    }
}
