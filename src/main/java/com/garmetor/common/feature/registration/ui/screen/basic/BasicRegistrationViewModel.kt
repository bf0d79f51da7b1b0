/*
 * Runs the basic registration screen as a state machine over the single ViewState type. On start
 * it fetches the form from the registration model's generator. The form's load status lives in
 * ViewState.formState, and submission goes through the shared form actions. A successful submit
 * emits the resulting session as the view model's result. Back navigation and cancel confirmation
 * report RegistrationDismissed to the flow event sink.
 */
package com.garmetor.common.feature.registration.ui.screen.basic

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.BasicRegistrationResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.common.feature.otp.ui.cancelRegistrationDialog
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig

/**
 * ViewModel for the basic registration flow.
 */
@ViewModel(RegistrationScope::class)
@Stable
public class BasicRegistrationViewModel @Inject constructor(
    private val flowEvents: FlowEventSink,
    private val model: RegistrationModel,
) : FormViewModel<ViewState, ViewIntents, RegistrationSession>(
        model.basicRegistrationFormGenerator,
    ) {
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        // The machine starts in a ViewState whose formState is NotStarted, paired with fetchForm
        // as its start action.
        dsl.initial = ViewState() to { fetchForm() }

        // Going back asks the user to confirm cancelling the registration
        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ ->
            sendViewEvent(
                cancelRegistrationDialog {
                    // The dismissal event is sent from the dialog's callback, not directly when
                    // the back intent arrives.
                    flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed)
                },
            )
        }
        // Transitions are keyed by dsl.klass, which is ViewState's class, so this one applies in
        // every state; getOrPut creates the list the first time.
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(navigateBackTransition)

        // Unlike back navigation, this intent reports dismissal directly, without a dialog.
        val confirmCancelTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::confirmRegistrationCancel))
        confirmCancelTransition.action { _, _, _ ->
            flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed)
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(confirmCancelTransition)

        dsl.configureFormActions(
            { state: ViewState, formState: ContentLoadState -> state.copy(formState) },
            { state: ViewState -> state.formState },
            { result: BasicRegistrationResult -> emitResult(result.session) },
            onFormSubmitError = { e: Throwable ->
                if (e is EuCountriesNotAvailableError) {
                    sendViewEvent(euCountriesNotAvailable)
                }
            },
        )

        return buildMachine(createMachineConfig(dsl))
    }
}
