/*
 * Runs the change-phone step of registration as a form screen. The state machine built here starts
 * from an empty ViewState, maps two intents to confirmation dialogs, and passes form state and the
 * submit result through configureFormActions. Flow-level outcomes go out through FlowEventSink,
 * while dialogs and the snackbar go to the view as view events. A successful ChangePhoneResult
 * finishes the screen with a Unit result.
 */
package com.garmetor.common.feature.registration.ui.screen.phone

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.ChangePhoneResult
import com.garmetor.common.feature.registration.ui.navigation.RegistrationFlowEvent
import com.garmetor.common.feature.otp.ui.cancelRegistrationDialog
import com.garmetor.common.feature.registration.ui.screen.component.skipFullRegistrationDialog
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.buildMachine
import ru.evlarex.resources.resRef
import com.garmetor.core.translations.R

@ViewModel(scope = RegistrationScope::class)
@Stable
class ChangePhoneViewModel @Inject constructor(
    private val flowEvents: FlowEventSink,
    model: RegistrationModel,
) : FormViewModel<ViewState, ViewIntents, Unit>(model.changePhoneFormGenerator) {

    @Suppress("NestedBlockDepth")
    override fun buildMachine(): Machine<ViewState> =
        buildMachine<ViewState> {
            // The initial state has formState NotStarted, and fetchForm() is paired with it so
            // that loading the form starts together with that state.
            initial = ViewState() to { fetchForm() }

            onEach(intent0(ViewIntents::cancelRegistration)) {
                action { _, _, _ ->
                    sendViewEvent(
                        cancelRegistrationDialog {
                            // The intent itself only shows the dialog. RegistrationDismissed is
                            // sent from the dialog's callback, not when the intent arrives.
                            flowEvents.accept(RegistrationFlowEvent.RegistrationDismissed)
                        },
                    )
                }
            }

            onEach(intent0(ViewIntents::skipRegistration)) {
                action { _, _, _ ->
                    sendViewEvent(
                        skipFullRegistrationDialog<ViewIntents> {
                            // Skipping reports RegistrationComplete rather than
                            // RegistrationDismissed, and again only from the dialog's callback.
                            flowEvents.accept(RegistrationFlowEvent.RegistrationComplete)
                        },
                    )
                }
            }

            // Form state updater, form state accessor, submit success handler
            configureFormActions(
                { state, formState -> state.copy(formState = formState) },
                { state -> state.formState },
                { _: ChangePhoneResult ->
                    sendViewEvent(Snackbar(resRef(R.string.otp_changeUserData_phoneChanged)))
                    // The snackbar view event is sent before emitResult(Unit). Unit matches the
                    // result type parameter given to FormViewModel.
                    emitResult(Unit)
                },
            )
        }

    override val intents: ViewIntents = ViewIntents()
}
