/*
 * Provides coroutine producer helpers built on kotlinx.coroutines internals, which the file-level
 * suppression makes reachable, plus the set of actions offered for a chat message. produce2 starts
 * a producer coroutine backed by a suspending channel. Calling awaitClose2 inside that producer's
 * block suspends it until the channel closes, then runs cleanup. buildMessageActions works only
 * from the room type, the sender and the message content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.chat3.ChatRoomMessage
import app.chat3.ChatRoomDetails
import app.chat3.ChatRoomSnapshot
import app.chat3.GroupChannel
import app.chat3.MessageSender
import app.chat3.SupportChannel
import app.chat3.SystemChannel
import app.chat5.MessageWithActions
import app.chat6.MessageAction
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

internal object ProducerUtils {
    /**
     * The check passes only when the caller's Job is this producer, so calling it from any other
     * coroutine throws IllegalStateException. Channels accept only one invokeOnClose handler.
     * onClose runs in finally, so it runs after a normal close and after cancellation.
     */
    suspend fun awaitClose2(scope: ProducerScope<*>, onClose: () -> Unit) {
        check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                scope.invokeOnClose { continuation.resume(Unit) }
            }
        } finally {
            onClose()
        }
    }

    /**
     * Actions are appended in a fixed order: Answer, Copy, Save, Complain, Delete. For example,
     * your own non-empty message with media, in a room that is not a group, system, support or
     * snapshot room, gets [Answer, Copy, Save, Delete].
     */
    fun buildMessageActions(
        existingMessage: ChatRoomMessage,
        room: ChatRoomDetails,
    ): MessageWithActions {
        val list = buildList {
            val isGroup = room is GroupChannel

            if (room !is SystemChannel && !isGroup) {
                add(MessageAction.Answer)
            }

            if (room !is SystemChannel && existingMessage.text.isNotEmpty()) {
                add(MessageAction.Copy)
            }

            val content = existingMessage.content
            val sender = existingMessage.sender
            if (
                content.media != null
            ) {
                add(MessageAction.Save)
            }

            if (
                (room is ChatRoomSnapshot || isGroup) && sender != MessageSender.Me
            ) {
                add(MessageAction.Complain)
            }

            if (
                sender == MessageSender.Me && !isGroup && room !is SystemChannel && room !is SupportChannel
            ) {
                add(MessageAction.Delete)
            }
        }

        return MessageWithActions(existingMessage, list)
    }

    /**
     * Capacity 0 gives a rendezvous channel, and SUSPEND makes send wait while the buffer is full
     * instead of dropping values. newCoroutineContext merges the scope's context, so the producer
     * is a child of the scope's Job. CoroutineStart.DEFAULT schedules the block right away. The
     * returned coroutine is both the Job and the channel that consumers receive from.
     */
    fun <E> produce2(
        scope: CoroutineScope,
        capacity: Int = 0,
        block: suspend ProducerScope<E>.() -> Unit
    ): ProducerCoroutine<E> {
        val channel = Channel<E>(capacity, BufferOverflow.SUSPEND)
        val context = scope.newCoroutineContext(EmptyCoroutineContext)
        val producerCoroutine = ProducerCoroutine(context, channel)
        producerCoroutine.start(CoroutineStart.DEFAULT, producerCoroutine, block)
        return producerCoroutine
    }
}
