/*
 * Runs the password recovery screen as a state machine over a single ViewState whose only field is
 * the form's load state. buildMachine starts with a form fetch, turns the back intent into
 * navigation, and plugs the shared form actions into ViewState. The positional copy(formState)
 * works because formState is the sole property. A successful recovery ends the screen with the OTP
 * scheme taken from the result.
 */
package com.garmetor.common.feature.auth.ui.screen.password.recovery

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.PasswordRecoveryResult
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.createMachineConfig

@ViewModel(scope = AuthScope::class)
@Stable
class PasswordRecoveryViewModel @Inject constructor(
    model: LoginModel,
) : FormViewModel<ViewState, ViewIntents, OtpScheme>(
    model.recoveryFormGenerator,
) {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        with(dsl) {
            // The initial state leaves the form NotStarted and is paired with the fetch that loads
            // it.
            initial = ViewState() to { fetchForm() }

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ -> navigateBack() }
            }

            // Form state is stored in ViewState; a successful recovery emits the OTP scheme as the screen result
            configureFormActions(
                { state: ViewState, formState: ContentLoadState -> state.copy(formState) },
                { state: ViewState -> state.formState },
                { result: PasswordRecoveryResult -> emitResult(result.scheme) },
            )
        }
        return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(dsl))
    }
}
