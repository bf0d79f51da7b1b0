/*
 * Holds everything the chat room screen draws; ChatContentLambda reads it field by field, and the
 * share and copy actions read its fullscreenImageUrl.
 */
package app.chat5

import app.chat3.ChatRoomDetails
import app.chat3.ChatRoomMessage
import app.chat3.ChatUser
import app.chat3.MessageId
import app.chat3.Sentiment
import cache.model.UrlPath

/**
 * groupedByDateMessages maps each MessageDate to its messages; the screen treats an empty map as
 * having no messages, and entries in the lists may be null.
 */
data class ChatViewState(
    val room: ChatRoomDetails?,
    val groupedByDateMessages: Map<MessageDate, List<MessageWithActions?>>,
    val allMessagesLoaded: Boolean,
    val messageUsernameVisible: Boolean,
    val nextMessagesLoading: Boolean,
    val roomMenuExpanded: Boolean,
    val roomMenuActions: List<ChatRoomMenuAction>,
    val chatUserBottomSheetVisible: Boolean,
    val chatUser: ChatUser?,
    val fullscreenImageUrl: String?,
    val messageText: d4.c0_2,
    val attachedImages: List<StatusHead>,
    val answerMessage: ChatRoomMessage?,
    val showSendMessageLoading: Boolean,
    val expandedMenuMessageId: MessageId?,
    val selectedSupportRate: Sentiment
) {
    /**
     * The text is labelled ViewState, and fullscreenImageUrl is printed through UrlPath.describe
     * instead of as the raw string, with a null url printed as null. Every other field prints
     * through its own toString.
     */
    override fun toString(): String {
        return "ViewState(room=$room, groupedByDateMessages=$groupedByDateMessages, allMessagesLoaded=$allMessagesLoaded, messageUsernameVisible=$messageUsernameVisible, nextMessagesLoading=$nextMessagesLoading, roomMenuExpanded=$roomMenuExpanded, roomMenuActions=$roomMenuActions, chatUserBottomSheetVisible=$chatUserBottomSheetVisible, chatUser=$chatUser, fullscreenImageUrl=${if (fullscreenImageUrl == null) "null" else UrlPath.describe(
            fullscreenImageUrl
        )}, messageText=$messageText, attachedImages=$attachedImages, answerMessage=$answerMessage, showSendMessageLoading=$showSendMessageLoading, expandedMenuMessageId=$expandedMenuMessageId, selectedSupportRate=$selectedSupportRate)"
    }
}
