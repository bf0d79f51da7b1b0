/*
 * Holds the state and handlers of an authentication screen: one MutableStateFlow of RecoveryState
 * for the session id and recovery key, the session flow of deviceKeyStore, and forms and actions
 * whose handlers are small lambda objects that are given this view model. The two forms backed by
 * formRepository pass their results to authorize or saveRecoveryCredentials. authorize records the
 * session id before it branches, so the id is kept even when an OTP challenge cuts sign-in short.
 * logout and savePermissionTimestamp only launch SyncLambda jobs in the view model's scope.
 */
package app.auth4

import android.app.Activity
import app.auth.keys.DeviceSigner
import app.auth4.RecoveryKeyWriter
import app.auth.remote.AccountSessionStore
import app.auth.remote.AuthRepository
import app.auth5.AuthResult
import app.auth5.AuthSessionId
import app.auth5.Authorized
import app.auth5.OtpChallenge
import app.auth5.PasswordRecoveryResult
import app.base.BaseViewModel
import app.events.EventHandler
import app.forms.form
import app.forms.simpleForm
import app.googleauth2.GoogleAuthRepository
import app.state3.FacebookSignIn
import app.cache.flow.TradingGate
import com.garmetor.common.feature.auth.domain.entity.OtpRequired
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(
        activity: Activity,
        val authApi: AuthManager,
        val formRepository: AuthRepository,
        val authFlow: GoogleAuthRepository,
        val deviceKeyStore: AccountSessionStore,
        val credentialStore: RecoveryKeyWriter,
        val deviceSigner: DeviceSigner,
        val pinVault: FacebookSignIn,
        val timeSource: TradingGate,
        scope: CoroutineScope
    ) : BaseViewModel(scope) {
    /**
     * Both fields start null and are later filled through copy, so setting one keeps the other.
     */
    val authState = MutableStateFlow(RecoveryState(sessionId = null, recoveryKey = null))
    val sessionState = deviceKeyStore.sessionState.asStateFlow()
    val eventHandler = EventHandler(1, this)
    /**
     * Reads and submits through formRepository and hands the resulting AuthResult to authorize.
     */
    val authForm = form(formRepository::readAuthForm, formRepository::submitAuthForm, ::authorize)
    val otpForm = simpleForm(AuthActionLambda(1, this), FormResultLambda(1, this))
    val registrationForm = simpleForm(AuthActionLambda(0, this), FormResultLambda(0, this))
    val passwordRecoveryForm = form(
        formRepository::readPasswordRecoveryForm,
        formRepository::submitPasswordRecoveryForm,
        ::saveRecoveryCredentials
    )
    val newPasswordForm = simpleForm(AuthActionLambda(7, this), FormResultLambda(2, this))
    /**
     * PinRequestLambda kind 1 submits the pin and also marks it confirmed, while kind 0 only
     * submits it, kind 2 stores it and syncs, and kind 3 only stores it.
     */
    val confirmPinAction = inputAction(PinRequestLambda(1, this))
    /**
     * Both activity actions get the same activity and differ only in the ActivityActionLambda
     * kind, 0 for sign-in and 1 for sign-up.
     */
    val activitySignInAction = action(ActivityActionLambda(0, this, activity))
    val activitySignUpAction = action(ActivityActionLambda(1, this, activity))
    val resendCodeAction = action(AuthActionLambda(4, this))
    val retryAction = action(AuthActionLambda(3, this))
    val backAction = action(AuthActionLambda(2, this))
    val skipAction = action(AuthActionLambda(8, this))
    val savePinAndSyncAction = inputAction(PinRequestLambda(2, this))
    val submitPinAction = inputAction(PinRequestLambda(0, this))
    val savePinAction = inputAction(PinRequestLambda(3, this))
    val closeAction = action(AuthActionLambda(5, this))
    val supportAction = action(AuthActionLambda(6, this))
    val authorized = authApi.authorized

    suspend fun authorize(result: AuthResult) {
        // This runs before the when, so the OTP branch that throws below still leaves the session
        // id in authState.
        authState.update { it.copy(sessionId = AuthSessionId(result.sessionId)) }
        when (result) {
            is Authorized -> {
                deviceKeyStore.saveCredentials(result.credentials, false)
                authFlow.setNewAccount(result.isNewAccount)
            }
            is OtpChallenge -> {
                // A second factor is needed: request the code and hand it over to the caller
                val otpRequest = formRepository.requestOtp(result.accountId)
                // On this branch authorize never returns normally, and the exception carries the
                // challenge of the requested code.
                throw OtpRequired(otpRequest.challenge)
            }
        }
    }

    private fun saveRecoveryCredentials(result: PasswordRecoveryResult) {
        authState.update { it.copy(recoveryKey = result.recoveryKey) }
    }

    fun logout() {
        // Returns at once, before deviceKeyStore.logout has run.
        scope.launch(block = SyncLambda(0, this))
    }

    /**
     * SyncLambda kind 2 falls into its else branch, which writes a timestamp through the
     * timeSource client.
     */
    fun savePermissionTimestamp() {
        scope.launch(block = SyncLambda(2, this))
    }
}
