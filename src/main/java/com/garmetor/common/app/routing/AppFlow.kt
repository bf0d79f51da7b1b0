package com.garmetor.common.app.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import ru.evlarex.analytics.entity.AnalyticsEvent

private typealias AppFlowScope = CombinedScreenFlowScope<AppFlowState, AppFlowResult, AppFlowComponent>

private const val REGISTRATION_COMPLETED_EVENT_NAME = "af_complete_registration"

/**
 * Used when the authorized flow asks to resume registration. It starts at the Resume stage instead
 * of a new registration.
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
    // Flow registers the flow's view models before its coordinator is created, forwards the flow
    // events and ends the flow through the FlowDismiss event; its result is always null.
    return Flow<AppFlowState, AppFlowResult, AppFlowComponent>(
        component = component,
        initialState = state,
    ) { _, _ ->
        BottomBarStateRestoreEffect(false)

        // Onboarding is the mode provided until the model emits its first value.
        val userMode by rememberComponent { userModeModel() }
            .userMode
            .collectAsState(
                initial = UserMode.Onboarding(),
            )

        CompositionLocalProvider(LocalUserMode provides userMode) {
            ScreenFlow {
                appFlow(
                    state = state,
                    authorizedFlow = authorizedFlow,
                )
            }
        }
    }
}

private suspend fun AppFlowScope.appFlow(
    state: AppFlowState,
    authorizedFlow: @Composable () -> AuthorizedFlowResult,
) {
    when (state) {
        AppFlowState.Registered -> authorize(AuthFlowState.Login.Pin)
        AppFlowState.NotRegistered -> onboarding()
    }

    // Reached once authorization or onboarding returns, which in every branch ends in a completed
    // authorize call.
    authorized(authorizedFlow)
}

private suspend fun AppFlowScope.authorize(initialState: AuthFlowState) {
    val result = push {
        AuthFlow(
            component = rememberComponent { authFlowComponent() },
            initialState = initialState,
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

private suspend fun AppFlowScope.authorized(
    authorizedFlow: @Composable () -> AuthorizedFlowResult,
) {
    val result = push {
        authorizedFlow()
    }

    // Dismissed never returns, because finish throws. The other branches return here and fall
    // through to push the authorized flow again.
    when (result) {
        AuthorizedFlowResult.Dismissed -> {
            finish(AppFlowResult.Dismissed)
        }
        AuthorizedFlowResult.ResumeRegistration -> {
            register(resume = true)
        }
        AuthorizedFlowResult.Logout -> {
            // Restarts from onboarding, then ends in a new authorized flow.
            appFlow(
                state = AppFlowState.NotRegistered,
                authorizedFlow = authorizedFlow,
            )
        }
    }

    // Re-shows the authorized flow after a resumed registration or a logout.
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
            // The completion event is sent only on Success.
            component.appsFlyerEngine()
                .sendEvent(AnalyticsEvent(REGISTRATION_COMPLETED_EVENT_NAME))
        }
    }

    // Both registration outcomes continue to PIN setup.
    authorize(AuthFlowState.Configure.SetupPin)
}
