/*
 * Runs the signup form screen as a state machine on top of FormViewModel1: it fetches the form on
 * start, fetches it again on the update intent, and hands submission to the shared form actions.
 * The form's load state lives in ViewState.formState. A successful submit emits Unit as the
 * result. Failures become a full-screen blocked message, nothing, or an error snackbar. Going
 * back, or closing the blocked message, sends RegistrationDismissed to the flow sink.
 */
package com.garmetor.common.feature.registration.ui.screen.signup

import com.garmetor.common.feature.registration.domain.entity.SignupFormResult
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormViewModel1
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.RegistrationError
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

/**
 * Built from model.signupFormGenerator; the type arguments fix the state, the intents, the form
 * parameter type (a string value or null) and the Unit result.
 */
@Stable
@ViewModel(scope = RegistrationScope::class)
class SignupViewModel @Inject constructor(
    private val flowEvents: FlowEventSink,
    model: RegistrationModel,
) : FormViewModel1<ViewState, ViewIntents, String?, Unit>(model.signupFormGenerator) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The form fetch is the machine's initial step, so loading starts as soon as the machine
        // runs, with formState still NotStarted.
        initial = ViewState() to { fetchForm() }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed) }
        }
        // updateForm repeats the startup fetch and does not change the state itself.
        onEach(intent0(ViewIntents::updateForm)) {
            action { _, _, _ -> fetchForm() }
        }
        // The first two lambdas write and read formState in ViewState, and the third emits Unit
        // once a submit succeeds. A RegistrationError shows a message whose close also ends the
        // flow, a BlockingError shows nothing from this screen, and any other error shows a
        // snackbar.
        configureFormActions<SignupFormResult>(
            { state, formState -> state.copy(formState = formState) },
            { it.formState },
            { emitResult(Unit) },
            onFormSubmitError = {
                when (it) {
                    is RegistrationError -> sendViewEvent(
                        registrationBlockedError { flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed) }
                    )
                    is BlockingError -> Unit
                    else -> sendViewEvent(
                        Snackbar(
                            it.snackBarDescription(),
                            isError = true,
                        )
                    )
                }
            },
        )
    }

    // The selected country is sent as the form parameters
    override fun formParams(state: ViewState, form: Form): String? =
        form.field(countryFieldId)?.value?.asStringValue()
}
