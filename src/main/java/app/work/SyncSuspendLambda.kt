/*
 * Runs four suspend bodies behind one four-argument function type, and the variant number fixed at
 * construction picks the body. Each invoke call unpacks its arguments into a new instance bound to
 * the caller's continuation. It stores them in longArg, captured and label, then starts that
 * instance's invokeSuspend with Unit. Variant 0 logs a failure and waits a capped delay that grows
 * with the attempt number, then yields true. Variant 1 converts ChatMessages into ChatRoomMessages
 * in one step. Variants 2 and 3 pass a post-based string to shareTemplateText on a view-model
 * dependency and yield Unit, setting label 1 before they can suspend.
 */
package app.work

import app.authorprofile.ProfileViewModel
import app.chart.model.PostId
import app.chat3.Answer
import app.chat3.ChatRoomMessage
import app.chat3.ChatRoomMessageContent
import app.chat3.ChatRoomMessages
import app.chat3.Image
import app.chat3.Link2
import app.chat3.MessageSender
import app.chat3.Sentiment
import app.compose4.PortfolioViewModel
import app.coroutine.ViewModel
import app.coroutine.state.Delay
import app.model.ChatMessages
import app.ui2.ReflectionUtils
import cache.model.UserId
import channels.IntGroups
import coroutines.Continuation
import functions.QuadFunction
import intrinsics.CoroutineSingletons
import java.time.Instant
import lambdas.SuspendLambda
import logging.Logger2
import resource2.StrRes
import results.ResultUtils

