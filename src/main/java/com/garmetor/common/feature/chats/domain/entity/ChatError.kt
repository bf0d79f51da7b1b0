/*
 * Lists chat failures as single-instance exceptions under one sealed parent, so a when over
 * ChatError can handle every case without an else branch.
 */
package com.garmetor.common.feature.chats.domain.entity

/**
 * Being unchecked exceptions, these objects can be thrown directly.
 */
sealed class ChatError : RuntimeException() {
    data object MessageMaxSizeExceededError: ChatError()

    data object EmptyMessageError: ChatError()

    data object MessagesToUserBlockedError: ChatError()

    data object MessageComplaintAlreadySentError: ChatError()

    data object TryingToSendStopWordError: ChatError()

    data object PublicMessagesBlockedError: ChatError()

    data object PmMessagesBlockedError: ChatError()

    data object InvalidActionInDemoModeError: ChatError()

    data object Unknown: ChatError()
}
