package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

/**
 * Each intent is registered under its own field name.
 */
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openRoomMenu: UiIntentFactory0 = intent("openRoomMenu")
    val closeRoomMenu: UiIntentFactory0 = intent("closeRoomMenu")
    val invokeRoomMenuAction: UiIntentFactory1<RoomAction> = intent<RoomAction>("invokeRoomMenuAction")
    val loadNextMessages: UiIntentFactory0 = intent("loadNextMessages")
    val confirmLeaveRoom: UiIntentFactory0 = intent("confirmLeaveRoom")

    val openImage: UiIntentFactory1<UrlPath> = intent<UrlPath>("openImage")
    val closeImage: UiIntentFactory0 = intent("closeImage")
    val downloadImage: UiIntentFactory0 = intent("downloadImage")
    val copyImageLink: UiIntentFactory0 = intent("copyImageLink")
    val shareImage: UiIntentFactory0 = intent("shareImage")
    val openUrl: UiIntentFactory1<UrlPath> = intent<UrlPath>("openUrl")

    val openChatUser: UiIntentFactory1<UserId> = intent<UserId>("openChatUser")
    val openQuateVel: UiIntentFactory0 = intent("openQuateVel")
    val dismissChatUser: UiIntentFactory0 = intent("dismissChatUser")
    val openChatWithUser: UiIntentFactory0 = intent("openChatWithUser")
    val confirmBlockUser: UiIntentFactory0 = intent("confirmBlockUser")

    val confirmMessageDeletion: UiIntentFactory1<MessageId> = intent<MessageId>("confirmMessageDeletion")
    val changeMessage: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeMessage")
    val attachImage: UiIntentFactory0 = intent("attachImage")
    val sendMessage: UiIntentFactory0 = intent("sendMessage")
    val clearAttachedImages: UiIntentFactory0 = intent("clearAttachedImages")

    val openMessageMenu: UiIntentFactory1<MessageId> = intent<MessageId>("openMessageMenu")
    val closeMessageMenu: UiIntentFactory0 = intent("closeMessageMenu")
    val invokeMessageMenuAction: UiIntentFactory1<Pair<ChatRoomMessage, MessageAction>> = intent<Pair<ChatRoomMessage, MessageAction>>("invokeMessageMenuAction")
    val clearAnswer: UiIntentFactory0 = intent("clearAnswer")
    val confirmComplainMessage: UiIntentFactory1<MessageId> = intent<MessageId>("confirmComplainMessage")

    val selectSupportRating: UiIntentFactory1<ChatRoomMessageContent.SupportRating> = intent<ChatRoomMessageContent.SupportRating>("selectSupportRating")
    val sendSupportRating: UiIntentFactory1<MessageId> = intent<MessageId>("sendSupportRating")
}
