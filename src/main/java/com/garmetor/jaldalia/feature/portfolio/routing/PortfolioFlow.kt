package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import com.garmetor.jaldalia.feature.portfolio.ui.screen.chart.ChartScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.HistoryResult
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainScreen
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioResult
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllScreen
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent

@Composable
fun PortfolioFlow(
    component: PortfolioFlowComponent,
    state: PortfolioFlowState = PortfolioFlowState.Trades,
) {
    val flowComponent: FlowComponent<*, *> = component
    val store = LocalViewModelStore.current
    val mediator = LocalViewEventsHostMediator.current
    val componentScope = remember(component) { component.coroutineScope() }
    val eventSource = LocalFlowEventSource.current
    val coordinator = remember(component) {
        // The flow's view models are registered before the coordinator is created
        runBlocking {
            store.register(flowComponent.flowKey, component.flowViewModelProviders())
        }
        component.coordinatorFactory().create(state)
    }
    // The coordinator is created with the first state. Later changes to the state argument reach
    // it only through this effect.
    LaunchedEffect(state) { coordinator.updateState { state } }
    DisposableEffect(coordinator, eventSource) {
        val job = componentScope.launch {
            coordinator.events.collect { event -> eventSource.dispatch(event) }
        }
        onDispose {
            job.cancel()
            // Undoes the registration made when the coordinator was created, so the flow's view
            // models leave the store together with the composition.
            store.unregister(flowComponent.flowKey)
        }
    }
    // Built once with no keys, so it keeps the coordinator, mediator and component from the first
    // composition.
    val flowScope = remember {
        object : FlowScope<*, *, *> {
            override val component: FlowComponent<*, *> = flowComponent

            @Composable
            override fun <T> rememberComponent(block: FlowComponent<*, *>.() -> T): T {
                return remember { flowComponent.block() }
            }

            override suspend fun <T> ScreenFlowScope.finish(result: T) {
                // The dismiss event always carries typeOf<Unit>(), whatever T is, which is the
                // same type the DismissHandler below is registered with.
                coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<Unit>()))
                // Throwing stops the flow body here, so no push after finish() runs.
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(viewEvent: ViewEvent) {
                mediator.sendViewEvent(viewEvent)
            }
        }
    }
    CompositionLocalProvider(LocalFlowProvider provides component) {
        val flowState by coordinator.state.collectAsState()
        val flow: suspend CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.() -> Unit =
            remember(flowState) { { portfolioMainScreen() } }
        // An empty list means the engine starts only from the flow body. As a constant key, it
        // also keeps the engine remembered for the life of this composition.
        val initialNodes: List<Nothing> = emptyList()
        val outerFlowEngine = LocalFlowEngine.current
        val screenEventSource = LocalFlowEventSource.current
        val engineStore = LocalLinearFlowEngineStore.current
        val flowKey = flowScope.component.flowKey
        val collector = remember {
            NavigationEventCollector().also { collector ->
                // A nested flow reports its dismissal to the outer engine
                if (outerFlowEngine !is RootFlowEngine) {
                    // At the root there is no outer engine to close, so no handler is added.
                    collector.handlers.add(DismissHandler(typeOf<Unit>(), { outerFlowEngine.dismiss() }, flowKey))
                }
            }
        }
        val screenScope = flowScope.rememberComponent { coroutineScope() }
        DisposableEffect(collector, screenEventSource) {
            screenEventSource.addCollector(collector)
            onDispose { screenEventSource.removeCollector(collector) }
        }
        val flowEngine = remember(initialNodes) {
            LinearFlowEngine(
                parent = outerFlowEngine,
                initialNodes = initialNodes,
                coroutineScope = screenScope,
                flow = { flow(CombinedScreenFlowScope(this, flowScope)) },
            )
        }
        DisposableEffect(engineStore, flowEngine) {
            // Keyed by flowKey, so the engine can be found only while this flow is composed.
            engineStore.put(flowScope.component.flowKey, flowEngine)
            onDispose { engineStore.remove(flowScope.component.flowKey) }
        }
        val saveableStateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(LocalFlowEngine provides flowEngine) {
            flowEngine.Content(saveableStateHolder)
        }
    }
}

private suspend fun CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.portfolioMainScreen() {
    // Each push suspends until its screen produces a result, and that result picks the branch
    // below.
    val result = push(animation = NodeAnimation.Horizontal) {
        PortfolioMainScreen()
    }
    when (result) {
        is PortfolioResult.TradingHistory -> historyFlow(result.accountId)
        is PortfolioResult.Profitability -> profitabilityFlow(result.account)
        is PortfolioResult.ChangeTrade -> {
            // CloseTradeScreen opens only after ChangeTradeScreen returns a result of any value,
            // since that result is not checked.
            push(animation = NodeAnimation.Horizontal) {
                ChangeTradeScreen(trade = result.trade, selectedTab = ViewState.Tab.Change)
            }
            push(animation = NodeAnimation.Horizontal) {
                CloseTradeScreen(trade = result.trade)
            }
        }
        is PortfolioResult.CloseTrade -> push(animation = NodeAnimation.Horizontal) {
            CloseTradeScreen(trade = result.trade)
        }
        is PortfolioResult.CloseAllTrades -> {
            push(animation = NodeAnimation.Horizontal) {
                CloseAllTradesScreen(trades = result.trades)
            }
            // navigateUp() runs whatever the confirmation screen returns.
            navigateUp()
        }
        is PortfolioResult.CloseAllPendingTrades -> {
            push(animation = NodeAnimation.Horizontal) {
                CancelAllPendingTradesScreen(trades = result.trades)
            }
            navigateUp()
        }
        is PortfolioResult.TradeDetails -> {
            // This follows the same path as ChangeTrade, except that the trade screen opens on the
            // Information tab.
            push(animation = NodeAnimation.Horizontal) {
                ChangeTradeScreen(trade = result.trade, selectedTab = ViewState.Tab.Information)
            }
            push(animation = NodeAnimation.Horizontal) {
                CloseTradeScreen(trade = result.trade)
            }
        }
        is PortfolioResult.CopyingConfiguration -> push(animation = NodeAnimation.Horizontal) {
            CopyingConfigurationScreen(traderId = result.traderId)
        }
        is PortfolioResult.StopCopyingAll -> {
            push(animation = NodeAnimation.Horizontal) {
                StopCopyingAllScreen(ids = result.ids)
            }
            navigateUp()
        }
    }
}

private suspend fun CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.historyFlow(accountId: AccountId) {
    // Any other result ends historyFlow without opening another screen.
    when (push(animation = NodeAnimation.Horizontal) { PortfolioHistoryScreen(accountId = accountId) }) {
        // Both follow-up screens are pushed with no check of their own results.
        HistoryResult.Details -> push(animation = NodeAnimation.Horizontal) { PortfolioHistoryDetailsScreen() }

        HistoryResult.Filter -> push(animation = NodeAnimation.Horizontal) {
            PortfolioHistoryFilterScreen(
                accountId = accountId
            )
        }

    }
}

private suspend fun CombinedScreenFlowScope<PortfolioFlowState, Unit, PortfolioFlowComponent>.profitabilityFlow(account: QuateVelAccount) {
    push(animation = NodeAnimation.Horizontal) { PortfolioProfitabilityScreen(account = account) }
    // ChartScreen opens after the profitability screen returns any result.
    push(animation = NodeAnimation.Horizontal) { ChartScreen() }
}
