/*
 * Drives the profile area as a stack of suspending screens. ProfileFlow awaits the result of the
 * profile screen and hands it to one private sub-flow, which pushes more screens or nested flows
 * and waits on each result in turn. The password, authentication, credential and Google
 * Authenticator paths all end in otpFlow. otpFlow refreshes verification data, then shows a
 * snackbar, navigates up, or goes on into auth verification or Google Authenticator setup. Every
 * helper is an extension on ScreenScope, so they all share one component, one navigation stack and
 * one view-event mediator.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.auth.routing.AuthFlow
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlow
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.common.feature.profile.domain.entity.AuthVerification
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationResult
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationScreen
import com.garmetor.common.feature.profile.ui.screen.authverification.AuthVerificationResult
import com.garmetor.common.feature.profile.ui.screen.authverification.AuthVerificationScreen
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.CredentialEditConfirmationScreen
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.CredentialsConfirmationResult
import com.garmetor.common.feature.profile.ui.screen.credential.verification.CredentialVerificationScreen
import com.garmetor.common.feature.profile.ui.screen.credential.verification.CredentialsVerificationResult
import com.garmetor.common.feature.profile.ui.screen.passwordchanging.PasswordChangingScreen
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsResult
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsScreen
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlow
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.ui.screen.changepartner.ChangePartnerScreen
import com.garmetor.common.feature.profile.ui.screen.confirmavatar.ConfirmAvatarScreen
import com.garmetor.common.feature.profile.ui.screen.deleteprofile.DeleteProfileScreen
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.IslamicAccountScreen
import com.garmetor.common.feature.profile.ui.screen.linkedaccounts.LinkedAccountsScreen
import com.garmetor.common.feature.profile.ui.screen.notifications.category.NotificationCategoriesScreen
import com.garmetor.common.feature.profile.ui.screen.notifications.form.NotificationsScreen
import com.garmetor.common.feature.profile.ui.screen.questionnaire.QuestionnaireScreen
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.RiskAcceptanceScreen
import com.garmetor.common.feature.profile.ui.screen.settings.SettingsScreen
import com.garmetor.common.feature.profile.ui.screen.sumsub.SumSubScreen
import com.garmetor.common.feature.profile.ui.screen.themesettings.ThemeSettingsScreen
import com.garmetor.common.feature.profile.ui.screen.username.UsernameScreen
import com.garmetor.common.feature.profile.ui.screen.usersessions.UserSessionsScreen
import com.garmetor.common.feature.profile.ui.screen.verification.VerificationScreen
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.replaceTop
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlow
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileScreen
import com.garmetor.uikit.event.Snackbar
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Binds the flow's state, result and component types into one receiver, so `component` inside
 * every helper below is a ProfileFlowComponent and push and navigate act on the same stack.
 */
private typealias ScreenScope = CombinedScreenFlowScope<ProfileFlowState, ProfileFlowResult, ProfileFlowComponent>

/**
 * When no state is given, the flow starts from ProfileFlowState.Main; the nullable
 * ProfileFlowResult is whatever Flow yields for this component and state.
 */
@Composable
fun ProfileFlow(
    component: ProfileFlowComponent,
    state: ProfileFlowState = ProfileFlowState.Main,
): ProfileFlowResult? = Flow(component, state) { _, _ ->
    BottomBarStateRestoreEffect(false)

    // the initial state is replayed as the results of the already passed screens
    ScreenFlow(state.toScreenFlowState()) {
        // push suspends until ProfileScreen yields a ProfileResult, and the when sends each result
        // to a single branch; the sealed results that carry data (type, status) are matched with
        // `is` so their fields can be passed on.
        when (val result = push { ProfileScreen() }) {
            ProfileResult.PasswordChange -> passwordChangeFlow()
            ProfileResult.Authentication -> authenticationFlow()
            ProfileResult.PinSettings -> pinSettingsFlow()
            is ProfileResult.CredentialsVerification -> credentialsVerificationFlow(result.type, result.status)
            // Leaf screens are pushed with a Unit result, so nothing they return is inspected, and
            // control comes back here once push returns.
            ProfileResult.SumSub -> push<Unit> { SumSubScreen() }
            ProfileResult.Username -> push<Unit> { UsernameScreen() }
            ProfileResult.UserSessions -> push<Unit> { UserSessionsScreen() }
            ProfileResult.ThemeSettings -> push<Unit> { ThemeSettingsScreen() }
            ProfileResult.TimeZoneSettings -> push<Unit> { TimeZoneSettingsScreen() }
            ProfileResult.ConfirmAvatar -> push<Unit> { ConfirmAvatarScreen() }
            ProfileResult.DeleteProfile -> push<Unit> { DeleteProfileScreen() }
            ProfileResult.IslamicAccount -> push<Unit> { IslamicAccountScreen() }
            ProfileResult.LinkedAccounts -> push<Unit> { LinkedAccountsScreen() }
            ProfileResult.RiskAcceptance -> push<Unit> { RiskAcceptanceScreen() }
            is ProfileResult.PartnerChange -> push<Unit> { ChangePartnerScreen(result.status) }
            is ProfileResult.Questionnaire -> push<Unit> { QuestionnaireScreen(result.status) }
            // The generic settings screen is limited to the Trading and Copying categories, in
            // that order, for the trade settings entry.
            ProfileResult.TradeSettings -> push<Unit> {
                SettingsScreen(listOf(Settings.Category.Trading, Settings.Category.Copying))
            }
            is ProfileResult.Verification -> push<Unit> { VerificationScreen(result.type, result.status) }
            // The locale flow gets its own component through rememberComponent, and its
            // ChangeLocaleFlowResult is pushed but then discarded.
            ProfileResult.LocaleSettings -> push<ChangeLocaleFlowResult> {
                ChangeLocaleFlow(rememberComponent { changeLocaleFlowComponent() })
            }
            ProfileResult.NotificationSettings -> {
                // The categories screen returns the category whose settings open next.
                val category = push<NotificationCategory> { NotificationCategoriesScreen(); null }
                // The category picked on the previous screen decides which notification settings
                // form opens.
                push<Unit> { NotificationsScreen(category) }
            }
        }
    }
}

