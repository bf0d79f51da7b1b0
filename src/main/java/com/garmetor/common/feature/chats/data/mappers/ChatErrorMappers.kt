/*
 * Translates the error code string on a chat network error into a ChatError domain value, so
 * callers can branch on types instead of raw strings.
 */
package com.garmetor.common.feature.chats.data.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel

internal fun ChatErrorNetworkModel.toDomainModel(): ChatError {
    // Matching is exact and case-sensitive, and any code not listed becomes ChatError.Unknown.
    // Both message_guest and message_public_verification become InvalidActionInDemoModeError.
    return when (error) {
        "message_complaint_sent" -> ChatError.MessageComplaintAlreadySentError
        "message_empty" -> ChatError.EmptyMessageError
        "message_guest" -> ChatError.InvalidActionInDemoModeError
        "message_public_block" -> ChatError.PublicMessagesBlockedError
        "message_max" -> ChatError.MessageMaxSizeExceededError
        "message_pm_block" -> ChatError.PmMessagesBlockedError
        "message_public_verification" -> ChatError.InvalidActionInDemoModeError
        "message_stop_word" -> ChatError.TryingToSendStopWordError
        "message_user_block" -> ChatError.MessagesToUserBlockedError
        else -> ChatError.Unknown
    }
}
