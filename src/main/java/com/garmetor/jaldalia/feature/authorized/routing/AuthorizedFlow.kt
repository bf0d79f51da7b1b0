/*
 * Composes the signed-in part of the app. AuthorizedFlow renders the content for the current state
 * inside composition locals that expose the accounts model, the chart model, the accounts
 * navigation mediator and a flow engine, and keeps two bottom sheets composed beside that content.
 * UserModeStatusBarEffect derives the status bar colours and icon contrast from the user mode and
 * the primary account, and pushes them to the system bars controller while it stays composed.
 * rememberFlowEngine builds the engine from the current event sink and registers a navigation
 * collector with the event source. AccountsFlow hosts the accounts child flow.
 */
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
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.screen.LocalSystemBarsController
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.routing.flow.Flow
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

/**
 * With no initialState given, the flow opens on the dashboard's main screen; the nullable return
 * is whatever Flow yields for this component and state.
 */
@Composable
fun AuthorizedFlow(
    component: AuthorizedFlowComponent,
    initialState: AuthorizedFlowState = AuthorizedFlowState(AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Main)),
): AuthorizedFlowResult? = Flow(component, initialState) { state, _ ->
    BottomBarStateRestoreEffect(true)

    // remember has no keys here, so both models are taken from the component only on first
    // composition and kept even if a different component is passed later.
    val stableAccountsModel = remember { component.accountInfoModel() }
    // Unlike the two models, the mediator is read from the component on every recomposition, so
    // the local below always carries the latest one.
    val accountsNavigationMediator = rememberUpdatedState(component.accountsMediator())
    val stableChartModel = remember { component.chartModel() }

    // The engine must exist before the provider below so that child screens can read it through
    // LocalFlowEngine.
    val flowEngine = rememberFlowEngine(this)

    UserModeStatusBarEffect(stableAccountsModel)
    CompositionLocalProvider(
        LocalAccountsModel provides stableAccountsModel,
        LocalChartModel provides stableChartModel,
        LocalAccountsNavigationMediator provides accountsNavigationMediator.value,
        LocalFlowEngine provides flowEngine,
    ) {
        // AuthorizedFlowContent returns a composable for the current state, and the trailing call
        // invokes it inside the provided locals.
        AuthorizedFlowContent(state, this)()
    }

    // The bottom sheets stay composed whichever child flow is shown.
    val notificationBottomSheetMediator = rememberComponent { googleAuthNotificationMediator() }
    GoogleAuthenticationNotificationBottomSheet(
        mediator = notificationBottomSheetMediator,
    )

    val feedbackEngine = rememberComponent { feedbackEngine() }
    FeedbackBottomSheet(
        engine = feedbackEngine,
    )
}

@Composable
internal fun AccountsFlow(
    flowScope: FlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>,
    accounts: AuthorizedFlowState.Flow.Accounts,
) {
    // Passes false where AuthorizedFlow passes true.
    BottomBarStateRestoreEffect(false)
    // Maps the accounts state to a screen flow state, and the child component is built through
    // accountsFlow().
    flowScope.ScreenFlow(accounts.toScreenFlowState()) { accountsFlow() }
}

@Composable
private fun UserModeStatusBarEffect(
    stableAccountsModel: AccountsModel,
) {
    // Until the first emission the account is null, so a registered user gets the transparent bar
    // and theme-based icons.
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
    // The bar's colours go to the screen host, which draws them behind the status bar.
    val systemBarsController = LocalSystemBarsController.current
    // A new colour disposes this effect, popping the old entry before pushing the new one, so at
    // most one entry from here is on the controller at a time.
    DisposableEffect(systemBarsController, statusBarColor) {
        val id = systemBarsController.push(statusBarColor)
        onDispose { systemBarsController.pop(id) }
    }
    StatusBarColorEffect(useDarkIcons = useDarkIcons)
}

@Composable
private fun rememberFlowEngine(
    flowScope: FlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>,
): AuthorizedFlowEngine {
    val flowEventSink = LocalFlowEventSink.current
    val flowEventSource = LocalFlowEventSource.current
    val parentFlowEngine = LocalFlowEngine.current

    // The engine is rebuilt only when the sink changes. A new sink drops the old engine and any
    // state it held.
    val flowEngine = remember(flowEventSink) {
        AuthorizedFlowEngine(flowEventSink)
    }
    // The key is read on every composition, but the collector below has no remember keys, so it
    // keeps the key and the parent engine from the first composition.
    val key = flowScope.component.getFlowKey()
    val collector = remember {
        NavigationEventCollector().apply {
            // Under the root engine no dismiss handler is added, so a FlowDismiss from this flow
            // is not forwarded to a parent engine.
            if (parentFlowEngine !is RootFlowEngine) {
                // A dismiss result is wrapped in ScreenResult and passed to the parent engine's
                // accept.
                handlers.add(
                    DismissHandler<AuthorizedFlowResult>(
                        typeOf<AuthorizedFlowResult>(),
                        { parentFlowEngine.accept(ScreenResult(it)) },
                        key,
                    ),
                )
            }
        }
    }
    // Registration follows the collector's lifetime in composition. A change of event source
    // unregisters from the old source before registering with the new one.
    DisposableEffect(collector, flowEventSource) {
        flowEventSource.register(collector)
        onDispose {
            flowEventSource.unregister(collector)
        }
    }
    return flowEngine
}
