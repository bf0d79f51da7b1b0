package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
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
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits.CopyingLimitsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.start.StartCopyingScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart.FullscreenChartScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TradersResult
import com.garmetor.jaldalia.feature.traders.ui.screen.list.filter.TradersFilterScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.QuateVelScreen
import kotlin.reflect.typeOf
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent

@Composable
fun TradersFlow(
    component: TradersFlowComponent,
    state: TradersFlowState = TradersFlowState.Default,
): TradersFlowResult? {
    val viewModelStore = LocalViewModelStore.current
    val mediator = LocalViewEventsHostMediator.current
    val coroutineScope = remember(component) { component.coroutineScope() }
    val eventSource = LocalFlowEventSource.current

    val coordinator = remember(component) {
        // flow view models have to be registered before the coordinator is created
        runBlocking {
            viewModelStore.register(component.flowKey, component.flowViewModelProviders())
        }
        // Built once per component; later state changes reach it through updateState instead of
        // recreating it.
        component.coordinatorFactory().create(state)
    }

    LaunchedEffect(state) {
        // update coordinator's state after recomposition
        coordinator.updateState { state }
    }

    DisposableEffect(coordinator, eventSource) {
        // Cancelled and resubscribed whenever the coordinator or event source changes, and
        // cancelled when the flow leaves composition.
        val subscription = eventSource.subscribe(coroutineScope, coordinator, component, viewModelStore)
        onDispose { subscription.cancel() }
    }

    // Remembered without keys, so the scope keeps the component, coordinator and mediator from the
    // first composition.
    val scope = remember {
        object : FlowScope {
            override val component: FlowComponent = component

            @Composable
            override fun <T> rememberComponent(block: FlowComponent.() -> T): T {
                // No key, so the block runs once per call site and the result survives
                // recomposition.
                return remember {
                    component.block()
                }
            }

            /**
             * Emits the dismiss event with the result type, then throws so the screen flow stops
             * here; this is why the function returns Nothing.
             */
            override suspend fun ScreenFlowScope.finish(result: Any?): Nothing {
                coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<TradersFlowResult>()))
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                mediator.sendViewEvent(event)
            }
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        val flowState by coordinator.state.collectAsState()

        // Each branch is its own call site, so switching state drops the previous branch's
        // remembered engine, collector and scope.
        when (val currentState = flowState) {
            is TradersFlowState.Default -> {
                ScreenFlowContent(flowScope = scope) {
                    tradersFlow()
                }
            }

            is TradersFlowState.QuateVel -> {
                ScreenFlowContent(flowScope = scope) {
                    quateVelFlow(currentState)
                }
            }

            is TradersFlowState.MyQuateVel -> {
                ScreenFlowContent(flowScope = scope) {
                    myQuateVelFlow(currentState)
                }
            }

            is TradersFlowState.Settings -> {
                ScreenFlowContent(flowScope = scope) {
                    tradersSettingsFlow()
                }
            }
        }
    }

    return null
}

@Composable
private inline fun ScreenFlowContent(
    flowScope: FlowScope,
    noinline block: suspend ScreenFlowScope.() -> TradersFlowResult,
) {
    val backStack: List<Nothing> = emptyList()
    val parentEngine = LocalFlowEngine.current
    val eventSource = LocalFlowEventSource.current
    val engineStore = LocalLinearFlowEngineStore.current
    val flowKey = flowScope.component.flowKey

    val collector = remember {
        NavigationEventCollector().also { collector ->
            // the root engine has no parent flow to dismiss to
            if (parentEngine !is RootFlowEngine) {
                collector.handlers.add(
                    DismissHandler(typeOf<TradersFlowResult>(), { parentEngine.dismiss() }, flowKey)
                )
            }
        }
    }
    val screenScope = flowScope.rememberComponent { coroutineScope() }

    DisposableEffect(collector, eventSource) {
        eventSource.addCollector(collector)
        onDispose { eventSource.removeCollector(collector) }
    }

    // emptyList() equals any other empty list, so this key never changes and the engine is built
    // once per call site.
    val engine = remember(backStack) {
        LinearFlowEngine(
            parent = parentEngine,
            screens = backStack,
            coroutineScope = screenScope,
            flow = {
                // the flow finishes with the result of its screens
                with(flowScope) { finish(block()) }
            },
        )
    }

    // Unregistered under the same flow key on dispose, so the store holds only engines still in
    // composition.
    DisposableEffect(engineStore, engine) {
        engineStore.put(flowScope.component.flowKey, engine)
        onDispose { engineStore.remove(flowScope.component.flowKey) }
    }

    // One holder per call site, so saved screen state is not shared between state branches.
    val saveableStateHolder = rememberSaveableStateHolder()
    CompositionLocalProvider(LocalFlowEngine provides engine) {
        engine.Content(saveableStateHolder)
    }
}

/**
 * Opens the caller's trader profile, using the primary account unless another is passed, and
 * returns only after the follow-up chosen there has finished.
 */
public suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.myQuateVelScreenFlow(
  account: QuateVelAccount = QuateVelAccount.Primary,
): Unit {
  // Suspends until the profile screen reports which destination the user picked.
  val profileResult = push<ProfileResult>(node = { MyQuateVelScreen(account) },
      animation = NodeAnimation.Horizontal)

  // Exactly one follow-up runs per result, and the profile screen is not pushed again afterwards.
  when (profileResult) {
    is ProfileResult.Copying -> copyingListScreenFlow(profileResult.type)
    is ProfileResult.Settings -> settingsScreenFlow(navigateFromProfile = true)
    is ProfileResult.PartnerDetails -> push<Unit>(node = {
        PartnerDetailsScreen(profileResult.partner, profileResult.referrals)
        }, animation = NodeAnimation.Horizontal)
    is ProfileResult.Statistics -> push<Unit>(node = {
        AllStatisticsScreen(profileResult.tab, ToAllStatisticsNavigateFrom.MyProfile)
        }, animation = NodeAnimation.Horizontal)
  }
}

// Screens of the settings flow: profile settings, my trader profile and finances.

// settings -> profile settings
@Composable
private fun settingsProfileSettingsResult(showBanner: Boolean): SettingsResult =
    ProfileSettingsScreen(
        showBanner = showBanner,
    )

// settings -> my trader profile
@Composable
private fun settingsMyQuateVelResult(): ProfileResult =
    MyQuateVelScreen()

// settings -> finances
@Composable
private fun settingsFinancesResult(scope: CombinedScreenFlowScope): FinancesFlowResult {
    // The finances component is built from the traders flow component, so the finances screens
    // take their dependencies from this flow.
    val component = scope.rememberComponent(::financesFlowComponentOf)

    // This entry point always opens the finances flow on the top-up state, built with its default
    // arguments.
    return FinancesFlow(
        component = component,
        requestInitialState = FinancesFlowState.TopUp(),
    )
}

/**
 * Kept as a named function so it can be passed by reference to rememberComponent.
 */
private fun financesFlowComponentOf(tradersComponent: TradersFlowComponent): FinancesFlowComponent {
    return tradersComponent.financesFlowComponent()
}

fun quateVelScreenFlow(traderId: TraderId, isMyProfile: Boolean) = flow {
    // The profile result picks one follow-up branch, and nothing runs after that branch.
    val result = screen {
        QuateVelScreen(traderId, isMyProfile)
    }

    // Each profile result opens the screen that matches it
    when (result) {
        is ProfileResult.FullscreenChart -> screen {
            FullscreenChartScreen(traderId)
        }

        is ProfileResult.Statistics -> screen {
            AllStatisticsScreen(
                result.tab,
                ToAllStatisticsNavigateFrom.QuateVel(traderId, null)
            )
        }

        is ProfileResult.Copy -> screen {
            StartCopyingScreen(result.trader)
        }

        is ProfileResult.ConfigureCopying -> screen {
            CopyingConfigurationScreen(result.traderId)
        }

        is ProfileResult.OpenTradeDetails -> {
            // The close screen is a second step that follows the change screen. The change
            // screen's result is not read, so the close step does not depend on it.
            screen {
                // Details open on the Information tab. The ChangeTrade branch below leaves the tab
                // at its default.
                ChangeTradeScreen(result.trade, ViewState.Tab.Information, result.group)
            }
            screen {
                CloseTradeScreen(result.trade)
            }
        }

        is ProfileResult.ChangeTrade -> {
            // This is the same two-step sequence as trade details: change, then close, with the
            // change result ignored.
            screen {
                ChangeTradeScreen(result.trade, group = result.group)
            }
            screen {
                CloseTradeScreen(result.trade)
            }
        }

        is ProfileResult.CloseTrade -> screen {
            CloseTradeScreen(result.trade)
        }

        is ProfileResult.SetCopyLimits -> screen {
            CopyingLimitsScreen(result.trader, result.type, result.clearButtonEnabled)
        }
    }
}

// Shows the trader list and routes to the screen or flow chosen there.
suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.tradersScreenFlow() {
    // Suspends until the trader list yields a result; the list is pushed only once per call.
    val result = push {
        TraderListScreen()
    }

    // Each branch runs one follow-up flow or screen, and this function returns when it finishes,
    // so control does not loop back to the list here.
    when (result) {
        is TradersResult.MyProfile -> myQuateVelScreenFlow()

        is TradersResult.Profile -> quateVelScreenFlow(
            id = result.id,
            chatButtonEnabled = true
        )

        is TradersResult.ProfileSettings -> settingsScreenFlow(navigateFromProfile = false)

        is TradersResult.Filter -> {
            // Whatever this screen returns is discarded.
            push {
                TradersFilterScreen(result.category)
            }
        }

        is TradersResult.ConfigureCopying -> {
            push {
                CopyingConfigurationScreen(result.traderId)
            }
        }

        is TradersResult.Copy -> {
            push {
                QuickCopyingScreen(result.trader)
            }
        }
    }
}
