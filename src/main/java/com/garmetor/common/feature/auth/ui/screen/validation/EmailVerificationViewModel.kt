/*
 * Runs the email verification screen as a state machine whose only state type is ViewState.
 * Building the machine starts model.validateEmail, and emailValidationState tracks its loading and
 * error. The returned status picks the next step: Missing calls fetchForm, NotVerified emits an
 * OTP-required result for the session, and Verified emits Verified. Submitting the email form
 * emits the same OTP-required result, using the session id from the form result.
 */
package com.garmetor.common.feature.auth.ui.screen.validation

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.auth.domain.entity.EmailFormResult
import com.garmetor.common.feature.auth.domain.entity.EmailStatus
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.toAppUiError
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig

@Stable
@ViewModel(scope = AuthScope::class)
class EmailVerificationViewModel @Inject constructor(
    private val model: LoginModel,
) : FormViewModel<ViewState, ViewIntents, VerificationResult>(
    model.emailFormGenerator,
) {

    /**
     * Wires three pieces into one DSL before it is built: the back transition, the validation
     * action and the form actions.
     */
    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        // Pairs the default state with a block that starts email validation.
        dsl.initial = ViewState() to {
            model.validateEmail.start()
        }
        // The back intent only navigates; the state is left untouched
        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        // The transition is stored under the state class, and the list is created the first time
        // it is needed.
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)
        // The error state carries a retry that restarts validation, and a finished load (isLoading
        // false) becomes Ready.
        dsl.configureContentAction(
            model.validateEmail,
            errorStateWrite = { state, error ->
                state.copy(
                    emailValidationState = ContentLoadState.Error(
                        error.toAppUiError({ model.validateEmail.start() }),
                    ),
                )
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(
                    emailValidationState = if (isLoading) ContentLoadState.Loading else ContentLoadState.Ready,
                )
            },
            onSuccess = { _, _, status ->
                when (status) {
                    is EmailStatus.Missing -> fetchForm()
                    is EmailStatus.NotVerified -> requestEmailOtp(status.sessionId)
                    is EmailStatus.Verified -> emitResult(VerificationResult.Verified)
                }
            },
        )
        // Writes the form's load state into formState and reads it back from there; a submitted
        // EmailFormResult leads to an OTP request.
        dsl.configureFormActions<EmailFormResult>(
            { state, formState -> state.copy(formState = formState) },
            { it.formState },
            { requestEmailOtp(it.sessionId) },
        )
        return buildMachine(createMachineConfig(dsl))
    }

    /**
     * The session id's raw value becomes the user-id key of an email verification OTP scheme.
     */
    private fun requestEmailOtp(authSessionId: AuthSessionId) {
        emitResult(
            VerificationResult.OtpRequired(
                OtpScheme.EmailVerification(OtpScheme.SessionKey.UserId(authSessionId.value)),
            ),
        )
    }

    override val intents = ViewIntents()
}
