/*
 * Dispatches on caseId to one of many small callbacks, all sharing one function-object type and
 * two captured values. Each branch of invoke casts capturedFirst, capturedSecond and the single
 * argument to the types it expects, so a caseId must always be created with matching values or the
 * cast throws ClassCastException. The branches cover layout placement, accessibility listener
 * setup on resume, outline and path drawing, list item handlers, registration of disposable
 * transition entries, lock-guarded removals, runner shutdown, font resolution with caching, worker
 * cancellation and drag delta routing. Cases 18, 19, 21 and 22 delegate to private helpers, and
 * case 3 builds a case 2 instance as its draw callback.
 */
package app.animation

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.d2_2
import androidx.work.impl.WorkerStoppedException
import animation.AnimateJob
import animation.AnimationEntry
import animation.DelayedEntry
import animation.DisposeAction
import animation.SimpleDisposer
import animation.TransitionHost
import animation.VisibilityEntry
import animation.VisibilityHolder
import app.account.flow.SafeActionRouter
import app.common.ValueHolder
import app.components.AccessibilityStateTracker
import app.components.Api33Listeners
import app.components.DeltaCallback
import app.components.SliderModel
import app.concurrent.LockObject
import app.coroutine.state.CoroutineScope
import app.coroutine.state.Coroutines
import app.coroutine.state.StartMode
import app.coroutine.state.Waiter
import app.drawcache.EventPayload
import app.errors.ThrowableHelpers
import app.functions.ArityLambda
import app.futures.ResultFuture
import app.geometry.Offset
import app.gestures.DeltaDispatcher
import app.gestures.DragAxis
import app.gestures.DragConfig
import app.gestures.DragDelta
import app.gestures.DragSettings
import app.gestures.FlingAccumulator
import app.gestures.GestureEntry
import app.gestures.ScrollDefaults
import app.graphics.content.ContentDrawingScope
import app.graphics.draw.DrawScope
import app.graphics.paint.BrushValue
import app.graphics.paint.ColorUtils
import app.graphics.paint.GraphicsPath
import app.graphics.paint.ItemBackground
import app.graphics.paint.PathOutline
import app.graphics.util.DrawHelpers
import app.layout.core.Placeable
import app.layout.core.PlacementContext
import app.persistent.LookupMap
import app.persistent.ObjectSet
import text.input.DisposableRef
import app.screen.ComposableScreenLambda
import app.sync.EventForwarder
import app.sync.ScaleEvent
import app.task.ComposeRunner
import app.task.DisposableHolder
import app.task.RunnerState
import app.task.ScopeHolder
import app.task.ScopeHolder2
import app.task.WaiterList
import app.tasks.SuspendBlock
import app.text.cache.FontCacheStore
import app.text.font.CachedEntry
import app.text.font.Default
import app.text.font.FontCacheKey
import app.text.font.FontFallbackCallback
import app.text.font.FontLoading
import app.text.font.FontRequestHolder
import app.text.font.FontResolver
import app.text.font.FontResult
import app.text.font.FontSuccess
import app.text.font.FontVariations
import app.text.font.FontWeight
import app.text.font.GenericFamily
import app.text.font.ResourceFont
import app.text.font.TypefaceFactory
import app.text.font.Unresolved
import app.text.resources.FontResources
import app.text.synthesis.FontSynthesisHelper
import app.tracking.ChangeTracker
import app.trade.flow.EventChannel
import app.trade.flow.PendingEvent
import ui.ContextMenuState
import ui.StateEmpty
import app.ui.compose2.PreviewLambda
import app.ui.list.ItemList
import app.ui.list.PointerChanges
import app.widgets.ColorSource
import app.widgets.DraggableTarget
import app.work.WorkerRun
import java.util.concurrent.CancellationException

