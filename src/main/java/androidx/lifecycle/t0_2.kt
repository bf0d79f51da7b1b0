/*
 * Runs coroutine bodies for app widgets, broadcasts, background work, shared streams, drag and
 * scroll state, a state machine, chat rooms, deposit and form requests, clipboard copies and text
 * input, and picks one by caseId. create copies the captured slots into a new instance with a
 * fresh completion and puts the call argument where that body reads it; invoke starts such a copy
 * with invokeSuspend(Unit). Each body switches on label, which is set to the resume point before
 * any call that may return COROUTINE_SUSPENDED. Before that call the body saves what it needs into
 * the slots, because locals are lost on re-entry. An unexpected label throws
 * IllegalStateException.
 */
package androidx.lifecycle

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.camera.core.processing.h_2
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import biometric.BiometricController
import biometric.BiometricEvents
import bytes.ByteSeq
import channels.ChannelCursor
import channels.ChannelResult
import channels.ClosedMarker
import channels.SendScope
import channels.SendScopeImpl
import chat.ChatRoomCreator
import chatmodels.Profile
import chatmodels.RoomType
import chatsource.ChatSourceImpl
import collectionutil.CollectionSizes
import collectionutil.EmptyItems
import collectionutil.ListOps
import collectionutil.MapCapacity
import collectionutil.MapOps
import com.garmetor.common.feature.finances.data.entity.PostDepositRequestResponse
import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import composestate.IntState
import composestate.ProducedValue
import composestate.SnapshotValue
import composestate.StateFunctions
import composestate.SuspendBlocks
import concurrency.TaskJobImpl
import concurrency.TaskScope
import concurrency.Tasks
import concurrencyinternal.ContextTaskScope
import concurrencyinternal.MainDispatcherHolder
import constraints.ConstraintChecks
import constraintsource.ConstraintTracker
import continuation.SuspendContinuation
import copystate.CopyStatus
import depositrows.DetailRow
import deposits.BankDeposit
import deposits.BankSection
import deposits.CryptoDeposit
import deposits.FormDeposit
import deposits.MessageDeposit
import deposits.RedirectDeposit
import dragstate.DragLambdas
import dragstate.DragNode
import dragstate.DragPredicates
import dragstate.DragSpec
import dragstate.DragState
import events.ProductEvents
import exclusive.ExclusiveJob
import failures.FailureHelpers
import app.finance.history.DepositApi
import formatters.EntryFormatters
import app.form3.FileField
import forms.FormField
import forms.FormState
import forms.IncludeRule
import forms.PickedFile
import formsource.FormApi
import formsource.FormRepository
import formutil.FormValues
import futurecore.SettableResult
import glancesessions.SessionHandle
import glancestate.StateStoreImpl
import glancewidget.RemoteViewsServiceHolder
import glancewidget.SessionKeys
import glancewidget.WidgetDefinition
import glancewidget.WidgetId
import glancewidget.WidgetSession
import http.BodyContent
import http.BodyFactory
import http.BodyPart
import http.ContentType
import http.MultipartContent
import httputil.Immutables
import ingest.EventPayload
import ingest.EventSink
import ingeststate.IngestionStore
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.text.c_2
import kotlin.text.t_2
import listeners.ChannelListener
import loadparams.LoadRequest
import loaders.DataLoader
import locking.TaskMutex
import machinelambdas.MachineLambdas
import mutation.MutationPriority
import observers.ObserverRegistry
import org.json.JSONObject
import pagerscroll.ScrollController
import pagerscroll.ScrollLambdas
import pagerstate.PagerModel
import platformui.AndroidClipboardAccess
import platformui.ClipboardAccess
import platformui.ContextKeys
import platformui.PlatformSessionScope
import promptlambdas.PromptLambdas
import records.DepositRepository
import records.WorkEntry
import refs.FloatHolder
import refs.ObjectHolder
import refs.PrimitiveHolder
import resultutil.ResultFailures
import scopelambdas.ScopeLambdas
import scrollnode.MutatingNode
import scrollnode.ScrollRequest
import scrollnode.ScrollTarget
import sessionargs.SessionConfig
import sessionargs.SessionRequest
import shared.FutureAdapters
import shared.FutureAwait
import shared.MediaTypeParser
import shared.MultipartParts
import shared.SessionRunner
import snapshots.MutableSnapshotImpl
import snapshots.SnapshotBase
import snapshots.SnapshotRegistry
import statemachine.Machine
import statemachine.MachineState
import statemachine.Transition
import streamlambdas.StreamAdapters
import streams.MutableSharedStream
import streams.ShareCommand
import streams.SharingPolicies
import streams.SharingPolicy
import streams.Stream
import streams.StreamCollector
import streams.StreamLambdas
import streams.StreamOps
import streamsinternal.AbstractSharedStream
import streamsinternal.Sentinels
import support.CollectorLambdas
import support.Strings
import suspendlambda.SuspendLambdaBase
import suspension.SuspensionState
import tablewatch.TableWatch
import textinput.TextInputConfig
import textinput.TextInputSession
import units.PackedSize
import updatelambdas.ForegroundLambda
import util.ChannelFactory
import util.ExpiryFormat
import util.PayloadEncoder
import util.SizePacking
import util.StreamHelper
import widgetjobs.WidgetUpdateTask
import widgets.WidgetUpdater
import workawait.FutureAwaits
import workcore.ForegroundDetails
import workcore.WorkLogger
import workcore.WorkerBase
import worktasks.ForegroundUpdater
import worktasks.WorkTags

/**
 * Several suspend lambda bodies merged into one class: [caseId] picks the body, and the
 * four slots hold each body's captured values and the locals kept across suspensions.
 */
