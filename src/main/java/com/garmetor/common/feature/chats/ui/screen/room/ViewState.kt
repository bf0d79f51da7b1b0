/*
 * Holds everything the chat room screen shows as one snapshot: room details, messages grouped by
 * date, paging flags, menu and bottom-sheet visibility, the composer's text, attached images and
 * reply target, and the chosen support rating. Every property has a default, so ViewState() gives
 * a valid empty starting state.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.domain.entity.ChatUser
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDate

@Immutable
data class ViewState(
	val room: ChatRoomDetails? = null,
	val groupedByDateMessages: Map<LocalDate, List<MessageWithActions>> = emptyMap(),
	val allMessagesLoaded: Boolean = false,
	val messageUsernameVisible: Boolean = false,
	val nextMessagesLoading: Boolean = false,
	val roomMenuExpanded: Boolean = false,
	val roomMenuActions: List<RoomAction> = emptyList(),
	val chatUserBottomSheetVisible: Boolean = false,
	val chatUser: ChatUser? = null,
	val fullscreenImageUrl: UrlPath? = null,
	val messageText: TextFieldValue = TextFieldValue(),
	val attachedImages: List<File> = emptyList(),
	val answerMessage: ChatRoomMessage? = null,
	val showSendMessageLoading: Boolean = false,
	val expandedMenuMessageId: MessageId? = null,
	val selectedSupportRate: ChatRoomMessageContent.SupportRating = ChatRoomMessageContent.SupportRating.None,
)