/**
 * caseId picks the branch in invoke. capturedFirst and capturedSecond are the two values that
 * branch reads, and their order matters because each branch casts them to different types.
 */
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : ArityLambda(1), Function1<Any?, Any?> {

    /**
     * Case 18 removes the captured waiter from the list's pending entries and ignores arg. It
     * holds the list's own lock while doing so, so the removal cannot interleave with other code
     * that mutates pending under the same lock. Removing a waiter that is no longer present leaves
     * the list unchanged.
     */
    private fun removeCallback(arg: Any?): Any? {
        val waiters = capturedFirst as WaiterList
        val lock = waiters.lock
        val waiter = capturedSecond as Waiter
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            (waiters.pending as ArrayList<Any?>).remove(waiter)
        }
        return Unit
    }

    /**
     * Case 19 takes arg as the error that ended the runner, or null. It sets closeCause and moves
     * the state flow to ShutDown, and both writes happen inside stateLock.
     */
    private fun shutDown(arg: Any?): Any? {
        val error = arg as Throwable?
        val runner = capturedFirst as ComposeRunner
        val lock = runner.stateLock

        synchronized(lock) {
            // The captured cause is kept as closeCause, and the incoming error is attached to it
            // as suppressed unless that error is a CancellationException. For example, a captured
            // IOException plus an incoming CancellationException gives an IOException with nothing
            // suppressed. With no captured cause, closeCause becomes null even when arg carries an
            // error.
            var cause = capturedSecond as Throwable?
            var suppressed = error
            if (cause != null) {
                if (suppressed != null) {
                    if (suppressed is CancellationException) suppressed = null
                    if (suppressed != null) {
                        ThrowableHelpers.addSuppressed(cause, suppressed)
                    }
                }
            } else {
                cause = null
            }

            // The cause is written before the state changes to ShutDown, inside the same lock.
            runner.closeCause = cause
            val stateFlow = runner.stateFlow
            stateFlow.updateState(null, RunnerState.ShutDown)
        }
        return Unit
    }

    /**
     * Case 21 resolves a typeface for the captured request, and arg is the callback handed to any
     * fallback loader. For Unresolved families it picks a resource font by weight and style, takes
     * it from the cache or loads it, and wraps the result. Every other family is handled by the
     * block after this branch.
     */
    private fun loadFont(arg1: Any?): Any? {
        val onAsyncResult = arg1 as Function1<*, *>

        val resolver = capturedFirst as FontResolver
        val asyncLoader = resolver.asyncLoader
        val request = capturedSecond as FontRequestHolder
        val platformLoader = resolver.platformLoader
        val defaultFactory = resolver.defaultFactory

        val family = request.family
        // Stays null only when the family is not Unresolved, because the Unresolved branch assigns
        // it on both of its exits.
        var result: Any?
        if (family !is Unresolved) {
            result = null
        } else {
            val fonts = family.fonts
            val weight = request.weight
            val style = request.style

            // The first pass keeps fonts that match both the requested weight and the requested
            // style exactly.
            var matched = ArrayList<Any?>(fonts.size)
            for (i in 0 until fonts.size) {
                val font = fonts[i]
                if ((font as ResourceFont).weight == weight && font.style == style) {
                    matched.add(font)
                }
            }

            // With no exact match, the search narrows to fonts of the requested style, or to all
            // fonts if none shares that style. It then picks one weight by closeness, and which
            // direction wins depends on where the requested weight sits against the two
            // thresholds.
            if (matched.isEmpty()) {
                val styleMatched = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if ((font as ResourceFont).style == style) {
                        styleMatched.add(font)
                    }
                }
                val candidates: List<*> = if (!styleMatched.isEmpty()) styleMatched else fonts
                val compareToLower = weight.compareTo(FontWeight.LowerThreshold)
                val requested = weight.value

                // Light weights look for the closest lighter font first.
                if (compareToLower < 0) {
                    // Each search loop tracks two weights: below is the heaviest weight lighter
                    // than the request, and above is the lightest weight not lighter than it. In
                    // the else part value is already at least the requested weight, so the inner
                    // <= test holds only on an exact match, which sets both and stops the loop.
                    var below: FontWeight? = null
                    var above: FontWeight? = null
                    for (i in 0 until candidates.size) {
                        val candidate = (candidates[i] as ResourceFont).weight
                        val value = candidate.value
                        if (value.compareTo(requested) < 0) {
                            if (below == null || value.compareTo(below.value) > 0) {
                                below = candidate
                            }
                        } else {
                            if (value.compareTo(requested) <= 0) {
                                below = candidate
                                above = below
                                break
                            }
                            if (above == null || value.compareTo(above.value) < 0) {
                                above = candidate
                            }
                        }
                    }
                    // Light requests prefer the closest lighter weight and use the closest heavier
                    // one only when nothing is lighter. For example, a request of 300 against
                    // candidates 200 and 500 picks 200, and against 400 and 500 it picks 400.
                    if (below == null) {
                        below = above
                    }
                    // Every candidate with the chosen weight is kept, so matched can hold several
                    // fonts, and only matched[0] is used later. When candidates is empty, nothing
                    // is added and matched stays empty.
                    matched = ArrayList(candidates.size)
                    for (i in 0 until candidates.size) {
                        val font = candidates[i]
                        if ((font as ResourceFont).weight == below) {
                            matched.add(font)
                        }
                    }
                } else {
                    val upper = FontWeight.UpperThreshold
                    // Heavy weights look for the closest heavier font first.
                    if (weight.compareTo(upper) > 0) {
                        var below: FontWeight? = null
                        var above: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as ResourceFont).weight
                            val value = candidate.value
                            if (value.compareTo(requested) < 0) {
                                if (below == null || value.compareTo(below.value) > 0) {
                                    below = candidate
                                }
                            } else {
                                if (value.compareTo(requested) <= 0) {
                                    below = candidate
                                    above = below
                                    break
                                }
                                if (above == null || value.compareTo(above.value) < 0) {
                                    above = candidate
                                }
                            }
                        }
                        // above wins whenever it is set. Otherwise below keeps the closest lighter
                        // weight, or stays null if there were no candidates.
                        if (above != null) {
                            below = above
                        }
                        matched = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as ResourceFont).weight == below) {
                                matched.add(font)
                            }
                        }
                    } else {
                        // In-between weights search up to the upper threshold, then from it upwards.
                        var below: FontWeight? = null
                        var above: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as ResourceFont).weight
                            // Candidates heavier than UpperThreshold are skipped in this first
                            // search.
                            if (candidate.value.compareTo(upper.value) <= 0) {
                                val value = candidate.value
                                if (value.compareTo(requested) < 0) {
                                    if (below == null || value.compareTo(below.value) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    if (value.compareTo(requested) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value.compareTo(above.value) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                        }
                        // The nearest weight that is not lighter, up to the threshold, is
                        // preferred. Without one, the nearest lighter weight is used.
                        if (above != null) {
                            below = above
                        }
                        matched = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as ResourceFont).weight == below) {
                                matched.add(font)
                            }
                        }
                        // This point is reached only when no candidate weighs at most
                        // UpperThreshold. Here the request is at most that threshold and every
                        // remaining candidate is at or above it, so none counts as lighter. The
                        // search therefore settles on the lightest candidate from the threshold
                        // upward.
                        if (matched.isEmpty()) {
                            val lowerBound = FontWeight.UpperThreshold
                            var belowFromBound: FontWeight? = null
                            var aboveFromBound: FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as ResourceFont).weight
                                if (lowerBound == null || candidate.value.compareTo(lowerBound.value) >= 0) {
                                    val value = candidate.value
                                    if (value.compareTo(requested) < 0) {
                                        if (belowFromBound == null || value.compareTo(belowFromBound.value) > 0) {
                                            belowFromBound = candidate
                                        }
                                    } else {
                                        if (value.compareTo(requested) <= 0) {
                                            belowFromBound = candidate
                                            aboveFromBound = belowFromBound
                                            break
                                        }
                                        if (aboveFromBound == null || value.compareTo(aboveFromBound.value) < 0) {
                                            aboveFromBound = candidate
                                        }
                                    }
                                }
                            }
                            if (aboveFromBound != null) {
                                belowFromBound = aboveFromBound
                            }
                            matched = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as ResourceFont).weight == belowFromBound) {
                                    matched.add(font)
                                }
                            }
                        }
                    }
                }
            }

            // With a match, only the first matched font is loaded. Without one, the request goes
            // straight to defaultFactory.
            val cacheStore = asyncLoader.cache
            val pair: Pair<Any?, Any?>
            if (matched.size > 0) {
                val font = matched[0] as ResourceFont
                val lock = cacheStore.lock as LockObject
                // Under the cache lock, the key is looked up in resultCache first and then in
                // permanentCache. Any loading after a miss happens outside the lock.
                val cached = synchronized(lock) {
                    val key = FontCacheKey(font)
                    var entry = (cacheStore.resultCache as d2_2).h(key) as CachedEntry?
                    if (entry == null) {
                        entry = (cacheStore.permanentCache as LookupMap).get(key) as CachedEntry?
                    }
                    entry
                }
                val typeface: Any? = if (cached != null) {
                    cached.value
                } else {
                    // On a miss, the font is read from resources through the platform loader's
                    // context, and on API 26 and above its variation settings are applied. Any
                    // Exception during this replaces the value with defaultFactory's result for
                    // the request.
                    val loadedTypeface: Any? = try {
                        val context = platformLoader.context
                        if (font is ResourceFont) {
                            val resourceTypeface = FontResources.getFont(context, font.resId)
                            val settings = font.variationSettings
                            if (Build.VERSION.SDK_INT >= 26) {
                                FontVariations.apply(resourceTypeface, settings, context)
                            } else {
                                resourceTypeface
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        defaultFactory.invoke(request)
                    }
                    // The loaded value, which may be null, is passed to the cache store before it
                    // is used.
                    FontCacheStore.store(cacheStore, font, platformLoader, loadedTypeface)
                    loadedTypeface
                }
                // A null typeface, whether cached or freshly loaded, falls back to defaultFactory.
                // The result then goes through FontSynthesisHelper with the request's synthesis
                // setting, the chosen font and the requested weight and style.
                val loaded = if (typeface == null) defaultFactory.invoke(request) else typeface
                val synthesized = FontSynthesisHelper.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                pair = Pair(null, synthesized)
            } else {
                val loaded = defaultFactory.invoke(request)
                pair = Pair(null, loaded)
            }

            // The first element of the pair is the fallback font list, and the second is the
            // typeface loaded so far.
            val fallbackFonts = pair.first as List<*>?
            val loadedResult = pair.second
            // With no fallback list, the loaded typeface is returned directly as a FontSuccess.
            if (fallbackFonts == null) {
                result = FontSuccess(loadedResult, true)
            } else {
                val store = asyncLoader.cache
                // The fallback callback gets the fallback list, the loaded result, the request,
                // the cache, arg and the platform loader. It is launched in the loader's scope
                // with StartMode.UNDISPATCHED, and a FontLoading that wraps the same callback is
                // returned immediately.
                val fallbackCallback = FontFallbackCallback(
                    fallbackFonts,
                    loadedResult,
                    request,
                    store,
                    onAsyncResult,
                    platformLoader
                )
                Coroutines.launch(
                    asyncLoader.scope,
                    null,
                    StartMode.UNDISPATCHED,
                    SuspendBlock(fallbackCallback, null, 10),
                    1
                )
                result = FontLoading(fallbackCallback)
            }
        }

        // Default or null families get factory.createDefault, and GenericFamily gets
        // factory.createNamed. Any other family ends in IllegalStateException, so this path never
        // returns null.
        if (result == null) {
            val fallbackHolder = (capturedFirst as FontResolver).fallbackHolder
            val fallbackRequest = capturedSecond as FontRequestHolder
            val factory = fallbackHolder.value as TypefaceFactory
            val fallbackFamily = fallbackRequest.family
            val fallbackStyle = fallbackRequest.style
            val fallbackWeight = fallbackRequest.weight
            val success: FontSuccess? = if (fallbackFamily == null || fallbackFamily is Default) {
                FontSuccess(factory.createDefault(fallbackStyle, fallbackWeight), true)
            } else if (fallbackFamily is GenericFamily) {
                FontSuccess(factory.createNamed(fallbackFamily, fallbackWeight, fallbackStyle), true)
            } else {
                null
            }
            if (success == null) {
                throw IllegalStateException("Could not load font")
            }
            result = success
        }
        return result
    }

    /**
     * Case 22 stores the outcome of a font load for the captured request. Under the captured lock,
     * cacheable results are passed with the request to l, and other results call m with the
     * request only.
     */
    private fun onFontResult(result: Any?): Any? {
        val fontResult = result as FontResult
        val disposable = capturedFirst as DisposableRef
        val lock = disposable.lock as LockObject
        val request = capturedSecond as FontRequestHolder

        // The isCacheable check and the cache call run inside one lock, so other holders of that
        // lock see either both or neither.
        synchronized(lock) {
            if (fontResult.isCacheable()) {
                (disposable.cache as d2_2).l(request, fontResult)
            } else {
                (disposable.cache as d2_2).m(request)
            }
        }

        return Unit
    }

    /**
     * Runs the branch chosen by caseId. Branches that produce a value return it, and the rest
     * return Unit. Any caseId outside 0 to 28 falls into the final else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            // Case 0 places the captured placeable at the origin, passing the float read from
            // layerState at the moment of placement as the last argument.
            0 -> {
                val scope = arg as PlacementContext
                val placeable = capturedFirst as Placeable
                val state = capturedSecond as PairState
                scope.place(placeable, 0, 0, state.layerState.floatValue())
                Unit
            }

            // Case 1 acts only on ON_RESUME and ignores every other lifecycle event. It copies the
            // manager's current flags into the tracker's states before adding each listener, so
            // the states start correct even if no change event follows. A null touch exploration
            // listener is skipped, and the API 33 listener is used only on SDK 33 and above and
            // only when it is present.
            1 -> {
                if (arg as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val tracker = capturedFirst as AccessibilityStateTracker
                    val manager = capturedSecond as AccessibilityManager
                    val enabled = manager.isEnabled
                    tracker.enabledState.value = enabled
                    manager.addAccessibilityStateChangeListener(tracker)
                    val touchListener = tracker.touchExplorationListener
                    if (touchListener != null) {
                        val touchExplorationEnabled = manager.isTouchExplorationEnabled
                        touchListener.enabledState.value = touchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        val api33Listener = tracker.api33Listener
                        if (api33Listener != null) {
                            val api33State = AccessibilityStateTracker.readApi33State(manager)
                            api33Listener.enabledState.value = api33State
                            Api33Listeners.register(manager, api33Listener)
                        }
                    }
                }
                Unit
            }

            // Case 2 reads the color from the ColorSource each time it draws, so a color change
            // shows on the next draw without rebuilding the outline.
            2 -> {
                val drawScope = arg as DrawScope
                val outline = capturedFirst as ColorUtils
                val color = (capturedSecond as ColorSource).currentColor()
                ColorUtils.drawOutline(drawScope, outline, color, 0.0f, 60)
                Unit
            }

            // Case 3 rebuilds the outline from the current draw size and layout direction every
            // time it runs. It then registers a case 2 instance carrying that outline and the same
            // color source as the behind-content draw, and returns whatever drawBehind returns.
            3 -> {
                val block = arg as EventPayload
                val outline = (capturedFirst as ItemBackground).createOutline(
                    block.params.drawSize(),
                    block.params.layoutDirection,
                    block
                )
                block.drawBehind(SwitchLambda(2, outline, capturedSecond as ColorSource))
            }

            // Cases 4 and 5 both look up the item at the given index in the captured list and pass
            // it to the router. An index outside the list throws IndexOutOfBoundsException.
            4 -> {
                val index = (arg as Number).toInt()
                val handler = capturedFirst as SafeActionRouter
                val item = (capturedSecond as ArrayList<*>)[index]
                handler.invoke(item)
            }

            5 -> {
                val index = (arg as Number).toInt()
                val handler = capturedFirst as SafeActionRouter
                handler.invoke((capturedSecond as ArrayList<*>)[index])
            }

            // Case 6 adds the entry, marks the holder active, and returns DisposeAction tag 0 with
            // the same holder and entry.
            6 -> {
                val holder = capturedFirst as VisibilityHolder
                val entry = capturedSecond as VisibilityEntry
                holder.entries.add(entry)
                holder.activeState.value = true
                DisposeAction(0, holder, entry)
            }

            // Case 7 launches AnimateJob for the host in the captured scope and returns
            // SimpleDisposer(0) without waiting for the job.
            7 -> {
                val scope = capturedFirst as CoroutineScope
                val host = capturedSecond as TransitionHost
                Coroutines.launch(
                    scope,
                    null,
                    StartMode.UNDISPATCHED,
                    AnimateJob(host, null),
                    1
                )
                SimpleDisposer(0)
            }

            // Cases 8 to 10 each return a DisposeAction with a distinct tag, 1 to 3, carrying the
            // same host and item. Cases 8 and 10 add the item to the host first, while case 9 adds
            // nothing.
            8 -> {
                val host = capturedFirst as TransitionHost
                val child = capturedSecond as TransitionHost
                host.childHosts.add(child)
                DisposeAction(1, host, child)
            }

            9 -> {
                val host = capturedFirst as TransitionHost
                val entry = capturedSecond as DelayedEntry
                DisposeAction(2, host, entry)
            }

            10 -> {
                val host = capturedFirst as TransitionHost
                val entry = capturedSecond as AnimationEntry
                host.animations.add(entry)
                DisposeAction(3, host, entry)
            }

            // Cases 11, 13 and 24 pass both the index and the element at that index to the
            // captured lambda. An index outside the list throws IndexOutOfBoundsException.
            11 -> {
                val idx = (arg as Number).toInt()
                val previewLambda = capturedFirst as PreviewLambda
                val element = (capturedSecond as List<*>)[idx]
                previewLambda.invoke(idx, element)
            }

            // Case 12 turns pointer movement into a scale. For example, a movement of length 100
            // gives 100 × 0.004 + 1 = 1.4, a length of 300 gives 2.2 which is clamped to 2, and a
            // length of 0 gives 1. The event carries the id of the captured ItemList, not the
            // argument's id, and the change is consumed only after forwarding.
            12 -> {
                val change = arg as ItemList
                val forwarder = capturedFirst as EventForwarder
                // Maps the pointer movement to a scale factor between 0.1 and 2.
                val clampedScale = (Offset.length(PointerChanges.positionDelta(change, false)) * 0.004f + 1.0f)
                    .coerceIn(0.1f, 2.0f)
                forwarder.invoke(ScaleEvent((capturedSecond as ItemList).id, clampedScale))
                change.consume()
                Unit
            }

            13 -> {
                val idx = (arg as Number).toInt()
                val screen = capturedFirst as ComposableScreenLambda
                val second = capturedSecond as List<*>
                val element = second[idx]
                screen.invoke(idx, element)
            }

            // Cases 14 and 15 draw the content first and then the path over it with the captured
            // brush. Case 14 takes the path from a PathOutline, and case 15 uses a GraphicsPath
            // directly.
            14 -> {
                val drawArg = arg as ContentDrawingScope
                drawArg.drawContent()
                DrawHelpers.drawPath(drawArg, (capturedFirst as PathOutline).path, capturedSecond as BrushValue, 0.0f, null, 60)
                Unit
            }

            15 -> {
                val drawArg = arg as ContentDrawingScope
                drawArg.drawContent()
                DrawHelpers.drawPath(drawArg, capturedFirst as GraphicsPath, capturedSecond as BrushValue, 0.0f, null, 60)
                Unit
            }

            // Case 16 removes the captured pending event from the channel and ignores arg.
            16 -> {
                val channel = capturedFirst as EventChannel
                val target = capturedSecond as PendingEvent
                channel.remove(target)
                Unit
            }

            // Case 17 removes the holder and, once no awaiters remain, resets pendingFlag to 0.
            // Both steps run in one lock, so an add made under that lock cannot land between the
            // removal and the emptiness check.
            17 -> {
                val disposable = capturedFirst as DisposableHolder
                val lock = disposable.lock
                val holder = capturedSecond as ScopeHolder
                synchronized(lock) {
                    disposable.awaiters.remove(holder)
                    if (disposable.awaiters.isEmpty()) {
                        disposable.pendingFlag.set(0)
                    }
                }
                Unit
            }

            18 -> removeCallback(arg)
            19 -> shutDown(arg)
            20 -> {
                val scheduler = capturedFirst as ScopeHolder2
                scheduler.record(arg)
                // Case 20 always records arg with the scheduler. The optional set also receives
                // arg only when it is present.
                val valueSet = capturedSecond as ObjectSet?
                if (valueSet != null) {
                    valueSet.add(arg)
                }
                Unit
            }

            21 -> loadFont(arg)
            22 -> onFontResult(arg)
            // Case 23 handles a WorkerStoppedException by storing its a value in stopReason, but
            // only while stopReason still equals -256, so the first recorded reason is kept. The
            // captured future is then cancelled with false for any error, including null.
            23 -> {
                val error = arg as Throwable?
                if (error is WorkerStoppedException) {
                    val run = capturedFirst as WorkerRun
                    val stopReason = error.a
                    run.stopReason.compareAndSet(-256, stopReason)
                }
                (capturedSecond as ResultFuture).cancel(false)
                Unit
            }

            24 -> {
                val index = (arg as Number).toInt()
                val screen = capturedFirst as ComposableScreenLambda
                screen.invoke(index, (capturedSecond as ArrayList<*>)[index])
            }

            25 -> {
                // Case 25 reads the packed offset before invoking the captured callback, then
                // opens the menu state with a StateEmpty that holds that offset.
                val offset = (arg as Offset).packedValue
                (capturedFirst as Function0<*>).invoke()
                val contextMenuState = capturedSecond as ContextMenuState
                val openState = StateEmpty(offset)
                contextMenuState.status.value = openState
                Unit
            }

            // Case 26 reads the tracker from the holder at call time, so it uses whatever value
            // the holder has then rather than the value present when this lambda was created.
            26 -> {
                val tracker = (capturedFirst as ValueHolder).value as ChangeTracker
                tracker.remove(capturedSecond as GestureEntry)
                Unit
            }

            27 -> {
                val delta = arg as DragDelta
                val callback = capturedFirst as DeltaCallback
                val settings = capturedSecond as DragSettings

                val packed = delta.packedOffset
                // Case 27 negates both components when reverseDirection is set. Multiplying by
                // 1.0f leaves the offset unchanged.
                val scaled = if (settings.reverseDirection) {
                    Offset.times(packed, -1.0f)
                } else {
                    Offset.times(packed, 1.0f)
                }

                // The orientation picks one component: Vertical takes y, and any other orientation
                // takes x.
                val axis = settings.orientation
                val noOpScope = ScrollDefaults.noOpScope
                // The packed offset keeps x in the high 32 bits and y in the low 32 bits.
                val axisDelta = Float.fromBits(
                    (if (axis == DragAxis.Vertical) 0xffffffffL and scaled else scaled shr 32).toInt()
                )

                // Kind 0 scales the delta through the slider model, writes it to the owner's
                // offsetState and resets extraOffsetState to 0. Every other kind passes the raw
                // axis delta to the DraggableTarget.
                when (callback.kind) {
                    0 -> {
                        val model = callback.target as SliderModel
                        val ref = model.ref
                        val adjusted = model.scaleDelta(axisDelta)
                        val owner = ref.owner
                        owner.offsetState.updateValue(adjusted)
                        owner.extraOffsetState.updateValue(0.0f)
                    }

                    else -> (callback.target as DraggableTarget).onDelta(axisDelta)
                }

                Unit
            }

            // Case 28 dispatches with 1 and a copy of the packed offset. Only the last argument of
            // the copy differs between orientations: 1 for Horizontal and 2 otherwise.
            28 -> {
                val delta = arg as DragDelta
                val dispatcher = capturedFirst as DeltaDispatcher
                val config = capturedSecond as DragConfig
                val packed = delta.packedOffset
                dispatcher.dispatchDelta(
                    1,
                    if (config.orientation == DragAxis.Horizontal) {
                        Offset.copy(packed, 0.0f, 0.0f, 1)
                    } else {
                        Offset.copy(packed, 0.0f, 0.0f, 2)
                    }
                )
                Unit
            }

            else -> {
                (arg as Number).toLong()
                // The fallback case takes the accumulated pendingDelta and zeroes it before
                // invoking the captured callback with the sum. Any delta added while the callback
                // runs is therefore kept for the next call.
                val state = capturedFirst as FlingAccumulator
                val sum = state.pendingDelta
                state.pendingDelta = 0.0f
                @Suppress("UNCHECKED_CAST")
                (capturedSecond as Function1<Any?, Any?>).invoke(sum)
                Unit
            }
        }
    }
}