@Suppress("UNCHECKED_CAST")
class t0_2 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor and never changed; create and invokeSuspend both switch on it. Ids
     * 0 to 28 have their own branches. create maps every other id to 29, and invokeSuspend sends
     * every other id to the text-input body.
     */
    @JvmField val caseId: Int
    /**
     * Holds the call argument for bodies that take one through create (such as 5, 7, 11 and 16 to
     * 20) and a captured value for others. While a body is suspended it holds locals, such as the
     * locked mutex in case 0 or the ExclusiveJob in case 26. Bodies set it to null once nothing
     * after the next suspension needs it.
     */
    @JvmField var first: Any? = null
    /**
     * A captured value in most bodies. Cases 8 and 27 receive their call argument here, and case 8
     * also keeps its SendScope here across suspensions.
     */
    @JvmField var second: Any? = null
    /**
     * No body reassigns this slot after construction, so every resume of a body reads the same
     * captured value from it.
     */
    @JvmField val third: Any?
    @JvmField var fourth: Any? = null
    /**
     * The resume point: 0 on the first run, then set to the branch to continue at before each
     * possible suspension. Case 23 never suspends and stores its target page here instead, and
     * create copies it across.
     */
    @JvmField var label: Int = 0

    /**
     * Builds the case 15 body; the four session values land in first, second, third and fourth in
     * parameter order.
     */
    constructor(
        runner: SessionRunner?,
        request: SessionRequest?,
        config: SessionConfig?,
        block: Function1<*, *>?,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        caseId = 15
        first = runner
        second = request
        third = config
        fourth = block
    }

    /**
     * Used by the bodies with four captured values. The parameters come in the order first,
     * fourth, second, third, and create passes values in that same order so each returns to the
     * slot it came from.
     */
    constructor(
        firstValue: Any?,
        fourthValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        completion: SuspendContinuation?,
        id: Int,
    ) : super(2, completion) {
        caseId = id
        first = firstValue
        fourth = fourthValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Leaves first null. In the bodies built this way create either fills first from the call
     * argument right after construction, or the body uses it only for locals.
     */
    constructor(
        fourthValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        completion: SuspendContinuation?,
        id: Int,
    ) : super(2, completion) {
        caseId = id
        fourth = fourthValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Takes two captured values; where the body needs a call argument, create then fills first,
     * second or fourth with it.
     */
    constructor(
        secondValue: Any?,
        thirdValue: Any?,
        completion: SuspendContinuation?,
        id: Int,
    ) : super(2, completion) {
        caseId = id
        second = secondValue
        third = thirdValue
    }

    /**
     * Sets only third. Used by cases 8 and 27, whose call argument create places in second.
     */
    constructor(thirdValue: Any?, completion: SuspendContinuation?, id: Int) : super(2, completion) {
        caseId = id
        third = thirdValue
    }

    /**
     * Builds the case 11 body, which handles one sharing command. Case 12 builds a template of it
     * with a null completion, and a copy made through create carries the command in first.
     */
    constructor(
        upstream: Stream?,
        shared: MutableSharedStream?,
        value: Any?,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        caseId = 11
        fourth = upstream
        second = shared
        third = value
    }

    /**
     * Builds the case 12 body: the sharing policy goes into first, the upstream into fourth, the
     * shared stream into second and the value used for publishing into third.
     */
    constructor(
        policy: SharingPolicy?,
        upstream: Stream?,
        shared: MutableSharedStream?,
        value: Any?,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        caseId = 12
        first = policy
        fourth = upstream
        second = shared
        third = value
    }

    /**
     * Builds the case 26 body: the factory that makes each job's value, the reference that holds
     * the current ExclusiveJob, and the block that runs on that value.
     */
    constructor(
        factory: Function1<*, *>?,
        reference: AtomicReference<*>?,
        block: Function2<*, *, *>?,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        caseId = 26
        fourth = factory
        second = reference
        third = block
    }

    /**
     * Builds the case 17 body: the receiver work, the scope that is cancelled afterwards, and the
     * broadcast result that is finished on every exit.
     */
    constructor(
        block: Function2<*, *, *>?,
        scope: ContextTaskScope?,
        pendingResult: BroadcastReceiver.PendingResult?,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        caseId = 17
        fourth = block
        second = scope
        third = pendingResult
    }

    /**
     * Builds the case 23 body. The page is kept in label rather than in a slot, which works
     * because this body never suspends and so never overwrites label.
     */
    constructor(
        pager: PagerModel?,
        page: Int,
        scope: TaskScope?,
        pending: SnapshotValue?,
        controller: ScrollController?,
        completion: SuspendContinuation?,
    ) : super(2, completion) {
        caseId = 23
        first = pager
        label = page
        fourth = scope
        second = pending
        third = controller
    }

    /**
     * Builds the case 0 body: the mutex goes into third and the block into second. first and
     * fourth are filled later as locals.
     */
    constructor(mutex: TaskMutex?, block: Function2<*, *, *>?, completion: SuspendContinuation?) : super(2, completion) {
        caseId = 0
        third = mutex
        second = block
    }

    /**
     * Case 16. On the first run it loads stored glance state if the session has none yet and the
     * widget defines a state. Then, inside a nested mutable snapshot, it records the widget's
     * minimum size, fills missing options, stores the loaded state and sets producer to true. The
     * snapshot's changes are applied together only after all of these writes succeed.
     */
    private fun updateWidgetState(result: Any?): Any? {
        val widgetContext = second as Context
        val session = fourth as WidgetSession
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val producer: ProducedValue
        val loaded: Any?
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                producer = first as ProducedValue
                // Loading happens only when the session has no state and the widget has a state
                // definition. In every other case loaded stays null, and the null check further
                // down leaves the existing state as it is.
                if (session.glanceState.getValue() == null) {
                    val definition = session.widget.stateDefinition
                    if (definition != null) {
                        val store = session.stateStore
                        val key = session.key
                        // The producer is saved before loadState may suspend. On resume at label 1
                        // it is read back from first, and the loaded state arrives as result.
                        first = producer
                        label = 1
                        val state = (store as StateStoreImpl).loadState(widgetContext, definition, key, this)
                        if (state === suspended) {
                            return suspended
                        }
                        loaded = state
                    } else {
                        loaded = null
                    }
                } else {
                    loaded = null
                }
            }
            1 -> {
                producer = first as ProducedValue
                ResultFailures.throwIfFailure(result)
                loaded = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val sizeState = third as SnapshotValue
        // The writes below need a mutable snapshot. When the current one is not a
        // MutableSnapshotImpl, or takeNested returns null, control falls through to the exception
        // at the end.
        val current = SnapshotRegistry.current()
        val snapshot: MutableSnapshotImpl? = if (current is MutableSnapshotImpl) current else null
        if (snapshot != null) {
            val nested = snapshot.takeNested(null, null)
            if (nested != null) {
                try {
                    // Writes made while the nested snapshot is current stay inside it. The
                    // previous snapshot is restored in a finally, so an exception cannot leave the
                    // nested one current. applyChanges then publishes the writes and throws on
                    // failure, and dispose runs on every path.
                    val previous = nested.makeCurrent()
                    try {
                        val widgetId = session.glanceId
                        val options = session.options
                        val appWidgetId = widgetId.appWidgetId
                        // Ids from Int.MIN_VALUE up to -2 skip the size and options work; for
                        // example -5 is skipped, while -1, 0 and positive ids go on. The state and
                        // producer writes below still run for every id.
                        if (!(Int.MIN_VALUE <= appWidgetId && appWidgetId < -1)) {
                            val appWidgetManager = widgetContext.getSystemService("appwidget") as AppWidgetManager
                            val displayMetrics = widgetContext.resources.displayMetrics
                            val appWidgetInfo = appWidgetManager.getAppWidgetInfo(widgetId.appWidgetId)
                            val size: Long
                            if (appWidgetInfo == null) {
                                // When the manager has no provider info for the id, the packed
                                // size is 0, so the size state still gets a value.
                                size = 0L
                            } else {
                                // In Android's resize mode, flag 1 allows horizontal resizing and
                                // flag 2 vertical. The smaller of the minimum and the minimum
                                // resize size is taken only for a resizable direction. Example:
                                // minWidth 250, minResizeWidth 180 and resizeMode 1 give 180 px,
                                // and with density 2.0 the width packed is 90.
                                val minWidth = Math.min(
                                    appWidgetInfo.minWidth,
                                    if ((1 and appWidgetInfo.resizeMode) != 0) appWidgetInfo.minResizeWidth else Int.MAX_VALUE,
                                )
                                val minHeight = Math.min(
                                    appWidgetInfo.minHeight,
                                    if ((appWidgetInfo.resizeMode and 2) != 0) appWidgetInfo.minResizeHeight else Int.MAX_VALUE,
                                )
                                val density = displayMetrics.density
                                size = SizePacking.pack(minWidth / density, minHeight / density)
                            }
                            sizeState.setValue(PackedSize(size))
                            // Options are fetched from the manager only when none are set yet, so
                            // values set earlier survive later runs.
                            if (options.getValue() as Bundle? == null) {
                                options.setValue(appWidgetManager.getAppWidgetOptions(widgetId.appWidgetId))
                            }
                        }
                        if (loaded != null) {
                            session.glanceState.setValue(loaded)
                        }
                        // Set last, so in the applied snapshot the size, options and state are
                        // already written when producer turns true.
                        producer.setValue(true)
                    } finally {
                        SnapshotBase.restoreCurrent(previous)
                    }
                    nested.applyChanges().throwIfFailed()
                } finally {
                    nested.dispose()
                }
                return Unit
            }
        }
        throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
    }

    /**
     * PendingResult.finish throws IllegalStateException when the broadcast was already finished.
     * Logging it here keeps that exception from replacing the caller's exception or return value.
     */
    private fun finishBroadcast(pendingResult: BroadcastReceiver.PendingResult) {
        try {
            pendingResult.finish()
        } catch (e: IllegalStateException) {
            Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
        }
    }

    /**
     * Case 17 runs the block with the scope passed as call argument. Afterwards, whether the block
     * completed, failed or was cancelled, it cancels the context scope and then finishes the
     * pending broadcast, in that order. Failures other than cancellation are logged and not
     * rethrown, so the body still returns Unit.
     */
    private fun runBroadcast(result: Any?): Any? {
        val pendingResult = third as BroadcastReceiver.PendingResult
        val scope = second as ContextTaskScope
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val taskScope: TaskScope?
        if (label == 0) {
            ResultFailures.throwIfFailure(result)
            taskScope = first as TaskScope
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the scope is no longer needed, because the block was already started with
            // it.
            taskScope = null
        }
        try {
            try {
                try {
                    if (label == 0) {
                        val block = fourth as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(taskScope, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultFailures.throwIfFailure(result)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it still reaches the caller. Any other
                    // failure from the block is only logged, and the body carries on normally.
                    throw e
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
                }
            } catch (e: Throwable) {
                // This layer cancels the scope when something is rethrown, and the line after the
                // try cancels it on the normal path, so the scope is cancelled once on either
                // path.
                Tasks.cancelScope(scope, null)
                throw e
            }
            Tasks.cancelScope(scope, null)
        } catch (e: Throwable) {
            // The outer layer finishes the broadcast even if cancelling the scope throws, then
            // rethrows.
            finishBroadcast(pendingResult)
            throw e
        }
        finishBroadcast(pendingResult)
        return Unit
    }

    /**
     * Case 19 asks the session handle whether a session is already running under this app widget's
     * key, and if so returns null without starting another. Otherwise it creates a WidgetSession
     * for the definition and id and starts it. It then fetches the active session under the same
     * key and returns what runSession produces.
     */
    private fun runWidgetSession(result: Any?): Any? {
        val widgetId = second as WidgetId
        val service = (fourth as RemoteViewsServiceHolder).service
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val sessions: SessionHandle
        when (label) {
            0, 1 -> {
                val running: Any?
                if (label == 0) {
                    ResultFailures.throwIfFailure(result)
                    sessions = first as SessionHandle
                    val key = SessionKeys.forAppWidget(widgetId.appWidgetId)
                    // Saved before isRunning may suspend; label 1 reads it back and takes the
                    // Boolean from result.
                    first = sessions
                    label = 1
                    running = sessions.isRunning(service, key, this)
                    if (running === suspended) {
                        return suspended
                    }
                } else {
                    sessions = first as SessionHandle
                    ResultFailures.throwIfFailure(result)
                    running = result
                }
                if (running as Boolean) {
                    // Null tells the caller that no new session ran.
                    return null
                }
                val session = WidgetSession(third as WidgetDefinition, widgetId, null, 252)
                first = sessions
                label = 2
                if (sessions.start(service, session, this) === suspended) {
                    return suspended
                }
            }
            2 -> {
                sessions = first as SessionHandle
                ResultFailures.throwIfFailure(result)
            }
            3 -> {
                ResultFailures.throwIfFailure(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val key = SessionKeys.forAppWidget(widgetId.appWidgetId)
        // The session is read back from the handle's active sessions under the same key, rather
        // than reusing the object just created. The cast throws if no session is registered there.
        val session = sessions.activeSessions.get(key) as WidgetSession
        // Nothing after this suspension needs the handle, so first is cleared. On resume, label 3
        // returns the runSession result as it is.
        first = null
        label = 3
        val outcome = session.runSession(this)
        if (outcome !== suspended) {
            return outcome
        }
        return suspended
    }

    /**
     * Case 20 hands the database, the collector passed as call argument, the table names and the
     * watch to one SuspendBlocks. It runs that through Tasks.scoped and returns Unit once it
     * finishes.
     */
    private fun watchTables(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                val collector = first as StreamCollector
                val block = SuspendBlocks(
                    fourth as WorkDatabase_Impl,
                    collector,
                    second as Array<String>,
                    third as TableWatch?,
                    null,
                    7,
                )
                label = 1
                if (Tasks.scoped(block, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultFailures.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Case 21 evaluates the constraints for the work entry, stores the integer outcome in the
     * shared AtomicInteger, and then cancels the settable result. The value is set before the
     * cancel call on both the direct path and the resumed one.
     */
    private fun storeConstraintResult(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                val tracker = first as ConstraintTracker
                val spec = fourth as WorkEntry
                label = 1
                outcome = ConstraintChecks.evaluate(tracker, spec, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> ResultFailures.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // On resume at label 1, outcome still holds result, so both paths reach here with the
        // evaluation value; an outcome of 2 stores 2.
        val value = (outcome as Number).toInt()
        (second as AtomicInteger).set(value)
        (third as SettableResult).cancel(true)
        return Unit
    }

    /**
     * Case 22 makes one call to ConstraintTrackingWorker.e with the worker, delegate, tracker and
     * entry. It returns that value directly or, after a suspension, from result at label 1.
     */
    private fun runConstrainedWork(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultFailures.throwIfFailure(result)
            return result
        }
        ResultFailures.throwIfFailure(result)
        val worker = first as ConstraintTrackingWorker
        val delegate = fourth as WorkerBase
        val tracker = second as ConstraintTracker
        val spec = third as WorkEntry
        label = 1
        val outcome = ConstraintTrackingWorker.e(worker, delegate, tracker, spec, this)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }

    /**
     * Case 23 never suspends. When the pending flag is true and the pager's current page equals
     * the stored target, it launches the scroll through the controller in the given scope and
     * clears the flag. Example: target 3, current 3 and pending true launch the scroll and clear
     * the flag; current 2 does nothing, and the flag stays true.
     */
    private fun scrollToPendingPage(result: Any?): Any? {
        ResultFailures.throwIfFailure(result)
        val pending = second as SnapshotValue
        // For this body the label slot holds the target page set by the constructor.
        if (pending.getValue() as Boolean && ((first as PagerModel).currentPage.getValue() as Number).toInt() == label) {
            Tasks.launchTask(fourth as TaskScope, null, null, ScrollLambdas(third as ScrollController, null, 1), 3)
            pending.setValue(false)
        }
        return Unit
    }

    /**
     * Case 24 loads data for the request and emits the loaded value to the collector that came in
     * as call argument, then returns Unit.
     */
    private fun loadAndEmit(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val collector: StreamCollector
        var loaded = result
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                collector = fourth as StreamCollector
                val loader = second as DataLoader
                val request = third as LoadRequest
                // The collector moves from fourth to first before the load may suspend. Label 1
                // reads it back, and the loaded value comes in as result, which loaded already
                // holds.
                fourth = null
                first = collector
                label = 1
                loaded = loader.load(request, this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                collector = first as StreamCollector
                ResultFailures.throwIfFailure(result)
            }
            2 -> {
                ResultFailures.throwIfFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both slots are cleared before the emit, since nothing after it reads them; label 2 only
        // checks for failure.
        fourth = null
        first = null
        label = 2
        if (collector.emit(loaded, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Case 25 submits the built payload to the sink, then records the event in the ingestion store
     * under ProductEvents' simple class name and its tenants. Only the label 0 branch submits, so
     * a resume after record does not submit again.
     */
    private fun recordEvents(result: Any?): Any? {
        val events = third as ProductEvents
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                (first as EventSink).submit((fourth as EventPayload).build())
                val store = second as IngestionStore
                val name = ProductEvents::class.java.simpleName
                val tenants = events.tenants()
                label = 1
                if (store.record(name, tenants, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultFailures.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Case 26 keeps one ExclusiveJob at a time in the shared reference. A new run builds a child
     * job of its scope plus a value from the factory and swaps itself in. It then cancels and
     * waits for any previous job, runs the block with its value, and clears the reference on every
     * exit.
     */
    private fun runExclusive(result: Any?): Any? {
        val current = second as AtomicReference<Any?>
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val entry: ExclusiveJob
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                val scope = first as TaskScope
                entry = ExclusiveJob(
                    Tasks.childJob(scope.scopeContext()),
                    (fourth as Function1<Any?, Any?>).invoke(scope),
                )
                // getAndSet publishes the new entry before the old one is cancelled, so a run
                // started in the meantime sees this entry as the one to cancel. Example: with A
                // stored, B stores itself, gets A back, and waits on A's job before running.
                val previous = current.getAndSet(entry) as ExclusiveJob?
                if (previous != null) {
                    val previousJob = previous.job
                    // The entry is saved so that the resume at label 1 can continue with it.
                    first = entry
                    label = 1
                    if (Tasks.cancelAndAwait(previousJob, this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                entry = first as ExclusiveJob
                ResultFailures.throwIfFailure(result)
            }
            2 -> {
                entry = first as ExclusiveJob
                try {
                    ResultFailures.throwIfFailure(result)
                } catch (e: Throwable) {
                    // The loop clears the reference only while it still holds this entry. A
                    // successful compareAndSet ends the loop. If another run has replaced the
                    // entry, get() no longer matches and the loop stops, leaving the newer entry
                    // in place.
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    throw e
                }
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                // Label 2 returns the block's resumed result after clearing.
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val outcome: Any?
        try {
            val block = third as Function2<Any?, Any?, Any?>
            val value = entry.value
            first = entry
            label = 2
            // The block can throw before it suspends, so the same clearing loop runs in the catch.
            outcome = block.invoke(value, this)
        } catch (e: Throwable) {
            while (!current.compareAndSet(entry, null) && current.get() === entry) {
            }
            throw e
        }
        if (outcome === suspended) {
            return suspended
        }
        while (!current.compareAndSet(entry, null) && current.get() === entry) {
        }
        return outcome
    }

    /**
     * Case 27 registers a channel-backed listener on the registry. For each element the channel
     * yields, it emits the registry itself to the collector given as call argument. The listener
     * is removed on every exit: normal end, failure or cancellation.
     */
    private fun observeRegistry(result: Any?): Any? {
        val registry = third as ObserverRegistry
        val collector = second as StreamCollector
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val listener: ChannelListener
        val cursor: ChannelCursor
        val requestNext: Boolean
        when (label) {
            0 -> {
                ResultFailures.throwIfFailure(result)
                val channel = ChannelFactory.create(-1, 6, null)
                // One Unit is offered before the listener is registered, so the loop finds an
                // element right away and emits the registry once at the start.
                channel.offer(Unit)
                listener = ChannelListener(channel)
                registry.add(listener)
                // If creating the cursor throws, the listener just added is removed before
                // rethrowing.
                cursor = try {
                    ChannelCursor(channel)
                } catch (e: Throwable) {
                    registry.remove(listener)
                    throw e
                }
                // Labels 0 and 2 both need to ask hasNext next; label 1 resumes with that answer
                // already in result.
                requestNext = true
            }
            1 -> {
                cursor = fourth as ChannelCursor
                listener = first as ChannelListener
                try {
                    ResultFailures.throwIfFailure(result)
                } catch (e: Throwable) {
                    registry.remove(listener)
                    throw e
                }
                requestNext = false
            }
            2 -> {
                cursor = fourth as ChannelCursor
                listener = first as ChannelListener
                try {
                    ResultFailures.throwIfFailure(result)
                } catch (e: Throwable) {
                    registry.remove(listener)
                    throw e
                }
                requestNext = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var hasNext: Any? = result
        try {
            if (requestNext) {
                // The three slots are saved again before each call that may suspend. Label 1
                // resumes after hasNext, label 2 after emit.
                second = collector
                first = listener
                fourth = cursor
                label = 1
                hasNext = cursor.hasNext(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
            // Each pass consumes one element, emits, and asks again; the loop ends when hasNext
            // yields false.
            while (hasNext as Boolean) {
                cursor.next()
                second = collector
                first = listener
                fourth = cursor
                label = 2
                if (collector.emit(registry, this) === suspended) {
                    return suspended
                }
                second = collector
                first = listener
                fourth = cursor
                label = 1
                hasNext = cursor.hasNext(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            registry.remove(listener)
            throw e
        }
        registry.remove(listener)
        return Unit
    }

    /**
     * Case 28 puts the text in fourth on the clipboard as plain text labelled "password", then
     * sets the status to Copied and adds one to the copy count. A SecurityException or
     * IllegalStateException sets Error instead, and cancellation is rethrown.
     */
    private fun copyPassword(result: Any?): Any? {
        val status = second as SnapshotValue
        if (label == 0) {
            ResultFailures.throwIfFailure(result)
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                val clipboard = first as ClipboardAccess
                val clip = ClipData.newPlainText("password", fourth as String)
                label = 1
                (clipboard as AndroidClipboardAccess).platform.manager.setPrimaryClip(clip)
            } else {
                ResultFailures.throwIfFailure(result)
            }
            status.setValue(CopyStatus.Copied)
            val copies = third as IntState
            // Reached only when setting the clip did not throw; for example, a count of 2 becomes
            // 3.
            copies.setIntValue(copies.getIntValue() + 1)
        } catch (e: SecurityException) {
            status.setValue(CopyStatus.Error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            status.setValue(CopyStatus.Error)
        }
        return Unit
    }

    /**
     * Returns a new instance with the same caseId and a fresh completion, copying the captured
     * slots through the matching constructor. The call argument goes where the body reads it:
     * fourth for 2, 4 and 24; first for 5, 7, 11, 16 to 20, 26 and 29; second for 8 and 27; the
     * unwrapped raw element for 10. The other bodies ignore it.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        when (caseId) {
            0 -> return t0_2(third as TaskMutex?, second as Function2<*, *, *>?, completion)
            // Case 1 takes no call argument; its target value is carried over from first.
            1 -> return t0_2(first, fourth as DragState?, second as SnapshotValue?, third as SnapshotValue?, completion, 1)
            2 -> {
                val lambda = t0_2(second as SnapshotValue?, third as DragNode?, completion, 2)
                lambda.fourth = value
                return lambda
            }
            3 -> return t0_2(
                first as BiometricEvents?,
                fourth as PrimitiveHolder?,
                second as ObjectHolder?,
                third as SendScope?,
                completion,
                3,
            )
            4 -> {
                val lambda = t0_2(second as Activity?, third as BiometricController?, completion, 4)
                lambda.fourth = value
                return lambda
            }
            5 -> {
                val lambda = t0_2(fourth as MutatingNode?, second as ScrollTarget?, third as ScrollRequest?, completion, 5)
                lambda.first = value
                return lambda
            }
            6 -> return t0_2(first as ChatRoomCreator?, fourth as RoomType?, second as String?, third as String?, completion, 6)
            7 -> {
                val lambda = t0_2(fourth as Machine?, second as ObjectHolder?, third as SendScope?, completion, 7)
                lambda.first = value
                return lambda
            }
            8 -> {
                val lambda = t0_2(third as Machine?, completion, 8)
                lambda.second = value
                return lambda
            }
            9 -> return t0_2(first as DepositRepository?, fourth as String?, second as FormState?, third as String?, completion, 9)
            10 -> {
                val lambda = t0_2(second as ObjectHolder?, third as StreamCollector?, completion, 10)
                // The ChannelResult is unwrapped so the body sees the raw element, which may be a
                // ClosedMarker.
                lambda.fourth = (value as ChannelResult).raw
                return lambda
            }
            11 -> {
                val lambda = t0_2(fourth as Stream?, second as MutableSharedStream?, third, completion)
                lambda.first = value
                return lambda
            }
            12 -> return t0_2(first as SharingPolicy?, fourth as Stream?, second as MutableSharedStream?, third, completion)
            13 -> return t0_2(second as FormRepository?, third as String?, completion, 13)
            14 -> return t0_2(first as WorkerBase?, fourth as WorkEntry?, second as ForegroundUpdater?, third as Context?, completion, 14)
            15 -> return t0_2(
                first as SessionRunner?,
                second as SessionRequest?,
                third as SessionConfig?,
                fourth as Function1<*, *>?,
                completion,
            )
            16 -> {
                val lambda = t0_2(fourth as WidgetSession?, second as Context?, third as SnapshotValue?, completion, 16)
                lambda.first = value
                return lambda
            }
            17 -> {
                val lambda = t0_2(
                    fourth as Function2<*, *, *>?,
                    second as ContextTaskScope?,
                    third as BroadcastReceiver.PendingResult?,
                    completion,
                )
                lambda.first = value
                return lambda
            }
            18 -> {
                val lambda = t0_2(fourth as WidgetUpdater?, second as Context?, third as IntArray?, completion, 18)
                lambda.first = value
                return lambda
            }
            19 -> {
                val lambda = t0_2(
                    fourth as RemoteViewsServiceHolder?,
                    second as WidgetId?,
                    third as WidgetDefinition?,
                    completion,
                    19,
                )
                lambda.first = value
                return lambda
            }
            20 -> {
                val lambda = t0_2(fourth as WorkDatabase_Impl?, second as Array<String>?, third as TableWatch?, completion, 20)
                lambda.first = value
                return lambda
            }
            21 -> return t0_2(
                first as ConstraintTracker?,
                fourth as WorkEntry?,
                second as AtomicInteger?,
                third as SettableResult?,
                completion,
                21,
            )
            22 -> return t0_2(
                first as ConstraintTrackingWorker?,
                fourth as WorkerBase?,
                second as ConstraintTracker?,
                third as WorkEntry?,
                completion,
                22,
            )
            // label is passed through so the target page stored there reaches the copy.
            23 -> return t0_2(
                first as PagerModel?,
                label,
                fourth as TaskScope?,
                second as SnapshotValue?,
                third as ScrollController?,
                completion,
            )
            24 -> {
                val lambda = t0_2(second as DataLoader?, third as LoadRequest?, completion, 24)
                lambda.fourth = value
                return lambda
            }
            25 -> return t0_2(
                first as EventSink?,
                fourth as EventPayload?,
                second as IngestionStore?,
                third as ProductEvents?,
                completion,
                25,
            )
            26 -> {
                val lambda = t0_2(
                    fourth as Function1<*, *>?,
                    second as AtomicReference<*>?,
                    third as Function2<*, *, *>?,
                    completion,
                )
                lambda.first = value
                return lambda
            }
            27 -> {
                val lambda = t0_2(third as ObserverRegistry?, completion, 27)
                lambda.second = value
                return lambda
            }
            28 -> return t0_2(first as ClipboardAccess?, fourth as String?, second as SnapshotValue?, third as IntState?, completion, 28)
            else -> {
                // Every caseId outside 0 to 28 lands here and builds a body with id 29.
                val lambda = t0_2(
                    fourth as Function1<*, *>?,
                    second as TextInputSession?,
                    third as TextInputConfig?,
                    completion,
                    29,
                )
                lambda.first = value
                return lambda
            }
        }
    }

    /**
     * Every call works on a fresh copy started at label 0 with Unit, so this instance's own slots
     * and label do not advance. Cases 2 and 3, and ids outside 0 to 28, always report
     * COROUTINE_SUSPENDED. Their bodies only ever return that value or throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            2, 3 -> {
                (create(p1, p2 as SuspendContinuation) as t0_2).invokeSuspend(Unit)
                return SuspensionState.COROUTINE_SUSPENDED
            }
            // Builds the case 10 body directly rather than through create; the copy ends up the
            // same as the one create's branch for 10 makes.
            10 -> {
                val raw = (p1 as ChannelResult).raw
                val completion = p2 as SuspendContinuation
                val lambda = t0_2(second as ObjectHolder?, third as StreamCollector?, completion, 10)
                lambda.fourth = raw
                return lambda.invokeSuspend(Unit)
            }
            in 0..28 -> return (create(p1, p2 as SuspendContinuation) as t0_2).invokeSuspend(Unit)
            else -> {
                (create(p1, p2 as SuspendContinuation) as t0_2).invokeSuspend(Unit)
                return SuspensionState.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Returns a body's result, or COROUTINE_SUSPENDED while it waits. In that case the same
     * instance is later called again with the resumed result and continues at label. Bodies 16 to
     * 28 live in the private methods above.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (caseId) {
            // Case 0 acquires the mutex, then passes an s0_2 built from the block to Tasks.scoped.
            // Once the lock is held, it unlocks on every path: when the block returns and when it
            // throws.
            0 -> {
                val mutex: TaskMutex
                val block: Function2<Any?, Any?, Any?>
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val taskMutex = third as TaskMutex
                        block = second as Function2<Any?, Any?, Any?>
                        // The mutex and block are saved before lock may suspend; label 1 restores
                        // both.
                        first = taskMutex
                        fourth = block
                        label = 1
                        if (taskMutex.lock(this) === suspended) {
                            return suspended
                        }
                        mutex = taskMutex
                    }
                    1 -> {
                        block = fourth as Function2<Any?, Any?, Any?>
                        mutex = first as TaskMutex
                        ResultFailures.throwIfFailure(result)
                    }
                    // Label 2 resumes after the block, so the mutex is released before either
                    // returning or rethrowing.
                    2 -> {
                        mutex = first as TaskMutex
                        try {
                            ResultFailures.throwIfFailure(result)
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                        mutex.unlock(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val scopedBlock = s0_2(block, null, 0)
                    first = mutex
                    // The block is no longer needed once the s0_2 is built, so fourth is cleared
                    // and only the mutex stays.
                    fourth = null
                    label = 2
                    if (Tasks.scoped(scopedBlock, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            // Case 1: if the drag state's current value already equals the target in first, it
            // returns at once without animating or calling back. Otherwise it animates to the
            // target with the spec read from the snapshot. It then calls the callback, if one is
            // set, with the settled value.
            1 -> {
                val dragState = fourth as DragState
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        if (first == dragState.currentState.getValue()) {
                            return Unit
                        }
                        val state = fourth as DragState
                        val target = first
                        val specState = second as SnapshotValue
                        val spec = specState.getValue() as DragSpec
                        label = 1
                        if (DragState.animateTo(state, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val callbackState = third as SnapshotValue
                // The callback is read after the animation, so a callback replaced during the
                // animation is the one called.
                val callback = callbackState.getValue() as Function1<Any?, Any?>?
                callback?.invoke(dragState.settledValue())
                return Unit
            }
            // Case 2 runs DragLambdas on each frame with the drag value, node, velocity holder and
            // scope. Whenever the holder reads 0, it waits on a snapshot stream until
            // DragPredicates accepts. It only ever returns COROUTINE_SUSPENDED; a loop pass that
            // does not suspend goes straight on to the next frame.
            2 -> {
                val velocity: FloatHolder
                val scope: TaskScope
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        scope = fourth as TaskScope
                        velocity = FloatHolder()
                        // Starting at 1.0f rather than 0 means the first frame runs without a wait
                        // before it.
                        velocity.value = 1.0f
                    }
                    1 -> {
                        velocity = first as FloatHolder
                        scope = fourth as TaskScope
                        ResultFailures.throwIfFailure(result)
                        // Label 1 resumes after a frame. If that frame left the velocity at 0, the
                        // wait starts before the next frame, just as it does inside the loop.
                        if (velocity.value == 0.0f) {
                            val stream = StateFunctions.snapshotStream(d1_2(1, scope))
                            val predicate = DragPredicates(2, null)
                            fourth = scope
                            first = velocity
                            label = 2
                            if (StreamOps.firstWhere(stream, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    2 -> {
                        velocity = first as FloatHolder
                        scope = fourth as TaskScope
                        ResultFailures.throwIfFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val dragValue = second as SnapshotValue
                    val node = third as DragNode
                    val frameBlock = DragLambdas(dragValue, node, velocity, scope, 1)
                    fourth = scope
                    first = velocity
                    label = 1
                    if (context.get(ContextKeys.frameKey) != null) {
                        throw ClassCastException()
                    }
                    if (StateFunctions.frameClockOf(context).withFrame(frameBlock, this) === suspended) {
                        break
                    }
                    if (velocity.value == 0.0f) {
                        val stream = StateFunctions.snapshotStream(d1_2(1, scope))
                        val predicate = DragPredicates(2, null)
                        fourth = scope
                        first = velocity
                        label = 2
                        if (StreamOps.firstWhere(stream, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Case 3 collects the biometric events with a collector over the counter, the
            // latest-value holder and the send scope, and returns COROUTINE_SUSPENDED. A resume at
            // label 1 does not continue; it throws what FailureHelpers.resumeFailure builds from
            // result.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw FailureHelpers.resumeFailure(result)
                }
                ResultFailures.throwIfFailure(result)
                val events = (first as BiometricEvents).events
                val counter = fourth as PrimitiveHolder
                val latest = second as ObjectHolder
                val sendScope = third as SendScope
                val collector = CollectorLambdas(4, counter, latest, sendScope)
                label = 1
                events.collect(collector, this)
                return suspended
            }
            // Case 4 needs a FragmentActivity and throws otherwise. It shows the prompt through
            // PromptLambdas on the main dispatcher. It then launches collection of the merged
            // secondary and primary events in the scope from the call argument, waits for the
            // first completion value, and cancels that collection job.
            4 -> {
                val controller = third as BiometricController
                val streams = controller.streams
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val activity = second as Activity
                        if (activity !is FragmentActivity) {
                            throw IllegalStateException("biometric prompt requires Activity instance to be FragmentActivity")
                        }
                        // The scope already sits in fourth; the cast checks its type before the
                        // call that may suspend.
                        fourth = fourth as TaskScope
                        label = 1
                        val outcome = Tasks.runWithContext(
                            MainDispatcherHolder.dispatcher,
                            PromptLambdas(activity, controller, null, 17),
                            this,
                        )
                        // The inner if maps any non-suspended outcome to Unit, so only a real
                        // suspension returns early.
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    2 -> {
                        val job = first as TaskJobImpl
                        ResultFailures.throwIfFailure(result)
                        job.cancelWith(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = fourth as TaskScope
                val merged = StreamOps.mergeStreams(streams.secondaryEvents, streams.primaryEvents)
                val action = ScopeLambdas(scope, null, 14)
                val job = StreamOps.launchInScope(StreamAdapters(15, merged, action), scope)
                val completion = streams.completion
                fourth = null
                // The job is kept in first so that the resume at label 2 can cancel it once the
                // completion arrives. Both paths cancel it.
                first = job
                label = 2
                if (StreamOps.awaitFirst(completion, this) === suspended) {
                    return suspended
                }
                job.cancelWith(null)
                return Unit
            }
            // Case 5 marks the node as mutating and runs a scroll block under the node's mutex
            // with Default priority; the block gets a child job of the scope from the call
            // argument. signal.onMutationDone runs only on success. On every exit isMutating and
            // isPending become false and signal.finish is called, with the CancellationException
            // when cancelled and null otherwise.
            5 -> {
                val node = fourth as MutatingNode
                val signal = node.signal
                val job: Any?
                if (label == 0) {
                    ResultFailures.throwIfFailure(result)
                    job = Tasks.childJob((first as TaskScope).scopeContext())
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Only label 0 builds the block, so the job is not needed on resume.
                    job = null
                }
                try {
                    if (label == 0) {
                        node.isMutating = true
                        val mutex = node.mutex
                        val priority = MutationPriority.Default
                        val target = second as ScrollTarget
                        val request = third as ScrollRequest
                        val block = SuspendBlocks(target, node, request, job, null, 3)
                        label = 1
                        if (mutex.mutate(priority, block, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultFailures.throwIfFailure(result)
                    }
                    signal.onMutationDone()
                } catch (e: CancellationException) {
                    node.isMutating = false
                    signal.finish(e)
                    node.isPending = false
                    throw e
                } catch (e: Throwable) {
                    node.isMutating = false
                    signal.finish(null)
                    node.isPending = false
                    throw e
                }
                node.isMutating = false
                signal.finish(null)
                node.isPending = false
                return Unit
            }
            // Case 6 sets the creator's loading state and reads the first profile value, or null.
            // It then sends a "chat_room_create" message on the socket with type, title,
            // description and avatar, and returns Unit. Loading is not reset here.
            6 -> {
                val creator = first as ChatRoomCreator
                val profileResult: Any?
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val loading = creator.loading
                        loading.updateState(null, true)
                        val profiles = (creator.source as ChatSourceImpl).profile
                        label = 1
                        profileResult = StreamOps.firstOrNullOf(profiles, this)
                        if (profileResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultFailures.throwIfFailure(result)
                        profileResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val profile = profileResult as Profile?
                var avatar: Any? = null
                if (profile != null) {
                    // Without a profile, or with a null avatar, the avatar sent is an empty
                    // string.
                    avatar = profile.avatar
                }
                val source = creator.source
                val roomType = fourth as RoomType
                val title = second as String
                val description = third as String
                val socket = (source as ChatSourceImpl).socket
                val payload = JSONObject()
                var typeCode = 4
                // Ordinal 0 sends type 2 and ordinal 1 keeps 4; any other ordinal throws
                // NoWhenBranchMatchedException. Example: ordinal 1 with title "A" sends type 4 and
                // title "A".
                when (roomType.ordinal) {
                    0 -> typeCode = 2
                    1 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                payload.put("type", typeCode)
                payload.put("title", title)
                payload.put("description", description)
                payload.put("avatar", if (avatar != null) avatar else "")
                socket.emit("chat_room_create", payload)
                return Unit
            }
            // Case 7 is the watcher that case 8 starts. It picks the transitions whose matcher
            // accepts the current state's value, merges their streams, and collects them with a
            // collector over the current holder, the send scope and the scope from the call
            // argument. The matching happens once, against the state held when the watcher starts.
            7 -> {
                val current = second as ObjectHolder
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val scope = first as TaskScope
                        val transitions = (fourth as Machine).transitions as Iterable<*>
                        val matching = ArrayList<Any?>()
                        for (item in transitions) {
                            if ((item as Transition).matcher.matches((current.value as MachineState).value)) {
                                matching.add(item)
                            }
                        }
                        val capacity = CollectionSizes.sizeOrDefault(matching, 10)
                        val streams = ArrayList<Any?>(capacity)
                        for (item in matching) {
                            val transition = item as Transition
                            streams.add(StreamAdapters(4, transition.stream, transition))
                        }
                        val merged = StreamOps.mergeAll(streams)
                        val sendScope = third as SendScope
                        val collector = CollectorLambdas(5, current, sendScope, scope)
                        label = 1
                        if (merged.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 8 builds the initial state from machine.initial and stores it in a holder. It
            // sends the state's value on the scope's channel, runs its onEnter action if there is
            // one, and then starts case 7 watchers one after another. Label 1 resumes with the
            // state, 2 after the send, 3 after onEnter and 4 after a watcher.
            8 -> {
                val machine = third as Machine
                lateinit var scope: SendScope
                lateinit var current: ObjectHolder
                var restart: Boolean
                val resumedAt = label
                // Labels outside 0 to 4 throw here, before any slot is read.
                if (resumedAt < 0 || resumedAt > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After a watcher, a normal finish ends the body. A CancellationException ends it
                // too unless its message is "sub_state_switch"; other cancellations are not
                // rethrown.
                if (resumedAt == 4) {
                    current = first as ObjectHolder
                    scope = second as SendScope
                    restart = try {
                        ResultFailures.throwIfFailure(result)
                        false
                    } catch (e: CancellationException) {
                        e.message == "sub_state_switch"
                    }
                } else {
                    // Labels 0 and 1 still need the holder filled; label 1 has the state in result
                    // and the holder saved in fourth.
                    if (resumedAt <= 1) {
                        val holder: ObjectHolder
                        val state: Any?
                        if (resumedAt == 0) {
                            ResultFailures.throwIfFailure(result)
                            scope = second as SendScope
                            holder = ObjectHolder()
                            val initial = machine.initial
                            second = scope
                            first = holder
                            fourth = holder
                            label = 1
                            val initialValue = initial.first
                            val enter = MachineLambdas(initial, null, 3)
                            // The state pairs initial.first with an entry action built from the
                            // whole initial value.
                            state = MachineState(enter, initialValue)
                            if (state === suspended) {
                                return suspended
                            }
                            current = holder
                        } else {
                            holder = fourth as ObjectHolder
                            current = first as ObjectHolder
                            scope = second as SendScope
                            ResultFailures.throwIfFailure(result)
                            state = result
                        }
                        // The state is stored in the holder before the send, so later readers of
                        // the holder, including the case 7 watcher, see it.
                        holder.value = state
                        val stateValue = (current.value as MachineState).value
                        second = scope
                        first = current
                        fourth = null
                        label = 2
                        if ((scope as SendScopeImpl).channel.send(stateValue, this) === suspended) {
                            return suspended
                        }
                    } else if (resumedAt == 2) {
                        current = first as ObjectHolder
                        scope = second as SendScope
                        ResultFailures.throwIfFailure(result)
                    }
                    // Labels up to 2 run onEnter next; label 3 has already run it and only
                    // restores the slots. Either way restart becomes true, so at least one watcher
                    // starts.
                    if (resumedAt <= 2) {
                        val onEnter = (current.value as MachineState).onEnter
                        if (onEnter != null) {
                            second = scope
                            first = current
                            label = 3
                            if (onEnter.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        current = first as ObjectHolder
                        scope = second as SendScope
                        ResultFailures.throwIfFailure(result)
                    }
                    restart = true
                }
                // A cancellation with the message "sub_state_switch" starts a new watcher for the current state.
                while (true) {
                    if (!restart) {
                        return Unit
                    }
                    // Each watcher gets the same machine, holder and scope, so it reads whatever
                    // state the holder has when it begins.
                    val watcher = Tasks.asyncTask(scope, null, t0_2(machine, current, scope, null, 7), 3)
                    try {
                        second = scope
                        first = current
                        label = 4
                        if (watcher.await(this) === suspended) {
                            return suspended
                        }
                        restart = false
                    } catch (e: CancellationException) {
                        restart = e.message == "sub_state_switch"
                    }
                }
            }
            // Case 9 builds a multipart deposit request from the form and posts it. It then turns
            // the first data entry of the response into a deposit result chosen by the response
            // type.
            9 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val repository = first as DepositRepository
                        val api = repository.api as DepositApi
                        val path = fourth as String
                        val form = second as FormState
                        val appContext: Context = repository.context as CabinetApplicationDelegate
                        val cardId = third as String?
                        val fields = form.fields as Iterable<*>
                        val sentFields = ArrayList<Any?>()
                        for (item in fields) {
                            val field = item as FormField
                            // File fields never get alwaysSend; a non-file field gets it when any
                            // of its validators is an IncludeRule.
                            var alwaysSend = false
                            if (field !is FileField) {
                                val rules = field.validators() as Iterable<*>
                                // An empty collection of rules is skipped without iterating; any
                                // other iterable is walked.
                                if (rules !is Collection<*> || !rules.isEmpty()) {
                                    for (rule in rules) {
                                        if (rule is IncludeRule) {
                                            alwaysSend = true
                                            break
                                        }
                                    }
                                }
                            }
                            // A field without alwaysSend is dropped when t_2.y returns true for
                            // its text value; fields with alwaysSend are always kept.
                            if (!alwaysSend && t_2.y(FormValues.asText(field.getValue()))) {
                                continue
                            }
                            sentFields.add(item)
                        }
                        val capacity = MapCapacity.capacityFor(CollectionSizes.sizeOrDefault(sentFields, 10))
                        // The map starts with room for at least 16 entries.
                        val values = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                        var params: Map<*, *> = values
                        for (item in sentFields) {
                            val field = item as FormField
                            values.put(field.key(), FormValues.asText(field.getValue()))
                        }
                        val expire = values.get("expire") as String?
                        if (expire != null) {
                            // The "expire" entry is replaced with the ExpiryFormat.normalize form
                            // through a new map, leaving the other entries unchanged.
                            val formatted = ExpiryFormat.normalize(expire)
                            params = MapOps.plusEntry(params, Pair("expire", formatted))
                        }
                        // "card" is added only for a non-null cardId.
                        val allParams: Map<*, *> = if (cardId != null) MapOps.plusEntry(params, Pair("card", cardId)) else params
                        // Every value must be a String, because each entry becomes a text
                        // form-data part under its key.
                        val textParts = ArrayList<Any?>(allParams.size)
                        for (entry in allParams.entries) {
                            val key = entry.key as String
                            val value = entry.value as String
                            textParts.add(MultipartParts.formData(key, null, BodyFactory.fromText(null, value)))
                        }
                        // File fields are collected again from all form fields, whatever the
                        // selection above kept; only PickedFile attachments become parts.
                        val fileFields = ArrayList<Any?>()
                        for (item in form.fields as Iterable<*>) {
                            if (item is FileField) {
                                fileFields.add(item)
                            }
                        }
                        val fileParts = ArrayList<Any?>()
                        for (item in fileFields) {
                            val attachment = (item as FileField).attachment
                            val part: BodyPart?
                            if (attachment is PickedFile) {
                                val uri = attachment.uri
                                val extension = attachment.extension
                                val stream = appContext.contentResolver.openInputStream(uri)
                                if (stream == null) {
                                    throw IllegalStateException("input stream by uri " + uri + " is null")
                                }
                                val builder = StringBuilder()
                                var lastPathSegment = uri.lastPathSegment
                                if (lastPathSegment == null) {
                                    lastPathSegment = "file"
                                }
                                // Example: last path segment "1234" and extension "jpg" give
                                // "1234.jpg"; without a segment the name starts with "file".
                                val fileName = builder.append(lastPathSegment).append('.').append(extension).toString()
                                // use closes the stream after its whole content has been read into
                                // memory.
                                val bytes = stream.use { StreamHelper.readAll(it, Long.MAX_VALUE) }
                                val companion = BodyContent.Companion
                                var contentType: ContentType? = null
                                try {
                                    contentType = MediaTypeParser.parse("image/*")
                                } catch (e: IllegalArgumentException) {
                                }
                                part = MultipartParts.formData("file", fileName, BodyFactory.fromBytes(companion, bytes, contentType, 6))
                            } else {
                                part = null
                            }
                            if (part != null) {
                                fileParts.add(part)
                            }
                        }
                        // A new random boundary is made for each request.
                        val boundary = UUID.randomUUID().toString()
                        val boundaryBytes = boundary.toByteArray(c_2.b)
                        val boundarySeq = ByteSeq(boundaryBytes)
                        boundarySeq.cachedUtf8 = boundary
                        val formType = MultipartContent.formType
                        val allParts = ArrayList<Any?>()
                        for (part in ListOps.concat(textParts, fileParts) as Iterable<*>) {
                            allParts.add(part)
                        }
                        // Text parts come before file parts. With neither, nothing is sent and
                        // this throws.
                        if (allParts.isEmpty()) {
                            throw IllegalStateException("Multipart body must have at least one part.")
                        }
                        val immutableParts = Immutables.toImmutableList(allParts)
                        MultipartContent(boundarySeq, formType, immutableParts)
                        label = 1
                        // The immutable part list goes to postDeposit together with the path; the
                        // response comes back directly, or as result at label 1.
                        response = api.postDeposit(path, immutableParts, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultFailures.throwIfFailure(result)
                        response = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val depositResult = (response as PostDepositRequestResponse).result
                val dataList = depositResult.data
                val type = depositResult.type
                // Only the first data entry is used; an empty list throws IllegalArgumentException
                // naming the result.
                val data = ListOps.firstOrNull(dataList) as PostDepositRequestResponse.Result.Data?
                if (data == null) {
                    throw IllegalArgumentException("Failed to deserialize " + depositResult + " : unexpected response data")
                }
                val descriptions = data.descriptions
                val params = data.params
                val url = data.url
                when (type) {
                    "crypto" -> {
                        // For crypto, both the address and the extra value are required.
                        val address = data.cryptoAddress
                        if (address == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        val extra = data.cryptoExtra
                        if (extra == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        return CryptoDeposit(address, extra)
                    }
                    "redirect" -> {
                        if (url == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        return RedirectDeposit(url)
                    }
                    "bank" -> {
                        // For bank, the title is the first description's title, or empty. Each
                        // description becomes a section titled by its own title, or empty.
                        var title: String? = null
                        if (descriptions != null) {
                            val firstDescription = ListOps.firstOrNull(descriptions) as PostDepositRequestResponse.Result.Description?
                            if (firstDescription != null) {
                                title = firstDescription.title
                            }
                        }
                        if (title == null) {
                            title = ""
                        }
                        val items = (if (descriptions == null) EmptyItems.instance else descriptions) as Iterable<*>
                        val sections = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
                        for (item in items) {
                            val description = item as PostDepositRequestResponse.Result.Description
                            var sectionTitle = description.title
                            if (sectionTitle == null) {
                                sectionTitle = ""
                            }
                            val rows = ArrayList<Any?>()
                            for (rowItem in description.items as Iterable<*>) {
                                val entry = rowItem as PostDepositRequestResponse.Result.DescriptionItem
                                val rowLabel = entry.label
                                var row: DetailRow? = null
                                // A row is kept only when both label and value are non-null.
                                // Example: items (label "A", value "1") and (null, "2") give one
                                // row.
                                if (rowLabel != null) {
                                    val rowValue = entry.value
                                    if (rowValue != null) {
                                        row = DetailRow(rowLabel, rowValue)
                                    }
                                }
                                if (row != null) {
                                    rows.add(row)
                                }
                            }
                            sections.add(BankSection(sectionTitle, rows))
                        }
                        return BankDeposit(title, sections)
                    }
                    "form" -> {
                        val method = data.method
                        // The method is upper-cased with Locale.ROOT, so "post" and "Post" also
                        // count; a null method counts as not POST.
                        val isPost = (if (method != null) method.uppercase(Locale.ROOT) else null) == "POST"
                        var formUrl: String
                        if (isPost) {
                            if (url == null) {
                                throw IllegalArgumentException("Required value was null.")
                            }
                            formUrl = url
                        } else {
                            if (url == null) {
                                throw IllegalArgumentException("Required value was null.")
                            }
                            formUrl = url
                            // For non-POST forms the params go into the URL. The entries are
                            // joined with "&" after a leading "?", or after "&" when t_2.o(false,
                            // formUrl, "?") returns true. Nothing is appended when params are null
                            // or empty.
                            val query: Map<*, *> = if (params == null) MapOps.empty() else params
                            if (!query.isEmpty()) {
                                val entries = query.entries as Iterable<*>
                                var prefix: String? = "?"
                                if (t_2.o(false, formUrl, "?")) {
                                    prefix = null
                                }
                                formUrl = Strings.concat(
                                    formUrl,
                                    ListOps.joinToText(entries, "&", if (prefix == null) "&" else prefix, null, EntryFormatters(29), 28),
                                )
                            }
                        }
                        // Params are passed on separately only for POST; for other methods they
                        // are already in the URL.
                        var formParams: Map<*, *>? = null
                        if (params != null && isPost) {
                            formParams = params
                        }
                        return FormDeposit(formUrl, formParams, isPost)
                    }
                    "message" -> {
                        val message = data.message
                        if (message == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        return MessageDeposit(message)
                    }
                    else -> {}
                }
                // Any other type throws IllegalStateException naming it.
                throw IllegalStateException("Unknown result type: " + type)
            }
            // Case 10 handles one channel element. An ordinary element replaces the value in the
            // holder and returns. A closed marker rethrows its failure if it has one. Otherwise it
            // emits the held value once, turning the null sentinel into null, and sets the holder
            // to the done sentinel. Example: elements a and b followed by a clean close emit only
            // b.
            10 -> {
                val element = fourth
                val holder: ObjectHolder
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        holder = second as ObjectHolder
                        val closed = element is ClosedMarker
                        if (!closed) {
                            holder.value = element
                        }
                        val collector = third as StreamCollector
                        if (closed) {
                            val failure = ChannelResult.failureOf(element)
                            if (failure != null) {
                                throw failure
                            }
                            val pendingValue = holder.value
                            if (pendingValue != null) {
                                val emitted = if (pendingValue === Sentinels.nullValue) null else pendingValue
                                fourth = null
                                first = holder
                                label = 1
                                if (collector.emit(emitted, this) === suspended) {
                                    return suspended
                                }
                            }
                            // Set even when nothing was held, so the holder shows that the channel
                            // has closed.
                            holder.value = Sentinels.done
                        }
                    }
                    1 -> {
                        holder = first as ObjectHolder
                        ResultFailures.throwIfFailure(result)
                        holder.value = Sentinels.done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 11 acts on one sharing command by its ordinal. 0 collects the upstream into the
            // shared stream and 1 does nothing. 2 resets the replay when third is
            // StreamOps.noValue, and otherwise publishes third.
            11 -> {
                val shared = second as AbstractSharedStream
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val command = first as ShareCommand
                        when (command.ordinal) {
                            0 -> {
                                val upstream = fourth as Stream
                                // The command is not needed while collecting, so first is cleared
                                // before the collect may suspend.
                                first = null
                                label = 1
                                if (upstream.collect(shared as StreamCollector, this) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> {}
                            2 -> {
                                if (third === StreamOps.noValue) {
                                    (shared as MutableSharedStream).resetReplay()
                                } else {
                                    (shared as MutableSharedStream).tryPublish(third)
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 12 starts sharing according to the policy. With immediately, it collects the
            // upstream into the shared stream at once. With onFirstSubscriber, it waits until the
            // subscription count satisfies its predicate and then collects. Any other policy maps
            // the subscription count to distinct commands, each handled by a case 11 block.
            // Policies are compared by identity.
            12 -> {
                val upstream = fourth as Stream
                val shared = second as AbstractSharedStream
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val policy = first as SharingPolicy
                        if (policy === SharingPolicies.immediately) {
                            label = 1
                            if (upstream.collect(shared as StreamCollector, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        if (policy !== SharingPolicies.onFirstSubscriber) {
                            val commands = StreamOps.distinctOf(policy.commandsFor(shared.subscriptionCount()))
                            // A template with a null completion. create or invoke on it makes a
                            // copy that carries the command in first.
                            val block = t0_2(upstream, shared as MutableSharedStream, third, null)
                            label = 4
                            if (StreamOps.collectLatestOf(commands, block, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Label 2 resumes after the wait, and label 3 after the collect that
                        // follows it.
                        val count = shared.subscriptionCount()
                        val predicate = StreamLambdas(2, null, 0)
                        label = 2
                        if (StreamOps.firstWhere(count, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultFailures.throwIfFailure(result)
                        return Unit
                    }
                    2 -> ResultFailures.throwIfFailure(result)
                    // Labels 1, 3 and 4 each mark a finished collect, so only the failure check
                    // remains.
                    3, 4 -> {
                        ResultFailures.throwIfFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 3
                if (upstream.collect(shared as StreamCollector, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Case 13 encodes the form id into a payload, submits the id and payload through the
            // repository's api, and converts the FormResponse with FormValues.toResult. The api
            // and the id are kept in first and fourth across the encode and cleared before the
            // submit.
            13 -> {
                val api: FormApi
                val formId: String
                val encoded: Any?
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        api = (second as FormRepository).api
                        formId = third as String
                        first = api
                        fourth = formId
                        label = 1
                        encoded = PayloadEncoder.encode(formId, this)
                        if (encoded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        formId = fourth as String
                        api = first as FormApi
                        ResultFailures.throwIfFailure(result)
                        encoded = result
                    }
                    2 -> {
                        ResultFailures.throwIfFailure(result)
                        return FormValues.toResult(result as FormResponse)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val payload = encoded as String
                first = null
                fourth = null
                label = 2
                val response = api.submit(formId, payload, this)
                if (response === suspended) {
                    return suspended
                }
                return FormValues.toResult(response as FormResponse)
            }
            // Case 14 awaits the worker's foreground info, requires it to be non-null, and logs.
            // It then passes the updater's serial executor, a name and a ForegroundLambda for the
            // worker's id to h_2, adapts that to a future, and returns the awaited result.
            14 -> {
                val workerClassName = (fourth as WorkEntry).workerClassName
                val worker = first as WorkerBase
                val info: Any?
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val future = worker.foregroundInfoAsync()
                        label = 1
                        info = FutureAwaits.await(future, worker, this)
                        if (info === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultFailures.throwIfFailure(result)
                        info = result
                    }
                    2 -> {
                        ResultFailures.throwIfFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val foregroundInfo = info as ForegroundDetails?
                if (foregroundInfo == null) {
                    // Null info stops the body here with the worker class in the message; nothing
                    // is logged or updated.
                    throw IllegalStateException(
                        Strings.concat3("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo"),
                    )
                }
                val tag = WorkTags.foregroundTag
                WorkLogger.get().debug(tag, "Updating notification for " + workerClassName)
                val updater = second as ForegroundUpdater
                val appContext = third as Context
                val id = worker.parameters.id
                val executor = updater.taskExecutor.serialExecutor
                val body = ForegroundLambda(updater, id, foregroundInfo, appContext, 2)
                val future = FutureAdapters.future(h_2(2, executor, "setForegroundAsync", body))
                label = 2
                val outcome = FutureAwait.await(future, this)
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
            // Case 15 makes one SessionRunner.run call with the four captured values and returns
            // Unit, discarding that call's value.
            15 -> {
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val runner = first as SessionRunner
                        val request = second as SessionRequest
                        val config = third as SessionConfig
                        val block = fourth as Function1<*, *>
                        label = 1
                        if (SessionRunner.run(runner, request, config, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Cases 16 to 28 read their slots and label in the private methods above, in the same
            // way as the inline bodies.
            16 -> return updateWidgetState(result)
            17 -> return runBroadcast(result)
            // Case 18 prepares the updater with the scope from the call argument, starts one async
            // update per app widget id, and waits for all of them. Every task starts before any is
            // awaited; an empty id array gives an empty list to wait on.
            18 -> {
                val appContext = second as Context
                val updater = fourth as WidgetUpdater
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val scope = first as TaskScope
                        WidgetUpdater.prepare(updater, scope, appContext)
                        val ids = third as IntArray
                        val tasks = ArrayList<Any?>(ids.size)
                        for (id in ids) {
                            tasks.add(Tasks.asyncTask(scope, null, WidgetUpdateTask(updater, appContext, id, null), 3))
                        }
                        label = 1
                        if (Tasks.awaitAllTasks(tasks, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> return runWidgetSession(result)
            20 -> return watchTables(result)
            21 -> return storeConstraintResult(result)
            22 -> return runConstrainedWork(result)
            23 -> return scrollToPendingPage(result)
            24 -> return loadAndEmit(result)
            25 -> return recordEvents(result)
            26 -> return runExclusive(result)
            27 -> return observeRegistry(result)
            28 -> return copyPassword(result)
            else -> {
                // The text-input body, for id 29 and any other id, runs a SuspendBlocks over the
                // platform session, event callback, input session and config through Tasks.scoped.
                // If that call returns normally, the body throws KotlinNothingValueException
                // instead of returning a value.
                when (label) {
                    0 -> {
                        ResultFailures.throwIfFailure(result)
                        val session = first as PlatformSessionScope
                        val onEvent = fourth as Function1<Any?, Any?>
                        val input = second as TextInputSession
                        val config = third as TextInputConfig
                        val block = SuspendBlocks(session, onEvent, input, config, null, 12)
                        label = 1
                        if (Tasks.scoped(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultFailures.throwIfFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
        }
    }
}
