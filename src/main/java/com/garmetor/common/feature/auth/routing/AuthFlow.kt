/*
 * Runs the authentication screens as a suspending flow in which each step pushes a screen, waits
 * for its result and either moves on or ends the flow with finish and an AuthFlowResult. AuthFlow
 * picks one starting path from the AuthFlowState variant. Credential and provider logins can
 * detour through verify for OTP checks before reaching setupPinCode. Email validation runs only on
 * direct credential login. The login analytics event is sent from two places: PIN login success
 * and the end of PIN setup.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginScreen
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsResult
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailScreen
import com.garmetor.common.feature.auth.ui.screen.email.EmailChangeResult
import com.garmetor.common.feature.auth.ui.screen.password.recovery.PasswordRecoveryScreen
import com.garmetor.common.feature.auth.ui.screen.password.success.PasswordRecoverySuccessScreen
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordScreen
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeResult
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeScreen
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmResult
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmScreen
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginResult
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginScreen
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetScreen
import com.garmetor.common.feature.auth.ui.screen.provider.LoginProviderScreen
import com.garmetor.common.feature.auth.ui.screen.provider.ProviderResult
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationScreen
import com.garmetor.common.feature.auth.ui.screen.validation.VerificationResult
import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlow
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.replaceTop
import ru.evlarex.analytics.entity.AnalyticsEvent

/**
 * Event name passed to the appsflyer analytics engine each time a login path reaches its analytics
 * step.
 */
const val LOGIN_EVENT_NAME = "af_login"

@Composable
fun AuthFlow(
    component: AuthFlowComponent,
    state: AuthFlowState,
): AuthFlowResult? {
    // The lambda's currentState decides the whole session path; the second lambda parameter is
    // unused here.
    return Flow(component, state) { currentState, _ ->
        ScreenFlow {
            // Each AuthFlowState subtype has its own branch, so adding a new subtype needs a
            // matching branch here.
            when (currentState) {
                is AuthFlowState.Login.Pin -> loginWithPinCode()
                is AuthFlowState.Login.Credentials -> loginWithCredentials()
                is AuthFlowState.Configure.ChangePin -> changePinCode()
                is AuthFlowState.Configure.CheckPin -> checkPinCode()
                is AuthFlowState.Configure.SetupPin -> setupPinCode()
            }
        }
    }
}

suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.changePinCode() {
    // push suspends until PinChangeScreen returns its result; both results end the flow, with
    // ResetSession mapped to Reset.
    when (push { PinChangeScreen() }) {
        PinChangeResult.ResetSession -> finish(AuthFlowResult.Reset)
        PinChangeResult.Success -> finish(AuthFlowResult.Success)
    }
}

/**
 * Same shape as changePinCode but driven by PinConfirmScreen, and it never sends the login event.
 */
private suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.checkPinCode() {
    when (push { PinConfirmScreen() }) {
        PinConfirmResult.ResetSession -> finish(AuthFlowResult.Reset)
        PinConfirmResult.Success -> finish(AuthFlowResult.Success)
    }
}

suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.setupPinCode() {
    // The screen's result is ignored; this only waits for the screen to complete.
    push { PinSetScreen() }

    // Runs for every caller, including the Configure.SetupPin state, so configuring a PIN also
    // sends the login event.
    component.appsflyerAnalyticsEngine()
        .sendEvent(AnalyticsEvent(LOGIN_EVENT_NAME))

    // Because setupPinCode finishes the flow, callers place it as their last step.
    finish(AuthFlowResult.Success)
}

suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.loginWithPinCode() {
    when (push { PinLoginScreen() }) {
        PinLoginResult.ResetSession -> finish(AuthFlowResult.Reset)
        // Only success sends the login event; ResetSession finishes with no event.
        PinLoginResult.Success -> {
            component.appsflyerAnalyticsEngine()
                .sendEvent(AnalyticsEvent(LOGIN_EVENT_NAME))

            finish(AuthFlowResult.Success)
        }
    }
}

suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.loginWithCredentials() {
    // Kept in a val because it is checked twice, first to branch and then to decide whether email
    // validation and PIN setup follow.
    val result = push { CredentialsLoginScreen() }
    when (result) {
        is CredentialsResult.RecoverPassword -> recoverPassword()
        is CredentialsResult.Register -> finish(AuthFlowResult.RegistrationRequested)
        is CredentialsResult.LoginWithProvider -> loginWithProvider(result.provider)
        is CredentialsResult.OtpRequired -> verify(result.scheme)
        is CredentialsResult.Success -> Unit
    }
    // Only a direct login (with or without OTP) continues to email validation and PIN setup
    if (result is CredentialsResult.OtpRequired || result is CredentialsResult.Success) {
        // For OtpRequired this runs only after verify has returned.
        validateEmail()

        setupPinCode()
    }
}

private suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.loginWithProvider(
    provider: AuthProvider,
) {
    // Both results fall through to setupPinCode, so provider login never runs email validation.
    when (val result = push { LoginProviderScreen(provider) }) {
        is ProviderResult.OtpRequired -> verify(result.scheme)
        is ProviderResult.Success -> Unit
    }

    setupPinCode()
}

private suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.validateEmail() {
    // Either branch returns to the caller, which then continues to setupPinCode.
    when (val result = push { EmailVerificationScreen() }) {
        is VerificationResult.OtpRequired -> verify(result.scheme)
        is VerificationResult.Verified -> return
    }
}

private suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.recoverPassword() {
    // The recovery screen's result is the OtpScheme to verify.
    val scheme = push { PasswordRecoveryScreen() }

    verify(scheme)

    // After these screens control returns to loginWithCredentials, whose later check excludes
    // RecoverPassword, so that path ends without calling finish.
    push { SetNewPasswordScreen() }

    push { PasswordRecoverySuccessScreen() }
}

private suspend fun CombinedScreenFlowScope<AuthFlowState, AuthFlowResult, AuthFlowComponent>.verify(
    scheme: OtpScheme,
) {
    // The OTP screens run as a nested flow with its own component from rememberComponent. Dismiss
    // and skip pop two entries, or three for EmailVerification; for example, dismissing during
    // email verification pops three.
    when (push { OtpFlow(scheme, rememberComponent { otpFlowComponent() }) }) {
        is OtpFlowResult.OtpInputDismissed,
        is OtpFlowResult.OtpInputSkip -> {
            // Email verification puts one more screen on the stack
            navigateUp(if (scheme is OtpScheme.EmailVerification) 3 else 2)
        }
        is OtpFlowResult.ChangeCredentials -> {
            // After a successful email change, verify calls itself with the same scheme, so each
            // repeated change adds one more nested call.
            when (push { ChangeEmailScreen(scheme) }) {
                is EmailChangeResult.ResetSession -> finish(AuthFlowResult.Reset)
                is EmailChangeResult.Success -> verify(scheme)
            }
        }
        is OtpFlowResult.SupportRequested -> {
            // The support chat flow replaces the top entry, then navigateUp pops the same counts
            // as dismissal.
            replaceTop {
                ChatsFlow(rememberComponent { chatsFlowComponent() }, ChatsFlowState.Support)
            }

            navigateUp(if (scheme is OtpScheme.EmailVerification) 3 else 2)
        }
        is OtpFlowResult.OtpDismissedFromWithdrawalError,
        is OtpFlowResult.OtpInputSuccess -> return
    }
}
