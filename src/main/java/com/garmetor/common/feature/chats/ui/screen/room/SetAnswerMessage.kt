/*
 * Stores the selected message as answerMessage only for MessageAction.Answer, and always clears
 * expandedMenuMessageId.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction

internal suspend fun setAnswerMessage(
    state: ViewState,
    action: Pair<ChatRoomMessage, MessageAction>,
): ViewState {
    val (selectedMessage, messageAction) = action

    // Any other action sets answerMessage to null, replacing an earlier answer.
    return state.copy(
        answerMessage = selectedMessage.takeIf { messageAction == MessageAction.Answer },
        expandedMenuMessageId = null,
    )
}