// Several suspend lambdas share this class; [variant] selects which body runs.
class SyncSuspendLambda : SuspendLambda, QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    /**
     * invoke maps 0 to 0, 1 to 1, 2 to 2 and any other value to 3 for the instance it creates, so
     * that instance runs the matching invokeSuspend branch.
     */
    val variant: Int

    /**
     * Used by variants 0 and 1, whose inputs all arrive later through invoke rather than the
     * constructor.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, variant: Int) : super(arity, completion) {
        this.variant = variant
    }

    /**
     * The view model is kept in captured, and invoke for variants 2 and 3 casts it and hands it to
     * the next instance.
     */
    constructor(e: ViewModel, completion: Continuation<Any?>?, variant: Int) : super(4, completion) {
        this.variant = variant
        captured = e
    }

    /**
     * Holds the attempt number, the client user id or the post id, depending on variant.
     */
    var longArg: Long = 0L

    // Resume label of the state machine; variant 1 keeps the room type here instead.
    var label: Int = 0
    /**
     * Holds the throwable, the ChatMessages or the view model, depending on variant.
     */
    var captured: Any? = null

    /**
     * p4 is the caller's continuation. Variant 0 reads p2 and p3, variant 1 reads p1 to p3, and
     * variants 2 and 3 read only p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (variant) {
            0 -> {
                val e = p2 as Throwable
                val longValue = (p3 as Number).toLong()
                // A new instance per call gives each invocation its own label and fields.
                val m = SyncSuspendLambda(4, p4 as Continuation<Any?>, 0)
                m.captured = e
                m.longArg = longValue
                m.invokeSuspend(Unit)
            }

            1 -> {
                val a1 = (p1 as UserId).value
                val a = p2 as ChatMessages
                val intValue = (p3 as Number).toInt()
                val m = SyncSuspendLambda(4, p4 as Continuation<Any?>, 1)
                m.longArg = a1
                m.captured = a
                // Variant 1 never suspends, so label is free to carry the room type.
                m.label = intValue
                m.invokeSuspend(Unit)
            }

            2 -> {
                val a1 = (p3 as PostId).value
                // This cast throws ClassCastException unless this instance was built with a
                // ProfileViewModel.
                val m = SyncSuspendLambda(captured as ProfileViewModel, p4 as Continuation<Any?>, 2)
                m.longArg = a1
                m.invokeSuspend(Unit)
            }

            else -> {
                val a1 = (p3 as PostId).value
                val m = SyncSuspendLambda(captured as PortfolioViewModel, p4 as Continuation<Any?>, 3)
                m.longArg = a1
                m.invokeSuspend(Unit)
            }
        }
    }

    /**
     * invoke calls this first with Unit, and a suspended call is resumed here with its outcome.
     * label picks which step runs.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val e = captured as Throwable
                        val nextAttempt = longArg
                        Logger2.get().error(SyncWorker.TAG, "Cannot check for unfinished work", e)
                        // The delay grows by 30000 ms per attempt up to the cap. For example,
                        // attempt 3 gives 90000 ms unless MAX_RUN_ATTEMPT_DELAY_MS is smaller.
                        val delayMs = Math.min(nextAttempt * 30000, SyncWorker.MAX_RUN_ATTEMPT_DELAY_MS)
                        // Set before calling Delay so that a resumed call takes the label 1 branch
                        // instead of logging again.
                        label = 1
                        val resp = Delay.delay(delayMs, this)
                        // Any other return means the delay completed without suspending, so
                        // control falls through to returning TRUE.
                        if (resp === CoroutineSingletons.COROUTINE_SUSPENDED)
                            return resp
                    }

                    // On resume after the delay, a failure carried in result is rethrown here.
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return java.lang.Boolean.TRUE
            }

            1 -> {
                ResultUtils.throwOnFailure(result)
                val client = longArg
                val a = captured as ChatMessages
                // This is the room type that invoke stored in label, and it selects the role
                // mapping below.
                val id = label
                return ChatRoomMessages(
                    a.list.values.map {
                        ChatRoomMessage(
                            role = when {
                                // primaryIds is checked first, so an id in both groups uses the
                                // shared-role mapping. An id in neither group throws and aborts
                                // the whole conversion.
                                id in IntGroups.primaryIds -> ReflectionUtils.toSharedRole(it.role)
                                id in IntGroups.secondaryIds -> ReflectionUtils.toUserRole(it.role)
                                else -> error("received unknown room type: $id")
                            },
                            index = it.index,
                            time = Instant.ofEpochSecond(it.time),
                            messageId = it.messageId,
                            content = ChatRoomMessageContent(
                                answer = it.content.answer?.run {
                                    // The answer's image is kept only when isValid holds,
                                    // otherwise it is null.
                                    Answer(
                                        messageId = messageId,
                                        question = question,
                                        nextQuestions = nextQuestions,
                                        suggestionsText = suggestionsText,
                                        escalation = escalation,
                                        image = image?.takeIf { it.isValid }?.run { Image(url, previewUrl) }
                                    )
                                },
                                image = it.content.image?.takeIf { it.isValid }?.run { Image(url, previewUrl) },
                                link = it.content.link?.takeIf { it.isValid }?.run {
                                    // A link is dropped unless it is valid, but its preview is
                                    // converted with no validity check.
                                    Link2(
                                        href = href,
                                        cafId = cafId,
                                        conversationId = conversationId,
                                        preview = preview.run { Image(url, previewUrl) }
                                    )
                                },
                                sentiment = it.content.supportHistory?.let {
                                    // Ratings 1, 0 and -1 map to Positive, Neutral and Negative,
                                    // and any other rating gives None. A missing supportHistory
                                    // leaves sentiment null.
                                    when (it.rating) {
                                        1 -> Sentiment.Positive
                                        0 -> Sentiment.Neutral
                                        -1 -> Sentiment.Negative
                                        else -> Sentiment.None
                                    }
                                }
                            ),
                            senderId = it.senderId,
                            replyToMessageId = it.replyToMessageId,
                            replyToContent = it.replyToContent,
                            replyToMessageSender = it.replyToMessageSender,
                            sender = when (it.senderId) {
                                // The client id is compared first, so it wins over the fixed ids.
                                // For example, with client 2 a sender id of 2 becomes Me, not
                                // Support.
                                client -> MessageSender.Me
                                2L -> MessageSender.Support
                                3L -> MessageSender.System
                                else -> MessageSender.User
                            }
                        )
                    },
                    a.allMessagesLoaded
                )
            }

            // Variants 2 and 3 follow the same steps and differ only in which view model and
            // dependency they read.
            2 -> {
                val pid = longArg
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repo = (captured as ProfileViewModel).analytics
                        val url = "https://broker.example/pulse/post/$pid"
                        // Written back so that the post id stays in the field across suspension.
                        longArg = pid
                        label = 1
                        // If the call suspends, this same instance resumes with label 1, which
                        // only checks the result.
                        if (repo.shareTemplateText(StrRes(url), this) === CoroutineSingletons.COROUTINE_SUSPENDED)
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                    }

                    1 -> ResultUtils.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val pid = longArg
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Same flow as variant 2, but it reads tradeHistory from a
                        // PortfolioViewModel.
                        val repo = (captured as PortfolioViewModel).tradeHistory
                        val url = "https://broker.example/pulse/post/$pid"
                        longArg = pid
                        label = 1
                        if (repo.shareTemplateText(StrRes(url), this) === CoroutineSingletons.COROUTINE_SUSPENDED)
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                    }

                    1 -> ResultUtils.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
