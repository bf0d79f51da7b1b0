/*
 * Maps each chat domain error to a translatable text reference for display, with ChatError.Unknown
 * falling back to the generic unknown-error string.
 */
package com.garmetor.common.feature.chats.ui.screen.room.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatError
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * The when is an expression with no else branch, so every new ChatError case fails to compile
 * until it gets an entry here; the string id is wrapped with resRef rather than resolved, and the
 * function is not composable.
 */
internal fun ChatError.toMessage(): TextRef =
    resRef(
        when (this) {
            ChatError.EmptyMessageError -> R.string.chat_error_messageEmpty
            // The demo-mode error reuses the message verification string rather than having its
            // own text.
            ChatError.InvalidActionInDemoModeError -> R.string.chat_error_messageVerification
            ChatError.MessageComplaintAlreadySentError -> R.string.chat_error_complaintSent
            ChatError.MessageMaxSizeExceededError -> R.string.chat_error_messageMax
            ChatError.MessagesToUserBlockedError -> R.string.chat_error_userBlock
            ChatError.PmMessagesBlockedError -> R.string.chat_error_pmBlock
            ChatError.PublicMessagesBlockedError -> R.string.chat_error_publicBlock
            ChatError.TryingToSendStopWordError -> R.string.chat_error_stopWord
            ChatError.Unknown -> R.string.unknown_error
        },
    )
