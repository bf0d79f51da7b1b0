/*
 * Runs the app's top-level navigation as a sequential suspend script. AppFlow builds a coordinator
 * from the component, feeds it external flow events and state updates, and runs appFlow inside
 * ScreenFlow. appFlow starts with PIN login for registered users or onboarding otherwise, then
 * enters the authorized loop. Each step pushes a child flow, waits for its result and branches
 * into authorize, onboarding or register, which call one another recursively. View models for the
 * flow key are registered before the coordinator is built and unregistered when it is disposed.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.auth.routing.AuthFlow
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.onboarding.routing.OnboardingFlow
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.routing.RegistrationFlow
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import kotlin.reflect.typeOf

/**
 * Receiver for the private flow steps below, giving them push, finish and access to the component.
 */
private typealias AppFlowScope = CombinedScreenFlowScope<AppFlowState, AppFlowResult, AppFlowComponent>

/**
 * Name of the analytics event sent after a successful registration.
 */
private const val REGISTRATION_COMPLETED_EVENT_NAME = "af_complete_registration"

/**
 * Built once and shared by every resumed registration, which starts at the Resume stage id.
 */
private val resumedRegistration = RegistrationFlowState.ContinueRegistration(
    RegistrationStep.Stage.Resume.id,
)

@Composable
public fun AppFlow(
    component: AppFlowComponent,
    state: AppFlowState,
    authorizedFlow: @Composable () -> AuthorizedFlowResult,
): AppFlowResult? {
    val flowComponent = component
    val viewModelStore = LocalViewModelStore.current
    val viewEvents = LocalViewEventsHostMediator.current
    // Keyed on component, so recompositions reuse one scope; the unregister and event-forwarding
    // jobs run in it.
    val coroutineScope = remember(component) { component.coroutineScope() }
    val flowEvents = LocalFlowEventSource.current
    // Built once per component from the state seen on first composition; later state values reach
    // it only through the LaunchedEffect below.
    val coordinator = remember(component) {
        // View models of the flow must be registered before its coordinator is created
        runBlocking {
            viewModelStore.register(component.flowKey, component.flowViewModelProviders())
        }

        val factory = component.coordinatorFactory()
        factory.create(state)
    }

    // Keyed on state, so each new AppFlowState replaces the coordinator state; on first
    // composition it sets the same state the factory already received.
    LaunchedEffect(state) {
        coordinator.updateState { state }
    }

    // Forwards external flow events into the coordinator for as long as this effect lives.
    // Disposal cancels the forwarding job, because it runs in the component's scope rather than
    // the composition's. The view models registered for this flow key are removed only when the
    // coordinator goes away.
    DisposableEffect(coordinator) {
        onDispose {
            // Unregistering is suspend work and onDispose cannot suspend, so it is launched in the
            // component's scope.
            coroutineScope.launch { viewModelStore.unregister(component.flowKey, component.flowViewModelProviders()) }
        }
    }

    // Restarted whenever the coordinator or the event source changes, so only one collector per
    // pair is active.
    DisposableEffect(coordinator, flowEvents) {
        val job = coroutineScope.launch {
            flowEvents.events.collect { event -> coordinator.onEvent(event) }
        }
        onDispose {
            job.cancel()
        }
    }

    val flowScope = remember(component, coordinator) {
        object : FlowScope<AppFlowState, AppFlowResult, AppFlowComponent> {
            override val component: AppFlowComponent = flowComponent

            @Composable
            override fun <T> rememberComponent(selector: AppFlowComponent.() -> T): T {
                // remember has no keys here, so the selector runs once per call site and its
                // result is kept across recompositions.
                return remember { selector(component) }
            }

            /**
             * Emits the dismiss event with the result and its type, then throws to unwind the
             * running flow script; the Nothing return type lets callers treat finish as terminal.
             */
            override suspend fun ScreenFlowScope.finish(result: AppFlowResult): Nothing {
                coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<AppFlowResult>()))
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                viewEvents.sendViewEvent(event)
            }
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        // Read so that this scope recomposes on coordinator state changes
        @Suppress("UNUSED_VARIABLE")
        val uiState = coordinator.state.collectAsState().value

        BottomBarStateRestoreEffect(false)

        // Until the user mode model emits, screens see UserMode.Onboarding.
        val userMode by flowScope.rememberComponent { component.userModeModel() }
            .userMode
            .collectAsState(
                initial = UserMode.Onboarding(),
            )

        CompositionLocalProvider(LocalUserMode provides userMode) {
            // push returns the pushed content's result, and the script branches on it.
            flowScope.ScreenFlow {
                appFlow(
                    state = state,
                    authorizedFlow = authorizedFlow,
                )
            }
        }
    }

    // Returns null in every case; the flow reports its end only through finish.
    return null
}

