/*
 * Runs the onboarding screen's logic as a state machine with a single constant ViewState. Entering
 * the initial state sends the StartOnboarding analytics event. The log-in and sign-up intents each
 * send their own analytics event and then emit a result, which the screen passes to the flow
 * engine. The support intent hands an action to UiActionsMediator instead and emits no result.
 */
package com.garmetor.common.feature.onboarding.ui.onboarding

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.onboarding.domain.di.OnboardingScope
import com.garmetor.common.feature.onboarding.ui.analytics.OnboardingAnalyticsEvent
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.analytics.Analytics
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = OnboardingScope::class)
@Stable
class OnboardingViewModel @Inject constructor(
    private val analytics: Analytics,
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, OnboardingResult>() {

    /**
     * One intents instance for the model's lifetime, whose members the screen wires to its buttons
     * and back handler.
     */
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState to {
            analytics.sendEvent(OnboardingAnalyticsEvent.StartOnboarding)
        }
        onEach(intent0(ViewIntents::navigateToAuthorization)) {
            action { _, _, _ ->
                analytics.sendEvent(OnboardingAnalyticsEvent.VisitLogin)
                emitResult(OnboardingResult.Login)
            }
        }
        onEach(intent0(ViewIntents::navigateToRegistration)) {
            action { _, _, _ ->
                analytics.sendEvent(OnboardingAnalyticsEvent.VisitRegistration)
                emitResult(OnboardingResult.Register)
            }
        }
        // This is the only intent that emits no result; support is routed through
        // UiActionsMediator instead.
        onEach(intent0(ViewIntents::navigateToSupportService)) {
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}
