/*
 * Runs the change-email screen as a state machine built on FormViewModel. The initial ViewState is
 * paired with fetchForm, each form load state is copied into ViewState, and a successful submit
 * shows a snackbar and emits Success with the OtpScheme passed in at creation. A back intent sends
 * a confirmation dialog instead, and confirming it logs out and emits ResetSession. All of this is
 * wired in buildMachine, and results reach the caller only through emitResult.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R as translationsR
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar

import kotlinx.coroutines.flow.Flow

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.resources.resRef

@ViewModel(
    scope = AuthScope::class,
)
@Stable
class ChangeEmailViewModel @Inject constructor(
    @Assisted private val otpScheme: OtpScheme,
    private val model: LoginModel,
) : FormViewModel<ViewState, ViewIntents, EmailChangeResult>(model.changeEmailFormGenerator) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        // The starting state has formState NotStarted and is paired with fetchForm, so loading the
        // form begins from the machine's first state.
        dsl.initial = ViewState() to { fetchForm() }

        // Going back asks the user to confirm leaving the flow, which ends the session
        val flow: Flow<Unit> = intent0(ViewIntents::navigateBack)
        // The transition goes from ViewState to ViewState on the navigateBack flow, and its action
        // only sends a view event, so the back intent itself leaves the state unchanged.
        val transition = TransitionDsl<ViewState, ViewState, Unit>(flow)
        transition.action { _, _, _ ->
            sendViewEvent(
                abortAuthDialog {
                    // Logging out comes before ResetSession is emitted, so the session has already
                    // ended when the caller handles the result.
                    model.logout()
                    emitResult(EmailChangeResult.ResetSession)
                },
            )
        }
        // getOrPut creates the list for ViewState::class on first use and keeps any transitions
        // already registered, so the back transition is added without replacing them.
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(transition)

        // The ChangeEmailResult payload is ignored on submit; only the stored otpScheme goes back
        // to the caller.
        dsl.configureFormActions(
            transform = { state, loadState -> state.copy(formState = loadState) },
            formState = { it.formState },
            onFormSubmitted = { _: ChangeEmailResult ->
                sendViewEvent(Snackbar(resRef(translationsR.string.otp_changeUserData_emailChanged)))
                emitResult(EmailChangeResult.Success(otpScheme))
            },
        )
        return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(dsl))
    }
}
