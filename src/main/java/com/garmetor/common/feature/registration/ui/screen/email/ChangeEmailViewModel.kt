/*
 * Runs the change-email form as a state machine built with MachineDsl. The initial state is an
 * empty ViewState, and entering it fetches the form from the registration model's change-email
 * generator. The form's state is kept in ViewState.formState. A successful submit shows a snackbar
 * and then emits Unit as the screen result.
 */
package com.garmetor.common.feature.registration.ui.screen.email

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.common.feature.otp.ui.cancelRegistrationDialog
import com.garmetor.core.translations.R
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.resources.resRef

import me.tatarka.inject.annotations.Inject

@ViewModel(scope = RegistrationScope::class)
@Stable
public class ChangeEmailViewModel @Inject constructor(
    private val flowEvents: FlowEventSink,
    model: RegistrationModel,
) : FormViewModel<ViewState, ViewIntents, Unit>(generator = model.changeEmailFormGenerator) {

    /**
     * The same ViewIntents instance is exposed for the model's whole life, so the intent
     * references registered below keep matching.
     */
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        with(dsl) {
            // Pairs the starting state with its entry action; fetchForm starts loading before any
            // intent arrives.
            initial = ViewState() to {
                fetchForm()
            }

            // Going back asks whether to leave the registration
            onEach(intent0(ViewIntents::navigateBack)) {
                // All three action parameters are ignored; the reaction is an event only and does
                // not change the state.
                action { _, _, _ ->
                    sendViewEvent(
                        cancelRegistrationDialog {
                            // Passed as the dialog's callback, so RegistrationDismissed goes to
                            // the flow sink from inside the dialog, not when it is shown.
                            flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed)
                        },
                    )
                }
            }

            // The first lambda writes the form state into a copy of ViewState; the second reads it
            // back.
            configureFormActions<ChangeEmailResult>(
                { state, formState -> state.copy(formState = formState) },
                { state -> state.formState },
                onFormSubmitted = { changeEmailResult ->
                    // Email изменен - показать сообщение и вернуть результат
                    sendViewEvent(Snackbar(resRef(R.string.otp_changeUserData_emailChanged)))
                    emitResult(Unit)
                },
            )
        }
        // The DSL must be fully configured first, because createMachineConfig reads it at this
        // point.
        return buildMachine(createMachineConfig(dsl))
    }
}
