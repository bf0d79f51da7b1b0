/*
 * Runs a password-change screen as a form state machine. It starts from an empty ViewState and
 * loads the form right away, and keeps the form's load state in ViewState.formState. A successful
 * submit shows a snackbar and goes back. A submit that needs an OTP instead returns an email OTP
 * scheme as the screen's result. The back intent just goes back.
 */
package com.garmetor.common.feature.profile.ui.screen.passwordchanging

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

@Stable
@ViewModel(scope = ProfileScope::class)
class PasswordChangingViewModel @Inject constructor(
    profileModel: ProfileModel,
) : FormViewModel<ViewState, ViewIntents, OtpScheme.PasswordChanging>(profileModel.passwordChangingFormGenerator) {

    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial state is paired with a start action, so the form fetch begins as soon as the
        // machine starts.
        initial = ViewState() to { fetchForm() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // The first two lambdas let the shared form actions write and read the load state inside
        // ViewState. The third handles the typed submit result.
        configureFormActions<SubmitPasswordChangingResult>(
            { state, formState -> state.copy(formState = formState) },
            { state -> state.formState },
            { result ->
                when (result) {
                    is SubmitPasswordChangingResult.Success -> {
                        // On success the snackbar is sent before navigateBack, so the confirmation
                        // is issued while the screen is still active.
                        sendViewEvent(
                            Snackbar(resRef(R.string.changePassword_success))
                        )
                        navigateBack()
                    }

                    is SubmitPasswordChangingResult.NeedOtp -> {
                        // NeedOtp does not close the screen; it hands the email OTP scheme to the
                        // caller through emitResult.
                        emitResult(OtpScheme.PasswordChanging.Email())
                    }
                }
            },
        )
    }

    override val intents = ViewIntents()
}
