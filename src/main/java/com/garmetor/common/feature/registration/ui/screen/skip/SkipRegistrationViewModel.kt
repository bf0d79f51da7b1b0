/*
 * Runs the state machine for the skip-registration screen. It copies the registration flow's
 * current step into its state and turns each of three user intents into a RegistrationStep.Stage
 * result for the caller. The back and demo-mode intents both emit Generic, while continuing emits
 * the stage of the last step seen.
 */
package com.garmetor.common.feature.registration.ui.screen.skip

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = RegistrationScope::class)
@Stable
class SkipRegistrationViewModel @Inject constructor(
    private val model: RegistrationModel,
    private val targetApp: TargetApp,
) : BaseViewModel<ViewState, ViewIntents, RegistrationStep.Stage>() {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Demo mode is available only when the injected target app is Cabinet, and the step stays
        // a default RegistrationStep until currentStep emits.
        initial = ViewState(
            demoModeAvailable = targetApp == TargetApp.Cabinet,
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> emitResult(RegistrationStep.Stage.Generic) }
        }

        // Keep the displayed step in sync with the registration flow
        onEach(model.currentStep) {
            transitionTo { state, step ->
                state.copy(step = step)
            }
        }

        onEach(intent0(ViewIntents::enterDemoMode)) {
            action { _, _, _ ->
                emitResult(RegistrationStep.Stage.Generic)
            }
        }

        onEach(intent0(ViewIntents::continueRegistration)) {
            // The stage comes from the current state, so if currentStep has not emitted yet, the
            // default step's stage is returned.
            action { _, state, _ ->
                emitResult(state.step.stage)
            }
        }
    }
}
