/*
 * Drives the password-changing screen as a state machine built on the shared form view model, fed
 * by the profile model's password-changing form generator. It starts from an empty ViewState with
 * a form fetch, handles the back intent and turns submission results into outcomes. A result
 * needing OTP is emitted as the email scheme for the caller to handle, while success shows a
 * snackbar and leaves the screen.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.passwordchanging

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.resources.resRef

@ViewModel(scope = ProfileScope::class)
@Stable
class PasswordChangingViewModel @Inject constructor(
    profileModel: ProfileModel,
) : FormViewModel<ViewState, ViewIntents, OtpScheme.PasswordChanging>(
    profileModel.passwordChangingFormGenerator,
) {

    override fun buildMachine(): Machine<ViewState> =
        buildMachine(
            createMachineConfig<ViewState> {
                // The starting state keeps formState at NotStarted and is paired with fetchForm as
                // its initial action.
                setInitial(
                    ViewState() to { fetchForm() }
                )

                // Uses the no-argument intent factory; the action ignores all three of its
                // arguments and only navigates back.
                onEach(intent0(ViewIntents::navigateBack)) {
                    action { _, _, _ -> navigateBack() }
                }
                // Form state is stored in ViewState; a submitted form either asks for OTP or finishes the flow
                configureFormActions(
                    { state, formState -> state.copy(formState) },
                    { state -> state.formState },
                    { result: SubmitPasswordChangingResult ->
                        when (result) {
                            is SubmitPasswordChangingResult.NeedOtp -> {
                                // This branch only emits the result, with no snackbar or
                                // navigation, so OTP verification is left to whoever receives the
                                // Email scheme.
                                emitResult(OtpScheme.PasswordChanging.Email())
                            }
                            is SubmitPasswordChangingResult.Success -> {
                                // The success message is sent before navigating back.
                                sendViewEvent(Snackbar(resRef(R.string.changePassword_success)))
                                navigateBack()
                            }
                        }
                    },
                )
            }
        )
}
