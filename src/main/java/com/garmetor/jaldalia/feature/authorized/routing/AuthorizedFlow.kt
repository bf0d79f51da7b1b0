package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.feedback.ui.FeedbackEngine
import com.garmetor.common.feature.feedback.ui.component.FeedbackBottomSheet
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.GoogleAuthenticationNotificationBottomSheet
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.ui.events.LocalFlowEventSink
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.screen.SystemBarsColor
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.LocalAccountsModel
import com.garmetor.jaldalia.feature.account.ui.LocalAccountsNavigationMediator
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.authorized.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.chart.ui.LocalChartModel
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.uikit.screen.StatusBarColorEffect
import com.garmetor.uikit.theme.AppTheme
import kotlin.reflect.typeOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent

@Composable
fun AuthorizedFlow(
    component: AuthorizedFlowComponent,
    initialState: AuthorizedFlowState? = AuthorizedFlowState(AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Main)),
): AuthorizedFlowResult? {
    val viewModelStore = LocalViewModelStore.current
    val viewEventsHost = LocalViewEventsHostMediator.current
    val coroutineScope = remember(component) { component.coroutineScope() }
    val flowEventSource = LocalFlowEventSource.current
    // Registration runs synchronously before the coordinator exists, so the flow's view model
    // providers are in the store under this flow key before any child screen is composed. Both
    // steps run again only when the component changes.
    val flowCoordinator = remember(component) {
        runBlocking {
            viewModelStore.register(component.getFlowKey(), component.flowViewModelProviders())
        }
        component.coordinatorFactory().create(initialState)
    }
    // Runs on the first composition too, so the coordinator gets initialState again. Each later
    // change of initialState replaces the whole state rather than merging it.
    LaunchedEffect(initialState) {
        flowCoordinator.updateState { initialState }
    }
    // Teardown order: stop forwarding coordinator events, cancel the component's scope, then drop
    // the view models registered under the flow key. This also runs whenever the coordinator or
    // the event source changes.
    DisposableEffect(flowCoordinator, flowEventSource) {
        flowEventSource.register(flowCoordinator.eventSource)
        onDispose {
            flowEventSource.unregister(flowCoordinator.eventSource)
            coroutineScope.cancel()
            viewModelStore.unregister(component.getFlowKey())
        }
    }
    // No keys, so component, flowCoordinator and viewEventsHost are captured from the first
    // composition for the life of this scope.
    val flowScope = remember {
        object : FlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent> {
            override val component: AuthorizedFlowComponent = component

            @Composable
            override fun <T> rememberComponent(
                creator: @DisallowComposableCalls (AuthorizedFlowComponent) -> T,
            ): T = remember {
                creator(component)
            }

            override suspend fun ScreenFlowScope<*, *, *>.finish(
                result: AuthorizedFlowResult,
            ): Nothing {
                // tryEmit does not suspend and its result is not checked. The dismiss event
                // carries the result type so handlers can match it by type and key.
                flowCoordinator.events.tryEmit(
                    NavigationEvent.FlowDismiss(
                        result = result,
                        resultTypeRef = typeOf<AuthorizedFlowResult>(),
                    ),
                )
                // Unwinds the calling screen coroutine; this is why finish returns Nothing.
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                viewEventsHost.sendViewEvent(event)
            }
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        val state by flowCoordinator.state.collectAsState()
        BottomBarStateRestoreEffect(isFlowEnabled = true)

        // Created once per composition of this flow. The mediator below is re-read from the
        // component on every recomposition instead.
        val stableAccountsModel = remember { component.accountInfoModel() }
        val accountsNavigationMediator = rememberUpdatedState(component.accountsMediator())
        val stableChartModel = remember { component.chartModel() }

        val flowEngine = rememberFlowEngine(flowScope)

        UserModeStatusBarEffect(stableAccountsModel)
        CompositionLocalProvider(
            LocalAccountsModel provides stableAccountsModel,
            LocalChartModel provides stableChartModel,
            LocalAccountsNavigationMediator provides accountsNavigationMediator.value,
            LocalFlowEngine provides flowEngine,
        ) {
            when (val currentState = state.flow) {
                is AuthorizedFlowState.Flow.Dashboard -> DashboardFlow(
                    flowScope = flowScope,
                    dashboard = currentState,
                )

                is AuthorizedFlowState.Flow.Accounts -> {
                    AccountsFlow(
                        flowScope = flowScope,
                        accounts = currentState,
                    )
                }

                is AuthorizedFlowState.Flow.Trading -> TradingFlow(
                    flowScope = flowScope,
                    trading = currentState,
                )

                is AuthorizedFlowState.Flow.Settings -> SettingsFlow(
                    flowScope = flowScope,
                    settings = currentState,
                )

                // A finished flow renders no content. The effects and bottom sheets below stay
                // composed.
                AuthorizedFlowState.Flow.Finish -> {}
            }
        }

        val notificationBottomSheetMediator =
            flowScope.rememberComponent(creator = { it.googleApiMediator() }) as GoogleAuthenticationNotificationBottomSheetMediator
        GoogleAuthenticationNotificationBottomSheet(
            mediator = notificationBottomSheetMediator,
        )

        val feedbackEngine = flowScope.rememberComponent(creator = { it.feedbackEngine() }) as FeedbackEngine
        FeedbackBottomSheet(
            feedbackEngine = feedbackEngine,
        )
    }
    // Always null; the flow's result is delivered through the FlowDismiss event, not this return
    // value.
    return null
}

@Composable
private fun AccountsFlow(
    flowScope: FlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>,
    accounts: AuthorizedFlowState.Flow.Accounts,
) {
    // Overrides the enabled restore set by the enclosing flow while the accounts screens are
    // shown.
    BottomBarStateRestoreEffect(isFlowEnabled = false)
    flowScope.ScreenFlow(accounts.toScreenFlowState()) {
    }
}

@Composable
private fun UserModeStatusBarEffect(
    stableAccountsModel: AccountsModel,
) {
    // initial = null means that until the first emission the registered branch falls through to
    // the transparent bar with theme-based icons.
    val primaryAccountState = stableAccountsModel
        .primaryAccount
        .collectAsState(initial = null)
    val userMode = LocalUserMode.current
    val isLight = AppTheme.colors.isLight
    val layerWarningPale = AppTheme.colors.surfaceLayerWarningPale
    val layerWarning = AppTheme.colors.surfaceLayerWarning
    val layerPositivePale = AppTheme.colors.surfaceLayerPositivePale
    val layerPositive = AppTheme.colors.surfaceLayerPositive
    val primaryAccount = primaryAccountState.value
    val statusBarColor = remember(
        layerWarningPale,
        layerWarning,
        layerPositivePale,
        layerPositive,
        userMode,
        primaryAccount,
    ) {
        when (userMode) {
            is UserMode.Onboarding -> {
                SystemBarsColor.Double(layerWarningPale, layerWarning)
            }

            is UserMode.Registered -> {
                if (primaryAccount?.mode == Account.Mode.Demo) {
                    SystemBarsColor.Double(layerWarningPale, layerWarning)
                } else if (primaryAccount?.kind == Account.Kind.Copyright) {
                    SystemBarsColor.Double(layerPositivePale, layerPositive)
                } else {
                    SystemBarsColor.Single(Color.Transparent)
                }
            }
        }
    }
    val useDarkIcons = remember(
        isLight,
        userMode,
        primaryAccount,
    ) {
        // Icons are light on every coloured two-tone bar. Only the transparent bar follows the
        // theme.
        when (userMode) {
            is UserMode.Onboarding -> false

            is UserMode.Registered -> {
                if (primaryAccount?.mode == Account.Mode.Demo) {
                    false
                } else if (primaryAccount?.kind == Account.Kind.Copyright) {
                    false
                } else {
                    isLight
                }
            }
        }
    }
    StatusBarColorEffect(statusBarColor, useDarkIcons)
}

@Composable
private fun rememberFlowEngine(
    flowScope: FlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>,
): AuthorizedFlowEngine {
    val flowEventSink = LocalFlowEventSink.current
    val flowEventSource = LocalFlowEventSource.current
    val parentFlowEngine = LocalFlowEngine.current

    // A new engine is built only when the event sink changes.
    val flowEngine = remember(flowEventSink) {
        AuthorizedFlowEngine(flowEventSink)
    }
    val key = flowScope.component.getFlowKey()
    // Remembered without keys, so parentFlowEngine and key are taken from the first composition
    // only.
    val collector = remember {
        NavigationEventCollector().apply {
            // Under the root engine no dismiss handler is added, so a FlowDismiss from this flow
            // is not forwarded to a parent close.
            if (parentFlowEngine !is RootFlowEngine) {
                handlers.add(
                    DismissHandler(
                        resultTypeRef = typeOf<AuthorizedFlowResult>(),
                        key = key,
                        handler = {
                            parentFlowEngine.close(it)
                        },
                    ),
                )
            }
        }
    }
    DisposableEffect(collector, flowEventSource) {
        flowEventSource.register(collector)
        onDispose {
            flowEventSource.unregister(collector)
        }
    }
    return flowEngine
}
