/*
 * Runs a component's rendering, update observation and event handling as one suspending session,
 * then tears it down; also maps display, category and account enums to string resource ids. The
 * pipeline builds a context from the owner's scope plus its own exception handler and scope
 * element. It launches rendering and observation, waits for a boolean state flow to turn true,
 * then handles collected events until collection ends. The finally block then releases the
 * tracker, canceller, keep-alive job and scope holder, in that order.
 */
package app.util3

import android.content.Context
import app.task.ScopeHolder
import app.task.ScopeHolder2
import app.coroutine.state.Coroutines
import app.coroutine.state.JobKey
import app.ralvovo.model.AccountItem
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.DisplayMode
import app.coroutine2.BoundedChannelFactory
import app.coroutine2.SessionLoader
import app.flow.FlowUtils
import app.rendering.ChannelHolder
import app.session.ComponentCallback
import app.session.ScopeBackedComponent
import app.session.ScopeCanceller
import app.session.ScopeContextElement
import app.session.ScopeOwner
import app.session.ScopedComponent
import com.litefinance.cabinet.R

suspend fun runSuspendingPipeline(
    vm: ScopedComponent,
    listener: Context,
    observe: SessionLoader,
    lazyLoader: ComponentCallback,
    dataSourceHost: ScopeOwner,
) {
    val canceller = ScopeCanceller(vm)
    val jobTracker = Coroutines.launch(vm, null, null) {
        Coroutines.awaitCancellation()
    }
    val factory = BoundedChannelFactory(capacity = 50)
    val cancellerSignal = FlowUtils.MutableStateFlow(false)
    val contextElement = ScopeContextElement(vm, observe, listener)
    val handler = Coroutines.createExceptionHandler()
    // vm must also be a ScopeBackedComponent, or this cast throws ClassCastException.
    val host = (vm as ScopeBackedComponent).scope
    // Tie the new job to the lifetime of the owner's job.
    val completionHandle = host.coroutineContext[JobKey]?.invokeOnCompletion {
        handler.cancel(null)
    }
    val dedicatedContext = host.coroutineContext + handler + contextElement
    val scopeHolder = ScopeHolder2(dedicatedContext)
    val channelProducer = ChannelHolder(factory)
    val jobTracker2 = ScopeHolder(scopeHolder, channelProducer)

    try {
        Coroutines.launch(vm, canceller, null) {
            vm.startRendering(jobTracker2, observe, listener, scopeHolder)
        }
        Coroutines.launch(vm, null, null) {
            vm.observeUpdates(scopeHolder, observe, cancellerSignal, listener, factory, lazyLoader)
        }
        // Wait until the ready signal is raised before receiving events.
        FlowUtils.awaitFirst(cancellerSignal) { it }
        // Suspends while collection runs, and each event goes to handleEvent with the same
        // canceller the rendering launch was given.
        observe.collectEvents(listener) { event ->
            vm.handleEvent(lazyLoader, canceller, event)
        }
    } finally {
        // Release everything set up above, also on failure or cancellation.
        completionHandle?.dispose()
        jobTracker2.release()
        canceller.stop()
        jobTracker.cancel(null)
        scopeHolder.release()
    }
}

/**
 * Exhaustive when over the enum, so a new DisplayMode constant fails to compile until it gets a
 * branch.
 */
fun getPeriodLabelRes(mode: DisplayMode): Int = when (mode) {
    DisplayMode.TODAY -> R.string.today
    DisplayMode.WEEK -> R.string.week
    DisplayMode.MONTH -> R.string.month
    DisplayMode.QUARTER -> R.string.quarter
    DisplayMode.HALF_YEAR -> R.string.halfYear
    DisplayMode.YEAR -> R.string.year
    DisplayMode.ALL_TIME -> R.string.allTime
}

fun getCategoryLabelRes(kind: CategoryKind): Int = when (kind) {
    CategoryKind.DEFAULT -> R.string.byDefault
    CategoryKind.MANAGED_FUNDS -> R.string.managedFunds
    CategoryKind.PROFITABILITY -> R.string.profitability
    CategoryKind.INVESTORS_COUNT -> R.string.traders_sort_investorsCount
    CategoryKind.TRADE_TIMING -> R.string.tradeTiming
    CategoryKind.RISK_LEVEL -> R.string.riskLevel
}

/**
 * MANAGED_FUNDS, PROFITABILITY, TRADE_TIMING and RISK_LEVEL reuse the same strings as the matching
 * CategoryKind labels.
 */
fun getSortLabelRes(item: AccountItem): Int = when (item) {
    AccountItem.FAVORITES -> R.string.favorites
    AccountItem.POPULAR -> R.string.popular
    AccountItem.MANAGED_FUNDS -> R.string.managedFunds
    AccountItem.PROFITABILITY -> R.string.profitability
    AccountItem.TRADE_TIMING -> R.string.tradeTiming
    AccountItem.RISK_LEVEL -> R.string.riskLevel
}