/**
 * PasswordChangingScreen returns the OTP scheme to confirm with; the success snackbar comes later
 * from otpFlow's PasswordChanging.Email branch.
 */
private suspend fun ScreenScope.passwordChangeFlow() {
    val scheme = push { PasswordChangingScreen() }
    otpFlow(scheme)
}

/**
 * Email and phone verification results reuse credentialsVerificationFlow, with the credential type
 * fixed by the branch rather than carried in the result.
 */
private suspend fun ScreenScope.authenticationFlow() {
    when (val result = push { AuthenticationScreen() }) {
        is AuthenticationResult.GoogleAuthenticator -> googleAuthFlow(result.credentials)
        is AuthenticationResult.Otp -> otpFlow(result.scheme)
        is AuthenticationResult.EmailVerification ->
            credentialsVerificationFlow(CredentialVerificationType.Email, result.status)
        is AuthenticationResult.PhoneVerification ->
            credentialsVerificationFlow(CredentialVerificationType.PhoneNumber, result.status)
    }
}

/**
 * Both branches run the shared AuthFlow with a Configure state and act only when it reports
 * AuthFlowResult.Success.
 */
private suspend fun ScreenScope.pinSettingsFlow() {
    when (val result = push { PinSettingsScreen() }) {
        is PinSettingsResult.ChangePinCode -> {
            // The success message follows only when the PIN change flow returns success.
            val changeResult = push {
                AuthFlow(
                    rememberComponent { authFlowComponent() },
                    AuthFlowState.Configure.ChangePin,
                )
            }
            // Any result other than Success, such as a cancelled change, leaves pin settings
            // without a message.
            if (changeResult == AuthFlowResult.Success) {
                showSnackbarMessage(resRef(R.string.changePin_success))
            }
        }
        is PinSettingsResult.DisableBiometrics -> {
            // The onSuccess callback is passed into the CheckPin state and is also invoked below,
            // so disabling biometrics happens only after the PIN check reports success.
            val authResult = push {
                AuthFlow(
                    rememberComponent { authFlowComponent() },
                    AuthFlowState.Configure.CheckPin(result.onSuccess),
                )
            }
            if (authResult == AuthFlowResult.Success) {
                // The callback runs before navigateUp, while the current screen is still on the
                // stack.
                result.onSuccess()
                navigateUp()
            }
        }
    }
}

/**
 * Serves both the profile screen and the authentication screen, with the credential type and
 * current verification status supplied by the caller.
 */
private suspend fun ScreenScope.credentialsVerificationFlow(
    type: CredentialVerificationType,
    status: Verification.Status,
) {
    when (val result = push { CredentialVerificationScreen(type, status) }) {
        is CredentialsVerificationResult.Confirm -> {
            // Cancelling the edit confirmation unwinds to the root of the stack, while confirming
            // goes on to OTP with the scheme the confirmation screen returned.
            when (val confirmation = push { CredentialEditConfirmationScreen() }) {
                is CredentialsConfirmationResult.Cancel -> navigateToRoot()
                is CredentialsConfirmationResult.Confirm -> otpFlow(confirmation.scheme)
            }
        }
        is CredentialsVerificationResult.Otp -> otpFlow(result.scheme)
    }
}

/**
 * Only otpFlow's Authentication.Verification branches reach this, after a successful OTP step for
 * that method.
 */
private suspend fun ScreenScope.authVerificationFlow(authVerification: AuthVerification) {
    // Skip calls navigateUp(3), which pops three levels at once, while the other two results
    // continue into Google Authenticator setup or a further OTP step.
    when (val result = push { AuthVerificationScreen(authVerification) }) {
        is AuthVerificationResult.GoogleAuthenticator -> googleAuthFlow(result.credentials)
        is AuthVerificationResult.Otp -> otpFlow(result.scheme)
        is AuthVerificationResult.Skip -> navigateUp(3)
    }
}

