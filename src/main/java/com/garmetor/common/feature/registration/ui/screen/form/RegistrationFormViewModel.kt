/*
 * Drives the registration form screen as a state machine over ViewState, reusing the shared
 * form-loading logic from FormViewModel with the generator supplied by the registration model. The
 * machine starts in a default state and fetches the form. Cancel and skip intents only raise
 * dialogs, whose callbacks push flow events to the registration navigation. Step updates from the
 * model refresh progress, skip flag and stage, while form results move the flow to the next stage.
 */
package com.garmetor.common.feature.registration.ui.screen.form

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationResumedError
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.common.feature.otp.ui.cancelRegistrationDialog
import com.garmetor.common.feature.registration.ui.screen.component.skipFullRegistrationDialog
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

@ViewModel(scope = RegistrationScope::class)
@Stable
class RegistrationFormViewModel @Inject constructor(
    private val flowEvents: FlowEventSink,
    private val model: RegistrationModel,
) : FormViewModel<ViewState, ViewIntents, RegistrationStep.Stage>(model.registrationFormGenerator) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {

        // Pairs the default state with fetchForm as the start action, so loading begins as soon as
        // the machine is built.
        initial = ViewState() to { fetchForm() }

        // RegistrationDismissed reaches the flow only through the dialog callback, not from the
        // intent itself.
        onEach(intent0(ViewIntents::cancelRegistration)) {
            action { _, _, _ ->
                sendViewEvent(
                    cancelRegistrationDialog {
                        flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed)
                    }
                )
            }
        }

        // Same pattern as cancel: RegistrationComplete is emitted only from the skip dialog's
        // callback.
        onEach(intent0(ViewIntents::skipRegistration)) {
            action { _, _, _ ->
                sendViewEvent(
                    skipFullRegistrationDialog<ViewIntents> {
                        flowEvents.accept(RegistrationFlowEvent.RegistrationComplete)
                    }
                )
            }
        }

        // Copies only the step fields and leaves formState untouched, so a form that is already
        // loaded is kept across stage changes.
        onEach(model.currentStep) {
            transitionTo { state, nextStage ->
                state.copy(
                    progress = nextStage.progress,
                    skipable = nextStage.skipable,
                    stage = nextStage.stage,
                )
            }
        }

        // Form state is kept in ViewState.formState; a finished step or a resumed error moves to the next stage
        configureFormActions(
            { state, formState -> state.copy(formState = formState) },
            { it.formState },
            { result: RegistrationFormStepResult -> emitResult(result.next.stage) },
            { e: Throwable -> if (e is RegistrationResumedError) emitResult(e.next) },
        )
    }
}
