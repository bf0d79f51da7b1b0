/*
 * A flow collector whose behaviour depends on mode, with four untyped holders that each branch
 * casts to the types it needs. Mode 0 counts read, reset and remove events, then copies whether
 * each count is positive into a UI node, invalidating the node only when a flag flips. Mode 1
 * cancels and joins the previous child job before launching a new one for each value. Mode 2 shows
 * or hides a result for the session according to visibility. Any other mode turns the pager's page
 * into the start time of a month and passes it to a callback.
 */
package app.layout

import app.layout.core.LayoutNodeUtils
import app.trade.flow.ClearAllEvent
import app.trade.flow.PendingEvent
import app.trade.flow.ReadCancelledEvent
import app.trade.flow.ReadEndedEvent
import app.trade.flow.ReadStartedEvent
import app.trade.flow.RemoveItemEvent
import app.trade.flow.ResetEvent
import app.trade.flow.ResetItemEvent
import app.fontscale.CounterRef
import app.fontscale.JobRef
import app.latest.ChildJobDispatcher
import app.latest.ChildJobRunner
import app.session.ResultUtils
import app.feature.screen.SessionHandle
import app.layout3.SettingsSnapshot
import app.common.model.RequestContext
import app.common.model.ResponseCallback
import app.calendar.CalendarHolder
import app.compose.DateCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/**
 * The meaning of holderB to holderE depends on mode, so each holder must be passed in the type its
 * mode's branch casts it to; otherwise the first emit throws ClassCastException.
 */
class CounterStateCollector(
    val holderB: Any,
    val holderC: Any,
    val holderD: Any,
    val holderE: Any,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (mode) {
            0 -> {
                val event = value as PendingEvent
                val readCount = holderB as CounterRef
                val clearCount = holderC as CounterRef
                val removeCount = holderD as CounterRef
                var changed = false
                // Each start increments a counter and each matching end or cancel decrements it,
                // so the counter tracks operations still in flight; for example, two
                // ReadStartedEvent values and then one ReadEndedEvent leave readCount at 1.
                when (event) {
                    is ReadStartedEvent -> readCount.count++
                    is ReadEndedEvent -> readCount.count--
                    is ReadCancelledEvent -> readCount.count--
                    is ResetEvent -> clearCount.count++
                    is ResetItemEvent -> clearCount.count--
                    is ClearAllEvent -> removeCount.count++
                    is RemoveItemEvent -> removeCount.count--
                }
                // A flag is true only for a positive count, so zero or a negative count reads as
                // false.
                val isReading = readCount.count > 0
                val isClearing = clearCount.count > 0
                val isRemoving = removeCount.count > 0

                val ui = holderE as Copying

                if (ui.reading != isReading) {
                    ui.reading = isReading
                    changed = true
                }
                if (ui.clearing != isClearing) {
                    ui.clearing = isClearing
                    changed = true
                }
                if (ui.removing != isRemoving) {
                    ui.removing = isRemoving
                    changed = true
                }

                // Invalidating only when some flag changed avoids a redraw for every event; in the
                // example above reading stays true, so nothing is invalidated.
                if (changed) {
                    LayoutNodeUtils.invalidate(ui)
                }
            }

            1 -> {
                //prev
                val job = holderB as JobRef
                // The old job is cancelled and then joined, so this emit suspends until that job
                // has finished and two children from this collector never run at once.
                if (job.current != null) {
                    val prev = job.current as Job?
                    prev?.cancel(ChildCancelledException())
                    prev?.join()
                }
                //job
                val scope = holderC as CoroutineScope
                val instance = holderD
                val collectBlock = holderE
                // UNDISPATCHED runs the child in the caller's thread up to its first suspension
                // before launch returns; the job is stored so the next value can cancel it.
                job.current = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ChildJobRunner(instance as ChildJobDispatcher, collectBlock as FlowCollector<*>, value, null)
                    )

            }

            2 -> {
                val isVisible = value as Boolean
                val settings = holderD as SettingsSnapshot
                val sessionStateHolder = holderB as SessionHandle
                // Showing needs both a true value and an active session; every other case hides,
                // including a visible value while the session is inactive.
                if (isVisible && sessionStateHolder.isActive()) {
                    ResultUtils.show(
                        category = holderC as RequestContext,
                        sessionStateHolder = sessionStateHolder,
                        isPinModeEnabled = settings.isPinModeEnabled(),
                        action = holderE as ResponseCallback,
                        pinValue = settings.pinValue
                    )
                } else {
                    ResultUtils.hide(sessionStateHolder)
                }
            }

            else -> {
                (value as Number).toInt()
                val state = (holderB as CalendarHolder).state
                // Pages count months from the start of the range; page 14 gives yearOffset 1 and
                // monthOffset 3, so with a range starting at 2000 the callback gets the start of
                // March 2001.
                val yearOffset = state.pager.currentPage() / 12
                val monthOffset = state.pager.currentPage() % 12 + 1
                val onDayClick = holderC as (Long) -> Unit
                val calendarModifier = (holderD as DateCalculator).monthOf((holderE as IntRange).first + yearOffset, monthOffset).startMillis
                onDayClick(calendarModifier)
            }

        }
    }

}
