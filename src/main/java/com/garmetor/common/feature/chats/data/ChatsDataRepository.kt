/*
 * Connects the domain chat interface to a websocket channel and an HTTP image upload endpoint.
 * Every command method builds a named JSON event and hands it to webSocketDispatcher without
 * waiting for a reply. Server data comes back through webSocketEventSource flows, which are mapped
 * to domain types here. Image uploads go through chatsApi and are published on two local flows.
 * The avatar result is held as state, and chat file paths are merged with image paths that arrive
 * from link previews.
 */
package com.garmetor.common.feature.chats.data

import android.content.Context
import com.garmetor.common.data.mappers.transcodeImage
import com.garmetor.common.feature.chats.data.mappers.networkValue
import com.garmetor.common.feature.chats.data.mappers.toDomainModel as toDomain
import com.garmetor.common.feature.chats.data.mappers.toNetworkModel
import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomJoinedSwitchEvent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessages
import com.garmetor.common.feature.chats.domain.entity.ChatRoomNotifySwitchEvent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.feature.chats.domain.entity.ChatUser
import com.garmetor.common.feature.chats.domain.entity.ChatUserBlockSwitchEvent
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.domain.entity.MessageToSend
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.domain.entity.UploadedImage
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.PickFileException
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.websocket.data.RoomIdWithUserId
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * App-scoped singleton bound as ChatsRepository, so every caller shares the same avatar state and
 * attached-image stream.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class ChatsDataRepository @Inject internal constructor(
  @ApplicationContext private val context: Context,
  private val webSocketEventSource: WebSocketEventSource,
  private val webSocketDispatcher: WebSocketDispatcher,
  private val sessionStore: SessionStore,
  private val chatsApi: ChatsApi,
) : ChatsRepository {
  override val chatRooms: Flow<List<ChatRoom>> = webSocketEventSource.chatRooms.map { rooms -> rooms.toDomain() }
  override val chatRoomSearchResult: Flow<ChatRoomSearchResult> = webSocketEventSource.chatRoomsSearchResult.map { it.toDomain() }
  override val chatRoomNotifySwitchEvent: Flow<ChatRoomNotifySwitchEvent> = ChatRoomNotifySwitchEventFlow(webSocketEventSource.chatRoomNotifySwitch)
  override val chatRoomJoinedSwitchEvent: Flow<ChatRoomJoinedSwitchEvent> = ChatRoomJoinedSwitchEventFlow(webSocketEventSource.chatRoomJoinedSwitch)
  override val chatUserBlockSwitchEvent: Flow<ChatUserBlockSwitchEvent> = ChatUserBlockSwitchEventFlow(webSocketEventSource.chatUserBlockSwitch)
  /**
   * Has no replay and no buffer. If no collector is subscribed, an emitted path is dropped.
   * Otherwise emit suspends until the collectors take it.
   */
  private val _attachedImagePath = MutableSharedFlow<String>()
  /**
   * Two sources feed one stream: image paths from chat_message_load_link responses, and paths
   * pushed by uploadImage for ChatFile uploads.
   */
  override val attachedImagePath: Flow<String> = merge(
    webSocketEventSource.chatMessageLoadLink.mapNotNull { it.image?.path },
    _attachedImagePath,
  )
  /**
   * Link responses without a link produce nothing here, and ones without an image produce nothing
   * on attachedImagePath. One response can therefore feed both streams, either one, or neither.
   */
  override val attachedLink: Flow<MessageToSend.Content.Link> = webSocketEventSource.chatMessageLoadLink.mapNotNull { it.link?.toDomain() }
  /**
   * Holds the latest avatar upload for room creation. Null means no avatar; it is set by
   * uploadImage and cleared by dropUploadedAvatarImage.
   */
  private val _uploadedAvatarImage = MutableStateFlow<UploadedImage?>(null)
  override val uploadedAvatarImage: Flow<UploadedImage?> = _uploadedAvatarImage
  override val messageComplaintSentEvent: Flow<MessageId> = webSocketEventSource.chatMessageComplaint.map { MessageId(it.messageId) }
  override val createdRoomIdEvent: Flow<RoomId> = webSocketEventSource.chatRoomCreate.mapDistinctChanges { RoomId(it.roomId) }
  override val chatErrorEvent: Flow<ChatError> = webSocketEventSource.chatErrorEvent.map { it.toDomain() }
  /**
   * Only updates the event source's local room list; no event is sent to the server.
   */
  override fun addPersonalChatToListIfNotExist(room: ChatRoomDetails.PersonalChat) {
    room.toNetworkModel().also(webSocketEventSource::addChatRoomIfNotExist)
  }

  /**
   * Shares the event name with unblockUser; the value flag is true here and false there.
   */
  override fun blockUser(id: UserId) {
    webSocketDispatcher.sendEvent(
      name = "chat_user_block_switch",
      obj = JSONObject().apply {
        put("userIdTarget", id.value)
        put("value", true)
      },
    )
  }

  /**
   * A null from the source stays null after mapping.
   */
  override fun chatUser(id: UserId): Flow<ChatUser?> = webSocketEventSource.chatUserInfo(id).map { it?.toDomain() }
  override fun complainMessage(messageId: MessageId) {
    webSocketDispatcher.sendEvent(
      name = "chat_message_complaint",
      obj = JSONObject().apply {
        put("messageId", messageId.value)
      },
    )
  }

  override fun createRoom(room: RoomToCreate) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_create",
      obj = JSONObject().apply {
        put("type", room.type.networkValue)
        put("title", room.title)
        put("description", room.description)
        // A missing avatar path is sent as an empty string, so the avatar key is always present.
        put("avatar", room.avatarPath.orEmpty())
      },
    )
  }

  override fun deleteMessage(messageId: MessageId) {
    webSocketDispatcher.sendEvent(
      name = "chat_message_delete",
      obj = JSONObject().apply {
        put("messageId", messageId.value)
      },
    )
  }

  override fun dropUploadedAvatarImage() {
    _uploadedAvatarImage.value = null
  }

  override fun fetchChatUser(id: UserId) {
    webSocketDispatcher.sendEvent(
      name = "chat_user_info",
      obj = JSONObject().apply {
        put("userId", id.value)
      },
    )
  }

  /**
   * Pages backwards through history, starting from the given message id as the cursor.
   */
  override fun fetchNextRoomMessages(id: RoomId, lastMessageId: MessageId) {
    webSocketDispatcher.sendEvent(
      name = "chat_messages_history",
      obj = JSONObject().apply {
        put("roomId", id.value)
        put("lastMessageId", lastMessageId.value)
      },
    )
  }

  override fun fetchRoomList() {
    // The only command that is sent with no payload object.
    webSocketDispatcher.sendEvent("chat_room_list")
  }

  override fun joinRoom(id: RoomId) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_join",
      obj = JSONObject().apply {
        put("roomId", id.value)
      },
    )
  }

  override fun leaveRoom(id: RoomId) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_leave",
      obj = JSONObject().apply {
        put("roomId", id.value)
      },
    )
  }

  override fun markRoomRead(roomId: RoomId) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_read",
      obj = JSONObject().apply {
        put("roomId", roomId.value)
      },
    )
  }

  /**
   * Emits Unit for each new-message event in this room and drops the message body, so collectors
   * only learn that something arrived.
   */
  override fun newMessageEvent(id: RoomId): Flow<Unit> = webSocketEventSource.chatMessageNewEvent
    .filter { it.roomId == id.value }
    .map { }

  override fun openRoom(id: RoomId, openType: ChatRoomOpenType) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_open",
      obj = JSONObject().apply {
        // The same id value goes under a key chosen by openType. For example, User with id 42
        // sends {"userId":42}, and Room with 42 sends {"roomId":42}.
        val key = when (openType) {
          ChatRoomOpenType.Room -> "roomId"
          ChatRoomOpenType.User -> "userId"
        }
        put(key, id.value)
      },
    )
  }

  override fun roomDetails(id: RoomId): Flow<ChatRoomDetails> = webSocketEventSource
    .chatRoomDetails(RoomIdWithUserId.RoomId(id.value))
    .map { it.toDomain() }

  override fun roomId(userId: UserId): Flow<RoomId> = webSocketEventSource.chatRoomId(userId).map { roomId -> RoomId(roomId.value) }
  /**
   * Emits nothing until all three sources have emitted, then recomputes on any change. The current
   * user id is parsed from the session name. A name of "123" gives UserId(123), while a null,
   * empty or non-numeric name falls back to UserId(0). The room type taken from the room details
   * is passed along to the message mapping.
   */
  override fun roomMessages(roomId: RoomId): Flow<ChatRoomMessages> = combine(
    sessionStore.name.map { it.orEmpty() },
    webSocketEventSource.chatRoomMessages(roomId.value),
    webSocketEventSource.chatRoomDetails(RoomIdWithUserId.RoomId(roomId.value)).mapDistinctChanges { it.type },
  ) { userName, messages, roomType -> messages.toDomain(UserId(userName.toLongOrNull() ?: 0L), roomType) }

  override fun searchChatRooms(query: String) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_search",
      obj = JSONObject().apply {
        put("search", query)
      },
    )
  }

  override fun sendMessage(roomId: RoomId, message: MessageToSend) {
    // Only fields that are present are written. Content with just imagePath "a.jpg" yields
    // {"image":"a.jpg"}, and null content still sends an empty object under "content".
    val contentJson = JSONObject().apply {
      message.content?.imagePath?.also {
        put("image", it)
      }
      message.content?.answerMessageId?.also {
        put("answer", it.value)
      }
      message.content?.location?.also {
        put("location", it)
      }
      message.content?.link?.also { link ->
        put(
          "link",
          JSONObject().apply {
            put("url", link.url.value)
            put("title", link.title)
            put("text", link.text)
            // With org.json, putting a null value leaves the key out, so a link without an image
            // omits "image".
            put("image", link.imagePath)
          },
        )
      }
    }
    webSocketDispatcher.sendEvent(
      name = "chat_message_send",
      obj = JSONObject().apply {
        put("roomId", roomId.value)
        put("message", message.message)
        put("content", contentJson)
      },
    )
  }

  /**
   * Sends the text currently typed in a room; nothing here stores it.
   */
  override fun sendRoomDraftMessage(roomId: RoomId, message: String) {
    webSocketDispatcher.sendEvent(
      name = "chat_message_print",
      obj = JSONObject().apply {
        put("roomId", roomId.value)
        put("message", message)
      },
    )
  }

  override fun sendSupportRating(messageId: MessageId, rating: ChatRoomMessageContent.SupportRating) {
    webSocketDispatcher.sendEvent(
      name = "chat_support_rating",
      obj = JSONObject().apply {
        put("messageId", messageId.value)
        put("rating", rating.networkValue)
      },
    )
  }

  /**
   * Shares the event name with turnOnNotifications; only the value flag differs.
   */
  override fun turnOffNotifications(id: RoomId) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_notify_switch",
      obj = JSONObject().apply {
        put("roomId", id.value)
        put("value", false)
      },
    )
  }

  override fun turnOnNotifications(id: RoomId) {
    webSocketDispatcher.sendEvent(
      name = "chat_room_notify_switch",
      obj = JSONObject().apply {
        put("roomId", id.value)
        put("value", true)
      },
    )
  }

  override fun unblockUser(id: UserId) {
    webSocketDispatcher.sendEvent(
      name = "chat_user_block_switch",
      obj = JSONObject().apply {
        put("userIdTarget", id.value)
        put("value", false)
      },
    )
  }

  /**
   * Building the part happens before any network call. It can throw if the file cannot be opened
   * or the transcoded image is still too large, and nothing is uploaded in that case.
   */
  override suspend fun uploadImage(type: UploadType, file: File, extension: String) {
    val part = createMultipartBodyPart(file, extension)
    // A null response ends the call quietly, leaving both the avatar state and the attached-image
    // stream unchanged.
    val response = chatsApi.postUploadImage(type.value, part) ?: return
    // ChatAvatar replaces the avatar state, and ChatFile pushes the path onto the attached-image
    // stream. For ChatFile the call may suspend until collectors receive it. Any other type
    // uploads the file but discards the response.
    when (type) {
      is UploadType.ChatAvatar -> _uploadedAvatarImage.value = UploadedImage(
        url = UrlPath(response.url),
        preview = response.preview?.let { UrlPath(it) },
        path = response.path,
      )
      is UploadType.ChatFile -> _attachedImagePath.emit(response.path)
      else -> Unit
    }
  }

  /**
   * The server's answer comes back on chatMessageLoadLink, which feeds both attachedLink and
   * attachedImagePath.
   */
  override fun uploadLink(roomId: RoomId, url: UrlPath) {
    webSocketDispatcher.sendEvent(
      name = "chat_message_load_link",
      obj = JSONObject().apply {
        put("roomId", roomId.value)
        put("url", url.value)
      },
    )
  }

  /**
   * Reads the picked file through the content resolver and re-encodes it within the size limit
   * before wrapping it as a multipart form part.
   */
  private fun createMultipartBodyPart(file: File, extension: String): MultipartBody.Part {
    // A null stream is turned into an IllegalStateException through error().
    val stream = context.contentResolver.openInputStream(file.uri)
      ?: error("input stream by uri ${file.uri} is null")
    // The name is the uri's last path segment plus the extension. A uri ending in "/1234" with
    // "jpg" gives "1234.jpg", and a uri with no path segment gives "file.jpg".
    val fileName = "${file.uri.lastPathSegment ?: "file"}.$extension"
    val imageBytes = transcodeImage(stream, maxOutputSizeBytes = MAXIMUM_IMAGE_SIZE_BYTES)

    // Transcoding is asked to stay within MAXIMUM_IMAGE_SIZE_BYTES but may still return more bytes, so the
    // size is checked again here and the upload is refused with FileTooLargeException instead of
    // being sent.
    if (imageBytes.size > MAXIMUM_IMAGE_SIZE_BYTES) {
      throw PickFileException.FileTooLargeException
    }

    // If the extension's MIME type cannot be parsed, toMediaTypeOrNull yields null and the body is
    // sent without a content type.
    val data = imageBytes
      .toRequestBody(extension.toMimeType().toMediaTypeOrNull())
    // The form field is named "file", and postUploadImage sends the part in the request.
    return MultipartBody.Part
      .createFormData(
        name = "file",
        filename = fileName,
        body = data,
      )
  }
}
