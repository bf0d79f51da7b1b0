/*
 * Runs one social sign-in for the injected provider. It picks the matching login operation from
 * the model and starts it as the machine's initial action, and it restarts that operation on
 * retry. Login errors go two ways: side effects (back navigation, a dialog, a snackbar or an OTP
 * result), and a reducer that marks the screen as failed only for errors nothing else handles.
 * Success is sent to the caller as a result, not kept as state.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.domain.entity.AuthorizationCanceled
import com.garmetor.common.feature.auth.domain.entity.OtpRequired
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = AuthScope::class)
@Stable
class LoginProviderViewModel @Inject constructor(
    @Assisted private val provider: AuthProvider,
    private val model: LoginModel,
) : BaseViewModel<ViewState, ViewIntents, ProviderResult>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // This when has no else branch, so a new AuthProvider value needs a branch here. The
        // chosen login is captured once and shared by the initial action, retry and the content
        // wiring below.
        val login = when (provider) {
            AuthProvider.Google -> model.loginWithGoogle
            AuthProvider.Facebook -> model.loginWithFacebook
        }

        initial = ViewState() to {
            // Sign-in begins as soon as the machine starts, with no intent needed.
            login.start()
        }

        onEach(intent(ViewIntents::retry)) {
            // Clearing hasError takes the screen out of its failed state before the restart.
            // errorMessage is kept until the next unhandled failure replaces it.
            transitionTo { state, _ ->
                state.copy(hasError = false)
            }
            action { _, _, _ ->
                login.start()
            }
        }

        onEach(intent(ViewIntents::navigateBack)) {
            // Back navigation leaves the state unchanged.
            action { _, _, _ ->
                navigateBack()
            }
        }

        // error action, error reducer, content state, loading reducer, success action
        configureContentAction(
            login,
            { _, e ->
                when (e) {
                    is AuthorizationCanceled -> navigateBack()
                    is EuCountriesNotAvailableError -> sendViewEvent(euCountriesNotAvailableDialog)
                    is OtpRequired -> emitResult(ProviderResult.OtpRequired(e.scheme))
                    is ApiError -> {
                        // The state reducer returns the state unchanged for ApiError, as it does
                        // for AuthorizationCanceled and OtpRequired. Only other errors, such as
                        // EuCountriesNotAvailableError, set hasError and errorMessage. An error
                        // matching none of these four branches gets no side effect at all.
                        sendViewEvent(Snackbar(message = e.snackBarDescription(), isError = true))
                        navigateBack()
                    }
                }
            },
            { state, e ->
                when (e) {
                    is AuthorizationCanceled -> state
                    is ApiError -> state
                    is OtpRequired -> state
                    else -> state.copy(hasError = true, errorMessage = e.snackBarDescription())
                }
            },
            { ContentLoadState.Ready },
            { state, _ -> state },
            { _, _, _ -> emitResult(ProviderResult.Success) },
        )
    }
}
