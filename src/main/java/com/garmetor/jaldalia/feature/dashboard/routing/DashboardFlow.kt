package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import com.garmetor.jaldalia.feature.dashboard.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.analytics.InstrumentAnalyticsScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsResult
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartResult
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.OpenTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesScreen
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent

/**
 * Hosts the dashboard and the instrument screens reached from it as one linear ScreenFlow bound to
 * the given component.
 */
@Composable
public fun DashboardFlow(
    component: DashboardFlowComponent,
    state: DashboardFlowState = DashboardFlowState.Main,
): DashboardFlowResult? {
    val flowComponent: FlowComponent<*, *> = component
    val viewModels = LocalViewModelStore.current
    val mediator = LocalViewEventsHostMediator.current
    // Keyed on component, so a new component gets a new scope and coordinator, while a new state
    // alone reuses both.
    val scope = remember(component) { component.coroutineScope() }
    val eventSource = LocalFlowEventSource.current
    val coordinator = remember(component) {
        // View models of the flow must be registered before the coordinator is created
        runBlocking {
            viewModels.register(flowComponent.getFlowKey(), flowComponent.flowViewModelProviders())
        }
        // The coordinator starts from the first state only. Later changes reach it through the
        // LaunchedEffect below.
        component.coordinatorFactory().create(state)
    }

    // Re-runs only when state changes, replacing the coordinator's state in place instead of
    // recreating it.
    LaunchedEffect(state) {
        coordinator.updateState { state }
    }

    // If the coordinator or event source changes, the old forwarding job is cancelled before a new
    // one starts.
    DisposableEffect(key1 = coordinator, key2 = eventSource) {
        val job = scope.launch {
            coordinator.events.collect { event -> eventSource.emit(event) }
        }
        onDispose {
            job.cancel()
            // This must use the same flow key that register was given, or the view models stay in
            // the store.
            viewModels.unregister(component.getFlowKey())
        }
    }

    val flowScope = remember {
        object : FlowScope<*, *, *> {
            override val component: FlowComponent<*, *> = flowComponent

            @Composable
            override fun <T> rememberComponent(factory: (FlowComponent<*, *>) -> T): T =
                remember { factory(flowComponent) }

            /**
             * Returns Nothing: after emitting the dismiss event it always throws, so no code after
             * a finish call runs.
             */
            override suspend fun ScreenFlowScope.finish(result: Any?): Nothing {
                coordinator.events.tryEmit(
                    NavigationEvent.FlowDismiss(result, typeOf<DashboardFlowResult>())
                )
                // Throwing unwinds the suspended flow body, so no later push runs once the result
                // has been sent.
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) = mediator.sendViewEvent(event)
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        // Reading the coordinator state keeps this content subscribed to its updates
        val currentState = coordinator.state.collectAsState().value as DashboardFlowState

        flowScope.ScreenFlow<DashboardFlowResult>(state.toScreenFlowState()) {
            val result: DashboardResult = push { DashboardMainScreen() }
            // Any other dashboard result ends the flow body without pushing another screen.
            if (result is DashboardResult.InstrumentDetails) {
                instrumentDetails(result.symbol)
            }
        }
    }
    return null
}

/**
 * Each push suspends until its screen returns a result, so the screens in a branch show one after
 * another.
 */
private suspend fun ScreenFlowScope.instrumentDetails(symbol: String): Unit =
    when (val res: InstrumentDetailsResult = push { InstrumentDetailsScreen(symbol) }) {
        is InstrumentDetailsResult.Analytics -> {
            push { InstrumentAnalyticsScreen(symbol) }
        }
        is InstrumentDetailsResult.Chart -> {
            when (val chart: FullscreenChartResult = push { FullscreenChartScreen(symbol) }) {
                is FullscreenChartResult.ChangeTrade -> {
                    push { ChangeTradeScreen(chart.trade, ViewState.Tab.Change) }
                    push { CloseTradeScreen(chart.trade) }
                    // 3 matches the screens pushed after instrument details in this branch: chart,
                    // change trade and close trade.
                    navigateUp(3)
                }
                is FullscreenChartResult.CloseTrade -> {
                    push { CloseTradeScreen(chart.trade) }
                    // 2 matches the chart and close trade screens pushed in this branch.
                    navigateUp(2)
                }
                is FullscreenChartResult.TradeDetails -> {
                    push { ChangeTradeScreen(chart.trade, ViewState.Tab.Information) }
                    push { CloseTradeScreen(chart.trade) }
                    navigateUp(3)
                }
            }
        }
        is InstrumentDetailsResult.OpenTrade -> {
            push { OpenTradeScreen(symbol, res.direction) }
        }
        is InstrumentDetailsResult.ChangeTrade -> {
            push { ChangeTradeScreen(res.trade, ViewState.Tab.Change) }
            push { CloseTradeScreen(res.trade) }
            // Unlike the chart branches, this goes back by the result rather than by a screen
            // count.
            popTo(res)
        }
        is InstrumentDetailsResult.CloseTrade -> {
            push { CloseTradeScreen(res.trade) }
            popTo(res)
        }
        is InstrumentDetailsResult.TradeDetails -> {
            push { ChangeTradeScreen(res.trade, ViewState.Tab.Information) }
            push { CloseTradeScreen(res.trade) }
            popTo(res)
        }
        is InstrumentDetailsResult.CLoseAllTrades -> {
            push { CloseAllTradesScreen(res.trades) }
            navigateBack()
        }
        is InstrumentDetailsResult.CancelAllPendingOrders -> {
            push { CancelAllPendingTradesScreen(res.orders) }
            navigateBack()
        }
    }
