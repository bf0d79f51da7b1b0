/*
 * Runs one of fifteen suspend bodies chosen by an integer tag: event collection, an animation,
 * preload bookkeeping, a settings navigation flow, pointer gestures, a drag mutation, storage
 * writes, a counted channel drain, a callback-backed producer, result delivery and an entry
 * refresh. Each instance holds the tag and two captured values, first and second. create copies
 * these into a fresh instance for each start and, for most tags, puts the incoming receiver into
 * first. invoke calls create and then invokeSuspend, which moves label from 0 to 1 and starts
 * execute with this instance as its completion, so the body runs once and its final value passes
 * back through invokeSuspend. execute casts first and second to the types its tag expects, so a
 * mismatched pairing fails with ClassCastException at the start of the body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation3

import app.animation.AnimatedValueNode
import animation2.AnimationDriver
import app.callbacks.ProducerCallback
import app.common.applyMigrations
import app.common.closeSettings
import app.common.openEntry
import app.common.openItem
import app.common.startFirstFlow
import app.common.startSecondFlow
import app.common.startThirdFlow
import app.compose.util.ComposeUtils
import app.datastore.StoreInitializer
import app.delivery.ResultHandler
import app.dispatch.ResultDelivery
import app.disposal.DisposeAction
import app.drag.DragState
import app.drag.DragStateCallback
import app.entries.EntryKey
import app.entries.EntryValue
import app.events.EventSource
import app.flow.ui.ScreenContentLambda
import app.forms.FormResult
import app.gestures.TapCallback
import app.gestures.detectTapPresses
import app.lambdas.DragLambda
import app.lambdas.WindowedEmitLambda
import app.motion.AnimationHolder
import app.mutation.InteractionPriority
import app.mutation.MutateLambda
import app.navigation.ScreenRouter
import app.pointer.PointerScope
import app.preload.PreloadCache
import app.preload.PreloadKey
import app.preload.PreloadLoaded
import app.preload.PreloadLoading
import app.preload.PreloadSource
import app.press.PressLambda
import app.profile.settings.ChoiceRequested
import app.profile.settings.DetailPrimarySelected
import app.profile.settings.DetailSecondarySelected
import app.profile.settings.EntrySelected
import app.profile.settings.FirstFlowRequested
import app.profile.settings.ItemSelected
import app.profile.settings.Page0Requested
import app.profile.settings.Page10Requested
import app.profile.settings.Page1Requested
import app.profile.settings.Page3Requested
import app.profile.settings.Page4Requested
import app.profile.settings.Page5Requested
import app.profile.settings.Page6Requested
import app.profile.settings.Page7Requested
import app.profile.settings.Page8Requested
import app.profile.settings.Page9Requested
import app.profile.settings.RouterPageSelected
import app.profile.settings.SecondFlowRequested
import app.profile.settings.SettingsAction
import app.profile.settings.SettingsClosed
import app.profile.settings.ThirdFlowRequested
import app.refresh.RefreshLambda
import app.results.ScreenResult
import app.routing.RouterCallback
import app.runner.runExclusive
import app.screen.content.ComposeLambdaAdapter
import app.settings.SettingsDetailPage
import app.settings.SettingsPage
import app.settings.SettingsScreenModel
import app.store.SnapshotRepository
import app.sync.EntryRefresher
import app.trading.AccountChoice
import selrelin.SelreLinUpdater
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class FlowContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * This is 0 until invokeSuspend first starts the body and 1 afterwards; any later
     * invokeSuspend call passes its resumed value straight through.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in both create and execute and never changes after construction; any value
     * outside 0..13 falls into the last branch of each.
     */
    @JvmField
    val tag: Int

    /**
     * Mutable so that create can store the receiver after building the copy; it stays null for tag
     * 11, whose body reads only second.
     */
    @JvmField
    var first: Any? = null

    /**
     * The captured value each body casts to its own type, for example a FlowController for tag 0
     * or a PreloadKey for tag 2.
     */
    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, tag: Int) :
        super(2, completion as Continuation<Any?>?) {
        // This constructor is used when both captured values are known up front; create uses it
        // for tags 1, 2 and 9, which ignore the receiver.
        this.tag = tag
        this.first = first
        this.second = second
    }

    constructor(second: Any?, completion: Continuation<*>?, tag: Int) :
        super(2, completion as Continuation<Any?>?) {
        // first is left null here; create fills it in afterwards for the tags that take a
        // receiver.
        this.tag = tag
        this.second = second
    }

    constructor(dragState: DragState, block: DragLambda, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        // The drag constructor always produces tag 8, with the drag state in first and the block
        // in second.
        this.tag = 8
        val priority = InteractionPriority.Default
        this.first = dragState
        this.second = block
    }

    /**
     * Builds a new instance for every start, so one template can be launched repeatedly without
     * sharing label. Example: a tag 0 template with a FlowController in second, created with a
     * CoroutineScope value, yields a copy whose first is that scope and whose second is the same
     * controller.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (tag) {
        0 -> FlowContinuation(second, completion, 0).also { it.first = value }
        1 -> FlowContinuation(first, second, completion, 1)
        2 -> FlowContinuation(first, second, completion, 2)
        3 -> FlowContinuation(second, completion, 3).also { it.first = value }
        4 -> FlowContinuation(second, completion, 4).also { it.first = value }
        5 -> FlowContinuation(second, completion, 5).also { it.first = value }
        6 -> FlowContinuation(second, completion, 6).also { it.first = value }
        7 -> FlowContinuation(second, completion, 7).also { it.first = value }
        8 -> {
            val priority = InteractionPriority.Default
            // Rebuilt through the drag constructor, which puts the state and block back in place;
            // the receiver value is ignored.
            FlowContinuation(first as DragState, second as DragLambda, completion)
        }
        9 -> FlowContinuation(first, second, completion, 9)
        10 -> FlowContinuation(second, completion, 10).also { it.first = value }
        // Tag 11 drops the receiver because its body never reads first.
        11 -> FlowContinuation(second, completion, 11)
        12 -> FlowContinuation(second, completion, 12).also { it.first = value }
        13 -> FlowContinuation(second, completion, 13).also { it.first = value }
        else -> FlowContinuation(second, completion, 14).also { it.first = value }
    }

    /**
     * p2 is the completion; the returned value is either the body's result or the suspension
     * marker if the body suspended.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlowContinuation).invokeSuspend(Result.success(Unit))

    // The body starts once; when it suspends, its result comes back through a later resume.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure handed in on resume, so an exception from the suspended body
        // propagates to this coroutine's completion.
        val value = result.getOrThrow()
        if (label != 0) {
            return value
        }
        // Set before starting, so a resume that re-enters invokeSuspend takes the early return
        // instead of running execute a second time.
        label = 1
        // Runs execute on the current thread up to its first suspension; if it finishes without
        // suspending, its value is returned at once.
        return suspend { execute() }.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun execute(): Any? {
        return when (tag) {
            0 -> {
                val scope = first as CoroutineScope
                val controller = second as FlowController
                val upstream = controller.events.flow
                // collect suspends until the event flow completes, and each event is handled by
                // the collector built from the controller and the scope.
                upstream.collect(MultiStepCollector(1, controller, scope))
                Unit
            }

            1 -> {
                // The coroutine stays inside animateTo, so it finishes only when that call
                // returns.
                val driver = (first as AnimationHolder).animatable as AnimationDriver
                driver.animateTo(0.0f, second as AnimatedValueNode)
                Unit
            }

            2 -> {
                val key = second as PreloadKey
                val cache = first as PreloadCache
                val entries = cache.entries
                // Marks the key as loading before the load starts, then swaps in the loaded value.
                do {
                    val current = entries.value
                    // A key already in the map throws IllegalStateException, so a second preload
                    // of the same key fails before any loading starts.
                    check(!current.containsKey(key))
                    // Ties the pending entry to this coroutine's job; a fresh PreloadLoading is
                    // built on each retry of the compare-and-set.
                    val loading = PreloadLoading(context.job)
                } while (!entries.compareAndSet(current, current + Pair(key, loading)))
                // Other keys may be added while this call runs. If load throws, the swap below
                // never runs and the key keeps its loading entry.
                val loaded = cache.source.load(key)
                // Retries until the compare-and-set succeeds against the latest map, which
                // replaces this key's loading entry and keeps entries that other coroutines added
                // meanwhile.
                while (true) {
                    val current = entries.value
                    if (entries.compareAndSet(current, current + Pair(key, PreloadLoaded(loaded)))) {
                        break
                    }
                }
                Unit
            }

            3 -> {
                val cache = second as PreloadCache
                val scope = first as CoroutineScope
                // A flow from consumeAsFlow can be collected only once; a second collection throws
                // IllegalStateException.
                val requests = jb0.u_2.p(cache.requests.consumeAsFlow())
                val delayMillis = cache.delayMillis
                // CONFLATED keeps only the newest request while the windowed stage is busy, so a
                // burst of requests collapses to the last one.
                val buffered = requests.buffer(Channel.CONFLATED)
                flow(WindowedEmitLambda(delayMillis, buffered, null))
                    .collect(MultiStepCollector(2, cache, scope))
                Unit
            }

            4 -> {
                val source = first as PreloadSource
                // Returns the loaded value itself rather than Unit, so this tag's coroutine
                // completes with the load result.
                source.load(second as PreloadKey)
            }

            5 -> {
                val router = first as ScreenRouter
                val menuContent = ComposeUtils.wrap(
                    ComposeLambdaAdapter(
                        ScreenContentLambda(25, ScreenContentLambda(26, second as SettingsScreenModel)),
                        true,
                        2012564242,
                    )
                )
                // show suspends until the menu screen produces a result, and that value decides
                // which follow-up screen or helper runs.
                val menuResult = router.show(menuContent, 0)
                // A result other than a SettingsAction ends the flow with IllegalStateException
                // naming the value received.
                val action = menuResult.value as? SettingsAction
                    ?: throw IllegalStateException(
                        "expected ${SettingsAction::class.java.simpleName} screen result but was ${menuResult.value}"
                    )
                // Each branch awaits its follow-up screens or helper in order, and then the body
                // ends; screens that only report completion must return Unit, and any other value
                // throws. Example: Page3Requested shows SettingsPage(3), and a result of Unit lets
                // the body finish.
                when (action) {
                    is SettingsClosed -> closeSettings(router, false)
                    is Page3Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(3), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page4Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(4), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page5Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(5), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page6Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(6), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page7Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(7), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page8Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(8), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page9Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(9), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page10Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(10), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page0Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(0), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is DetailPrimarySelected -> {
                        // The detail page is built from the action itself, with 0 here and 1 in
                        // the DetailSecondarySelected branch.
                        val detail = SettingsDetailPage(action, 0)
                        val result = router.show(
                            ComposeUtils.wrap(ComposeLambdaAdapter(ScreenContentLambda(21, detail), true, 2012564242)),
                            0,
                        )
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is DetailSecondarySelected -> {
                        val detail = SettingsDetailPage(action, 1)
                        val result = router.show(
                            ComposeUtils.wrap(ComposeLambdaAdapter(ScreenContentLambda(22, detail), true, 2012564242)),
                            0,
                        )
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is Page1Requested -> {
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(1), true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                    is ItemSelected -> openItem(router, action.item, action.flag)
                    is RouterPageSelected -> {
                        // The form screen gets a callback bound to the same router and must report
                        // a FormResult; the result is only type-checked and not used further.
                        val callback = RouterCallback(router, 1)
                        val result = router.show(
                            ComposeUtils.wrap(ComposeLambdaAdapter(ScreenContentLambda(23, callback), true, 2012564242)),
                            0,
                        )
                        if (result.value !is FormResult) {
                            throw IllegalStateException(
                                "expected ${FormResult::class.java.simpleName} screen result but was ${result.value}"
                            )
                        }
                    }
                    is EntrySelected -> openEntry(router, action.entry, action.flag)
                    is FirstFlowRequested -> startFirstFlow(router)
                    is SecondFlowRequested -> startSecondFlow(router)
                    is ThirdFlowRequested -> startThirdFlow(router)
                    is ChoiceRequested -> {
                        // Two screens run in sequence: SettingsPage(2) must yield an
                        // AccountChoice, which is then wrapped into the next content and shown,
                        // and that second screen must return Unit.
                        val choiceResult = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(SettingsPage(2), true, 2012564242)), 0)
                        val choice = choiceResult.value as? AccountChoice
                            ?: throw IllegalStateException(
                                "expected ${AccountChoice::class.java.simpleName} screen result but was ${choiceResult.value}"
                            )
                        val content = ScreenContentLambda(24, ScreenContentLambda(20, choice))
                        val result = router.show(ComposeUtils.wrap(ComposeLambdaAdapter(content, true, 2012564242)), 0)
                        if (result.value !is Unit) {
                            throw IllegalStateException("expected Unit screen result but was ${result.value}")
                        }
                    }
                }
                Unit
            }

            6 -> {
                val scope = first as PointerScope
                // The body stays in tap detection for the pointer scope, with the captured
                // function wrapped as the tap callback.
                detectTapPresses(scope, onTap = TapCallback(second as () -> Unit, 4))
                Unit
            }

            7 -> {
                val dragState = second as DragState
                val scope = first as PointerScope
                // The press and tap callbacks are bound to the same drag state, so both act on it.
                val onPress = PressLambda(dragState, null, 7)
                val onTap = DragStateCallback(dragState, 2)
                detectTapPresses(scope, onPress, onTap)
                Unit
            }

            8 -> {
                val dragState = first as DragState
                val isDragging = dragState.isDragging
                // isDragging is true for the whole mutation. It is reset when the mutation ends,
                // whether the block returns, throws or is cancelled.
                isDragging.value = true
                // The mutex, the drag scope and the UserInput priority go into MutateLambda with
                // the block; coroutineScope waits for it and for any children it starts.
                val mutex = dragState.mutex
                val dragScope = dragState.dragScope
                val priority = InteractionPriority.UserInput
                val block = second as DragLambda
                try {
                    coroutineScope(MutateLambda(priority, mutex, block, dragScope, null))
                } finally {
                    isDragging.value = false
                }
                Unit
            }

            9 -> {
                val repository = (first as SelreLinUpdater).repository
                (repository as SnapshotRepository).save(second as SelreLinSnapshot)
                Unit
            }

            10 -> {
                // Hands the migration list and the store initializer to applyMigrations and waits
                // for it to return.
                applyMigrations(second as List<*>, first as StoreInitializer)
                Unit
            }

            11 -> {
                val actor = second as com.google.firebase.messaging.t_2
                val remaining = actor.d as AtomicInteger
                // The count must be positive on entry, because the do-while always receives at
                // least once, and a starting count of zero would fall below zero and never reach
                // the stop value.
                check(remaining.get() > 0)
                // Each pass first checks that the scope is still active, which throws
                // CancellationException if it is not, then receives one element, waiting while the
                // queue is empty, and awaits its handler. Example: from a count of 3 the counter
                // drops to 2, 1 and 0, so three elements are handled.
                do {
                    (actor.a as CoroutineScope).coroutineContext.ensureActive()
                    val consume = actor.b as suspend (Any?) -> Unit
                    val queue = actor.c as Channel<Any?>
                    consume(queue.receive())
                } while (remaining.decrementAndGet() != 0)
                Unit
            }

            12 -> {
                val producer = first as ProducerScope<Any?>
                // Events from the source are forwarded into the producer through the callback, and
                // the returned registration is kept for cleanup.
                val registration = (second as EventSource).register(ProducerCallback(15, producer))
                val onClose = DisposeAction(19, registration)
                // Suspends until the producer's channel is closed or its consumer cancels, then
                // runs the dispose action on the registration, so the listener stays registered
                // only while the producer is active.
                producer.awaitClose(onClose)
                Unit
            }

            13 -> {
                val result = first as ScreenResult
                // Main.immediate skips a redispatch when the caller is already on the main thread,
                // so the handler receives the result in place there.
                withContext(Dispatchers.Main.immediate, ResultDelivery(second as ResultHandler, result, null, 16))
                Unit
            }

            else -> {
                val refresher = second as EntryRefresher
                val key = first as EntryKey
                // If the map is null or the key is missing, the body returns early and no refresh
                // runs.
                val entries = jb0.u_2.y(refresher.source.entries) as Map<*, *>?
                val entry = entries?.get(key) as EntryValue? ?: return Unit
                // The refresh goes through the refresher's runner instead of running inline, and
                // the lambda captures the entry it found, the refresher and the key.
                runExclusive(refresher.runner, RefreshLambda(entry, refresher, key, null, 27))
                Unit
            }
        }
    }
}
