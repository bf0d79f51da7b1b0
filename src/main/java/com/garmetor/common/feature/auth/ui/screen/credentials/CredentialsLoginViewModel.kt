/*
 * Runs the credentials login screen as a unicorn2 state machine. It starts from a default
 * ViewState and fetches the form. Two feature toggles set whether the Google and Facebook sign-in
 * options show. Other user intents either navigate back or emit a CredentialsResult for the caller
 * to route. Form submission goes through configureFormActions, where success and each kind of
 * failure lead to a result, a dialog, a snackbar or nothing. All transitions must be added to the
 * DSL before createMachineConfig turns it into the Machine.
 */
package com.garmetor.common.feature.auth.ui.screen.credentials

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.OtpRequired
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.createMachineConfig

@ViewModel(AuthScope::class)
@Stable
class CredentialsLoginViewModel @Inject constructor(
    model: LoginModel,
    private val featureManager: FeatureManager,
    private val targetApp: TargetApp,
) : FormViewModel<ViewState, ViewIntents, CredentialsResult>(
        model.credentialsLoginFormGenerator,
    ) {
    /**
     * Intent handles that the transitions below are bound to, so the screen triggers transitions
     * by calling these.
     */
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        // The initial ViewState is paired with a start action, so the form is requested as soon as
        // the machine starts and not on a later intent.
        dsl.initial = ViewState() to {
            fetchForm()
        }

        // Every transition is registered under the ViewState class
        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        // getOrPut creates the transition list for the ViewState class on first use, and each
        // later transition is appended to that same list.
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(navigateBackTransition)

        // The transition is driven by the toggle value from featureManager rather than by a user
        // intent, so the state follows the flag.
        val googleSignInTransition =
            TransitionDsl<ViewState, ViewState, Boolean>(featureManager.isEnabled(Feature.Affiliate.EnableGoogleSignIn))
        // The Cabinet app ignores the flag: with targetApp Cabinet and a flag of false,
        // googleSignInEnabled is still true, while any other app takes the flag as is.
        googleSignInTransition.transitionTo { state, it ->
            state.copy(googleSignInEnabled = targetApp == TargetApp.Cabinet || it)
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(googleSignInTransition)

        val facebookSignInTransition =
            TransitionDsl<ViewState, ViewState, Boolean>(featureManager.isEnabled(Feature.Common.EnableFacebookSignIn))
        facebookSignInTransition.transitionTo { state, it -> state.copy(facebookSignInEnabled = it) }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(facebookSignInTransition)

        val loginWithGoogleTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::loginWithGoogle))
        // Provider logins change no state and only emit a result, leaving the provider flow to
        // whoever consumes CredentialsResult.
        loginWithGoogleTransition.action { _, _, _ ->
            emitResult(CredentialsResult.LoginWithProvider(provider = AuthProvider.Google))
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(loginWithGoogleTransition)

        val loginWithFacebookTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::loginWithFacebook))
        loginWithFacebookTransition.action { _, _, _ ->
            emitResult(CredentialsResult.LoginWithProvider(provider = AuthProvider.Facebook))
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(loginWithFacebookTransition)

        val recoverPasswordTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::recoverPassword))
        recoverPasswordTransition.action { _, _, _ -> emitResult(CredentialsResult.RecoverPassword) }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(recoverPasswordTransition)

        val registerTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::register))
        registerTransition.action { _, _, _ -> emitResult(CredentialsResult.Register) }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(registerTransition)

        // Binds the form's state into ViewState.formState, read and written through the two
        // lambdas, and maps the submit outcome.
        dsl.configureFormActions<AuthResult>(
            transform = { state, formState -> state.copy(formState = formState) },
            formState = { it.formState },
            onFormSubmitError = { e ->
                when (e) {
                    is OtpRequired -> emitResult(
                        CredentialsResult.OtpRequired(
                            scheme = e.scheme,
                        ),
                    )
                    is EuCountriesNotAvailableError -> sendViewEvent(euCountriesNotAvailableDialog)
                    is BlockingError -> Unit
                    else -> sendViewEvent(
                        Snackbar(message = e.snackBarDescription()),
                    )
                }
            },
            onFormSubmitted = { emitResult(CredentialsResult.Success) },
        )
        return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(dsl))
    }
}
