/*
 * Gathers attachments for an outgoing chat message and sends them through ChatsRepository. start()
 * must be called first: it stores the scope and launches two collectors that copy
 * repository.attachedImagePath and attachedLink into one MutableStateFlow of State. sendMessage
 * then reads that state in a coroutine on the stored scope, turns it into one or more
 * repository.sendMessage calls and clears it. The collectors and the drop methods change State
 * only through update with copies.
 */
package com.garmetor.common.feature.chats.domain

import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.domain.entity.MessageToSend
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject

/**
 * SingleIn(AppScope) scopes this class to AppScope, so callers injected there share one
 * pending-attachment State.
 */
@SingleIn(AppScope::class)
@Inject
class MessageSender(
    private val repository: ChatsRepository,
) {

    private val state = MutableStateFlow(State())

    /**
     * This stays null until start() runs, and sendMessage throws IllegalStateException while it is
     * null.
     */
    private var scope: CoroutineScope? = null

    /**
     * Each call launches a new pair of collectors on the given scope and replaces the stored
     * scope. Collectors launched earlier live only as long as their own scope.
     */
    fun start(scope: CoroutineScope) {
        this.scope = scope
        launchAttachedImagePathsProcessingFlow(scope)
        launchAttachedLinkProcessingFlow(scope)
    }

    private fun launchAttachedImagePathsProcessingFlow(scope: CoroutineScope) {
        // distinctUntilChanged drops only consecutive repeats: the paths A, A, B, A give the list
        // [A, B, A].
        repository.attachedImagePath
            .distinctUntilChanged()
            .onEach { path ->
                state.update { snap -> snap.copy(attachedImagePaths = snap.attachedImagePaths + path) }
            }
            .launchIn(scope)
    }

    private fun launchAttachedLinkProcessingFlow(scope: CoroutineScope) {
        repository.attachedLink
            .filter { link -> link != state.value.attachedLink }
            .onEach { link ->
                state.update { snap -> snap.copy(attachedLink = link) }
            }
            .launchIn(scope)
    }

    /**
     * Nothing is stored here; the link enters state only when repository.attachedLink emits. If X
     * is attached, attachLink(X) does nothing and attachLink(Y) uploads Y.
     */
    fun attachLink(roomId: RoomId, link: UrlPath) {
        val current = state.value.attachedLink?.url
        if (current == null || current != link) repository.uploadLink(roomId, link)
    }

    fun dropAttachedImages() {
        state.update { snap -> snap.copy(attachedImagePaths = emptyList()) }
    }

    fun dropAttachedLink() {
        state.update { snap -> snap.copy(attachedLink = null) }
    }

    fun sendMessage(
        roomId: RoomId,
        message: String,
        location: String?,
        answerMessageId: MessageId?,
    ) {
        val scope = scope
                    ?: error("make sure you call the start() function")
        // The state is read when the coroutine runs, not when sendMessage is called.
        scope.launch {
            // attached images
            val attachedImagePaths: List<String> = state.value.attachedImagePaths
            // Three images with text "hi", reply R and link L give three messages: ("hi", image1,
            // R, L), ("", image2, no reply, no link) and ("", image3, no reply, no link). All
            // three carry the location.
            if (attachedImagePaths.isNotEmpty()) {
                attachedImagePaths.mapIndexed { index, path ->
                    val messageText = if (index == 0) message else ""
                    MessageToSend(
                        message = messageText,
                        content = MessageToSend.Content(
                            imagePath = path,
                            answerMessageId = if (index == 0) answerMessageId else null,
                            location = location,
                            link = if (index == 0) state.value.attachedLink else null,
                        ),
                    )
                }.forEach { messageToSend ->
                    repository.sendMessage(
                        roomId = roomId,
                        message = messageToSend,
                    )
                }

                dropAttachedImages()
            }
            // no images attached: send a single message
            else {
                // With no images there is one message with a null imagePath, carrying the text,
                // reply id, location and link.
                repository.sendMessage(
                    roomId = roomId,
                    message = MessageToSend(
                        message = message,
                        content = MessageToSend.Content(
                            imagePath = null,
                            answerMessageId = answerMessageId,
                            location = location,
                            link = state.value.attachedLink,
                        ),
                    ),
                )
            }

            // The attached link is cleared after either branch has sent.
            dropAttachedLink()
        }
    }

    fun sendRoomDraftMessage(roomId: RoomId, message: String) {
        repository.sendRoomDraftMessage(roomId, message)
    }

    /**
     * This is the snapshot of pending attachments, and the defaults mean nothing is attached.
     */
    data class State(
        val attachedImagePaths: List<String> = emptyList(),
        val attachedLink: MessageToSend.Content.Link? = null,
    )
}