/**
 * Registered goes to PIN login and NotRegistered to onboarding; if that step returns, the
 * authorized loop follows.
 */
private suspend fun AppFlowScope.appFlow(
    state: AppFlowState,
    authorizedFlow: @Composable () -> AuthorizedFlowResult,
) {
    when (state) {
        AppFlowState.Registered -> authorize(AuthFlowState.Login.Pin)
        AppFlowState.NotRegistered -> onboarding()
    }

    authorized(authorizedFlow)
}

/**
 * Success returns to the caller, Reset restarts at onboarding, and RegistrationRequested runs
 * register, which ends by asking for PIN setup.
 */
private suspend fun AppFlowScope.authorize(initialState: AuthFlowState) {
    val result = push {
        AuthFlow(
            component = rememberComponent { authFlowComponent() },
            state = initialState,
        )
    }

    when (result) {
        AuthFlowResult.Dismissed -> {
            navigateUp()
        }
        AuthFlowResult.RegistrationRequested -> {
            register()
        }
        AuthFlowResult.Reset -> {
            onboarding()
        }
        AuthFlowResult.Success -> Unit
    }
}

/**
 * Has no normal return path: every branch is followed by another call to authorized, so only an
 * exception, such as the one finish throws on Dismissed, ends it.
 */
private suspend fun AppFlowScope.authorized(
    authorizedFlow: @Composable () -> AuthorizedFlowResult,
) {
    val result = push {
        authorizedFlow()
    }

    when (result) {
        AuthorizedFlowResult.Dismissed -> {
            finish(AppFlowResult.Dismissed)
        }
        AuthorizedFlowResult.ResumeRegistration -> {
            register(resume = true)
        }
        // Logout restarts the script as for an unregistered user, nested inside this call.
        AuthorizedFlowResult.Logout -> {
            appFlow(
                state = AppFlowState.NotRegistered,
                authorizedFlow = authorizedFlow,
            )
        }
    }

    authorized(authorizedFlow)
}

private suspend fun AppFlowScope.onboarding() {
    val result = push {
        OnboardingFlow(
            component = rememberComponent { onboardingFlowComponent() },
        )
    }

    when (result) {
        OnboardingFlowResult.RegistrationRequested -> {
            register()
        }
        OnboardingFlowResult.AuthorizationRequested -> {
            authorize(AuthFlowState.Login.Credentials)
        }
    }
}

/**
 * resume picks the shared resumedRegistration state instead of a new registration.
 */
private suspend fun AppFlowScope.register(resume: Boolean = false) {
    val registrationResult = push {
        RegistrationFlow(
            component = rememberComponent { registrationFlowComponent() },
            initialState = when (resume) {
                true -> resumedRegistration
                false -> RegistrationFlowState.NewRegistration
            },
        )
    }

    when (registrationResult) {
        RegistrationFlowResult.Dismissed -> {
            navigateUp()
        }
        RegistrationFlowResult.Success -> {
            // Only a successful registration sends the completion event.
            component.appsFlyerEngine()
                .sendEvent(AnalyticsEvent(REGISTRATION_COMPLETED_EVENT_NAME))
        }
    }

    // After a successful registration, PIN setup runs before control returns to the caller.
    authorize(AuthFlowState.Configure.SetupPin)
}
