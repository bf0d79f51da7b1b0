package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.mediator.entity.BottomSheetContent
import com.garmetor.common.feature.finances.ui.transaction.details.TransactionDetailsScreen
import com.garmetor.common.feature.finances.ui.transfer.result.TransferResultScreen
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import kotlin.reflect.typeOf

private const val SUCCESS_DEPOSIT_EVENT_NAME = "af_deposit_success"

// Shows the content requested by the mediator; renders nothing while it is not visible.
@Composable
private fun BottomSheet(mediator: BottomSheetMediator) {
    // Any state other than Visible draws nothing, so removing the sheet depends on the mediator
    // leaving that state.
    when (val state = mediator.state.value) {
        is BottomSheetMediator.State.Visible -> {
            when (val content = state.content) {
                is BottomSheetContent.TransactionDetails -> {
                    // Each screen gets mediator.hide() as its second argument, so dismissing
                    // either screen goes back through the mediator.
                    TransactionDetailsScreen(
                        content.transaction,
                        { mediator.hide() },
                    )
                }

                is BottomSheetContent.TransferResult -> {
                    TransferResultScreen(
                        content.result,
                        { mediator.hide() },
                    )
                }
            }
        }

        else -> Unit
    }
}

@Composable
fun FinancesFlow(
    component: FinancesFlowComponent,
    state: FinancesFlowState = FinancesFlowState.Root
): FinancesFlowResult? {
    val viewModelStore = LocalViewModelStore.current
    val viewEventsHostMediator = LocalViewEventsHostMediator.current
    val scope = remember(component) { component.coroutineScope() }
    val source = LocalFlowEventSource.current
    val coordinator =
        remember(component) {
            // view models of the flow must be registered before its coordinator is created
            runBlocking {
                viewModelStore.register(
                    component.flowKey,
                    component.flowViewModelProviders()
                )
            }
            component.coordinatorFactory().create(state)
        }

    // The coordinator was created with the first state. Later state arguments are pushed in here,
    // including a redundant push of the initial one.
    LaunchedEffect(state) { coordinator.updateState { state } }

    val flowScope =
        remember {
            object : FlowScope {
                override val component: FlowComponent = component

                @Composable
                override fun <T> rememberComponent(factory: (FlowComponent) -> T): T =
                    remember { factory(component) }

                override fun sendViewEvent(event: ViewEvent) {
                    viewEventsHostMediator.sendViewEvent(event)
                }

                override suspend fun <T> ScreenFlowScope.finish(result: T): Nothing {
                    // The Nothing return type plus the throw means the calling screen coroutine
                    // never resumes after finish. The dismiss event is emitted without suspending,
                    // before unwinding starts.
                    coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<FinancesFlowResult>()))
                    throw LinearFlowFinishException
                }
            }
        }

    DisposableEffect(coordinator, source) {
        // Coordinator events are forwarded to the enclosing event source only while this effect is
        // active. A new coordinator or source restarts the forwarding.
        val job = scope.launch { coordinator.events.collect { source.send(it) } }
        onDispose {
            job.cancel()
            // This pairs with the registration made when the coordinator is created, so the flow's
            // view models live exactly as long as this effect.
            viewModelStore.unregister(component.flowKey)
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        val flowState by coordinator.state.collectAsState()
        val showBottomBar by remember { derivedStateOf { component.isBottomBarVisible() } }
        BottomBarStateRestoreEffect(showBottomBar)

        val screens = flowState.toScreenFlowState(LocalUserMode.current)
        val onScreenResult: suspend (ScreenResult) -> Unit = { result ->
            component.screenResultHandler().onResult(result)
        }
        val engine = LocalFlowEngine.current
        val eventSource = LocalFlowEventSource.current
        val linearFlowEngineStore = LocalLinearFlowEngineStore.current
        val flowKey = flowScope.component.flowKey
        val collector =
            remember {
                NavigationEventCollector().also { collector ->
                    // the root engine has no parent to hand the flow's result to
                    if (engine !is RootFlowEngine) {
                        collector.handlers.add(
                            DismissHandler(typeOf<FinancesFlowResult>(), { result -> engine.onResult(result) }, flowKey)
                        )
                    }
                }
            }
        val screenScope = flowScope.rememberComponent { it.coroutineScope() }

        DisposableEffect(collector, eventSource) {
            // While registered, the collector lets FlowDismiss events of this flow reach the
            // parent engine's onResult.
            eventSource.addCollector(collector)
            onDispose { eventSource.removeCollector(collector) }
        }

        val linearFlowEngine =
            remember(flowState) {
                LinearFlowEngine(
                    parent = engine,
                    screens = screens,
                    scope = screenScope,
                    onResult = { result -> onScreenResult(result) }
                )
            }

        DisposableEffect(linearFlowEngineStore, linearFlowEngine) {
            // The store holds one engine per flow key. Replacing the engine disposes the old entry
            // first, then stores the new one under the same key.
            linearFlowEngineStore.put(flowScope.component.flowKey, linearFlowEngine)
            onDispose { linearFlowEngineStore.remove(flowScope.component.flowKey) }
        }

        val saveableStateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(LocalFlowEngine provides linearFlowEngine) {
            linearFlowEngine.Content(saveableStateHolder)
        }

        BottomSheet(remember { component.bottomSheetMediator() })
    }

    // This always returns null. A FinancesFlowResult reaches the parent only through the
    // FlowDismiss event and the DismissHandler registered below.
    return null
}
