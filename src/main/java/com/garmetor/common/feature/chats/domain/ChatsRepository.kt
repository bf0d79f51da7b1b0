/*
 * Declares the chat data contract as flows plus commands. Room lists, room details, messages,
 * users, attachments and one-off events are read as Flow properties or as Flow functions keyed by
 * an id. Every command returns Unit, so its outcome can only be seen through those flows, and
 * uploadImage is the only suspend command. MessageSender is one consumer: it reads
 * attachedImagePath and attachedLink and calls uploadLink, sendMessage and sendRoomDraftMessage.
 */
package com.garmetor.common.feature.chats.domain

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
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.Flow

interface ChatsRepository {
    val chatRooms: Flow<List<ChatRoom>>
    fun roomId(userId: UserId): Flow<RoomId>
    /**
     * createRoom returns nothing, so the id of a newly created room reaches callers only through
     * this flow.
     */
    val createdRoomIdEvent: Flow<RoomId>
    val uploadedAvatarImage: Flow<UploadedImage?>
    val chatUserBlockSwitchEvent: Flow<ChatUserBlockSwitchEvent>
    val chatRoomJoinedSwitchEvent: Flow<ChatRoomJoinedSwitchEvent>
    val chatRoomNotifySwitchEvent: Flow<ChatRoomNotifySwitchEvent>
    /**
     * This flow is nullable. MessageSender stores each emission that differs from its current
     * link, so a null emission clears its attached link.
     */
    val attachedLink: Flow<MessageToSend.Content.Link?>
    /**
     * Paths are non-null. MessageSender appends each one to its pending list and skips only
     * back-to-back repeats.
     */
    val attachedImagePath: Flow<String>
    val chatErrorEvent: Flow<ChatError>
    val messageComplaintSentEvent: Flow<MessageId>
    val chatRoomSearchResult: Flow<ChatRoomSearchResult>

    fun createRoom(room: RoomToCreate)
    /**
     * MessageSender calls this only when the URL differs from the link it already holds. The call
     * returns nothing, and MessageSender takes attached links only from attachedLink.
     */
    fun uploadLink(roomId: RoomId, url: UrlPath)
    fun roomDetails(id: RoomId): Flow<ChatRoomDetails>
    fun openRoom(id: RoomId, openType: ChatRoomOpenType)
    fun roomMessages(roomId: RoomId): Flow<ChatRoomMessages>
    fun dropUploadedAvatarImage()
    /**
     * MessageSender calls this once per attached image, or once when no image is attached.
     */
    fun sendMessage(roomId: RoomId, message: MessageToSend)
    fun sendRoomDraftMessage(roomId: RoomId, message: String)
    fun markRoomRead(roomId: RoomId)
    fun newMessageEvent(id: RoomId): Flow<Unit>
    fun deleteMessage(messageId: MessageId)
    fun fetchNextRoomMessages(id: RoomId, lastMessageId: MessageId)
    fun turnOnNotifications(id: RoomId)
    fun turnOffNotifications(id: RoomId)
    fun fetchChatUser(id: UserId)
    fun fetchRoomList()
    fun blockUser(id: UserId)
    fun unblockUser(id: UserId)
    fun joinRoom(id: RoomId)
    fun leaveRoom(id: RoomId)
    fun chatUser(id: UserId): Flow<ChatUser?>
    fun complainMessage(messageId: MessageId)
    fun sendSupportRating(messageId: MessageId, rating: ChatRoomMessageContent.SupportRating)
    @Throws(FileNotFoundException::class)
    suspend fun uploadImage(type: UploadType, file: File, extension: String)
    fun searchChatRooms(query: String)
    fun addPersonalChatToListIfNotExist(room: ChatRoomDetails.PersonalChat)
}