/**
 * Entered from the authentication screen, the auth verification screen, or otpFlow's Confirmation
 * branch, always with the credentials to set up.
 */
private suspend fun ScreenScope.googleAuthFlow(credentials: GoogleAuthenticatorCredentials) {
    val result = push {
        GoogleAuthenticatorFlow(credentials, rememberComponent { googleAuthenticatorComponent() })
    }
    // Continue, the only result handled, turns the authenticator on through OTP. For example,
    // Toggle.GoogleAuthenticator with Operation.On then reaches otpFlow's success branch and shows
    // the setup-success snackbar.
    when (result) {
        GoogleAuthenticatorFlowResult.Continue -> otpFlow(
            OtpScheme.Authentication.Toggle.GoogleAuthenticator(
                operation = OtpScheme.Authentication.Toggle.Operation.On,
            ),
        )
    }
}

/**
 * Every OTP confirmation in this file funnels through here, and the scheme picks the follow-up
 * once the OTP flow returns.
 */
private suspend fun ScreenScope.otpFlow(scheme: OtpScheme) {
    val result = push {
        OtpFlow(scheme, rememberComponent { otpFlowComponent() })
    }
    // The verification refresh starts after the OTP flow returns and before branching, so it runs
    // for every outcome, cancellation included.
    component.profileModel().fetchVerification.start()
    // On OtpInputSuccess, schemes not listed fall to else and do nothing. SupportRequested opens
    // support chat, and any other OtpFlowResult just navigates up.
    when (result) {
        is OtpFlowResult.OtpInputSuccess -> when (scheme) {
            is OtpScheme.ProfileVerification.Email ->
                showSnackbarMessage(resRef(R.string.email_verification_success))
            is OtpScheme.ProfileVerification.Phone ->
                showSnackbarMessage(resRef(R.string.phone_verification_success))
            is OtpScheme.PasswordChanging.Email ->
                showSnackbarMessage(resRef(R.string.changePassword_success))
            is OtpScheme.Authentication.Toggle.GoogleAuthenticator -> when (scheme.operation) {
                // For the toggle schemes, the operation picks between the enabled and disabled
                // messages for that method.
                OtpScheme.Authentication.Toggle.Operation.On ->
                    showSnackbarMessage(resRef(R.string.twoFactorAuth_google_setup_success))
                OtpScheme.Authentication.Toggle.Operation.Off ->
                    showSnackbarMessage(resRef(R.string.twoFactorAuth_google_disabled))
            }
            is OtpScheme.Authentication.Toggle.Sms -> when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On ->
                    showSnackbarMessage(resRef(R.string.twoFactorAuth_sms_enabled))
                OtpScheme.Authentication.Toggle.Operation.Off ->
                    showSnackbarMessage(resRef(R.string.twoFactorAuth_sms_disabled))
            }
            is OtpScheme.Authentication.Toggle.Email -> when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On ->
                    showSnackbarMessage(resRef(R.string.twoFactorAuth_email_enabled))
                OtpScheme.Authentication.Toggle.Operation.Off ->
                    showSnackbarMessage(resRef(R.string.twoFactorAuth_email_disabled))
            }
            is OtpScheme.Authentication.Confirmation -> {
                // The OTP result is cast to the Google Authenticator confirmation and split into
                // secret and URI, which become the credentials for the setup flow. That flow
                // itself comes back here with a Toggle scheme.
                val (secret, uri) = result.result as OtpResult.Authentication.Confirmation.GoogleAuthenticator
                googleAuthFlow(GoogleAuthenticatorCredentials(secret, uri))
            }
            is OtpScheme.Authentication.Verification.GoogleAuthenticator ->
                authVerificationFlow(AuthVerification.GoogleAuthenticator)
            is OtpScheme.Authentication.Verification.Sms ->
                authVerificationFlow(AuthVerification.Sms)
            is OtpScheme.Authentication.Verification.Email ->
                authVerificationFlow(AuthVerification.Email)
            is OtpScheme.Authentication.FinancialAltAuth -> {
                // The financial alt-auth data is refreshed before leaving the screen.
                component.profileModel().fetchFinancialAltAuth.start()
                navigateUp()
            }
            is OtpScheme.UserDataChanging.Verification.Email,
            is OtpScheme.UserDataChanging.Verification.Phone,
            is OtpScheme.UserDataChanging.Confirmation.Email,
            -> navigateUp()
            else -> Unit
        }
        is OtpFlowResult.SupportRequested -> {
            // The top screen is replaced by the support chat flow, and navigateUp runs once
            // replaceTop returns.
            replaceTop {
                ChatsFlow(rememberComponent { chatsFlowComponent() }, ChatsFlowState.Support)
            }
            navigateUp()
        }
        else -> navigateUp()
    }
}

/**
 * The snackbar is sent as a view event through the component's mediator rather than drawn here, so
 * every sub-flow can report success the same way.
 */
private fun ScreenScope.showSnackbarMessage(message: TextRef) {
    component.viewEventsMediator().sendViewEvent(Snackbar(message))
}
