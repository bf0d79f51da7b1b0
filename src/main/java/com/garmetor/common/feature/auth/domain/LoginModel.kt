/*
 * Coordinates the login paths in one foreground-scoped model: credentials, Google, Facebook,
 * guest, PIN and biometry, plus email checks, password recovery and push-permission bookkeeping.
 * Form flows are built with formGenerator. The later steps read the AuthSessionId and RecoveryKey
 * from a private MutableStateFlow, so authorize or saveRecoveryCredentials must run before the
 * email, change-email or set-password forms are used. Credential and social logins end in
 * authorize, which either creates the session or throws OtpRequired. The OTP screen later passes
 * its result back through otpHandler into the same authorize.
 */
package com.garmetor.common.feature.auth.domain

import android.app.Activity
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.auth.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.auth.domain.entity.EmailFormResult
import com.garmetor.common.feature.auth.domain.entity.EmailStatus
import com.garmetor.common.feature.auth.domain.entity.OtpRequired
import com.garmetor.common.feature.auth.domain.entity.PasswordRecoveryResult
import com.garmetor.common.feature.auth.domain.entity.PinCode
import com.garmetor.common.feature.auth.domain.entity.RecoveryKey
import com.garmetor.common.feature.auth.domain.entity.SetPasswordResult
import com.garmetor.common.feature.auth.domain.mapper.toAuthResult
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import java.time.Instant
import java.time.Period
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1

/**
 * Number of days after a recorded push-permission request during which
 * readIsPushNotificationsPermissionAllowed returns false.
 */
private const val PUSH_NOTIFICATIONS_PERMISSION_COOLDOWN_DAYS = 5

const val PIN_CODE_SIZE = 4
const val PIN_CODE_LOGIN_ATTEMPTS = 5


/**
 * The activity is used only by the biometry tasks, which pass it to unlockWithBiometry.
 */
@SingleIn(ForegroundScope::class)
class LoginModel @Inject constructor(
    @ActivityContext
    activity: Activity,
    private val authenticator: SessionAuthenticator,
    private val authRepository: AuthRepository,
    private val googleAuthenticatorRepository: GoogleAuthenticatorRepository,
    private val authSessionRepository: AuthSessionRepository,
    private val googleAuthenticator: GoogleAuthenticator,
    private val facebookAuthenticator: FacebookAuthenticator,
    private val commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
    @FlowCoroutineScope(scope = AppScope::class)
    coroutineScope: CoroutineScope
) : ReactiveModel(coroutineScope) {
    /**
     * Carries the session id and recovery key between steps. Both start null, so a form generator
     * that runs before its value is set fails in requireNotNull with IllegalArgumentException.
     */
    private val _state = MutableStateFlow(State())

    /**
     * distinctUntilChanged drops repeated equal sessions, so collectors react only when the
     * session value changes.
     */
    val authSession: Flow<AuthSession> = authSessionRepository.session.distinctUntilChanged()

    /**
     * Adapter handed to the OTP flow; every result it receives goes to handleOtpResult.
     */
    val otpHandler: OtpResultHandler = object : OtpResultHandler {
        override suspend fun handle(result: OtpResult) = handleOtpResult(result)
    }

    /**
     * A submit result goes to authorize, which stores the session id and then either creates the
     * session or throws OtpRequired.
     */
    val credentialsLoginFormGenerator: FormGenerator<Unit, AuthResult> = formGenerator(
        fetchForm = authRepository::readAuthForm,
        submitForm = authRepository::submitAuthForm,
        onResult = ::authorize,
    )

    /**
     * The session id is read on each fetch and submit, not at construction, so it uses whatever
     * authorize stored last.
     */
    val emailFormGenerator: FormGenerator<Unit, EmailFormResult> = formGenerator(
        fetchForm = { authRepository.readEmailForm(requireNotNull(_state.value.authSessionId)) },
        submitForm = { form -> authRepository.submitEmailForm(requireNotNull(_state.value.authSessionId), form) },
    )

    val changeEmailFormGenerator: FormGenerator<Unit, ChangeEmailResult> = formGenerator(
        fetchForm = { authRepository.readChangeEmailForm(requireNotNull(_state.value.authSessionId)) },
        submitForm = { form -> authRepository.submitChangeEmailForm(requireNotNull(_state.value.authSessionId), form) },
    )

    /**
     * After a recovery submit, saveRecoveryCredentials stores the key and session id that
     * setPasswordFormGenerator needs.
     */
    val recoveryFormGenerator: FormGenerator<Unit, PasswordRecoveryResult> = formGenerator(
        fetchForm = { authRepository.readPasswordRecoveryForm() },
        submitForm = authRepository::submitPasswordRecoveryForm,
        onResult = ::saveRecoveryCredentials,
    )

    /**
     * Needs both values written by the recovery step; running it before recovery throws from
     * requireNotNull.
     */
    val setPasswordFormGenerator: FormGenerator<Unit, SetPasswordResult> = formGenerator(
        fetchForm = {
            val key = requireNotNull(_state.value.recoveryKey)
            authRepository.readSetPasswordForm(key, requireNotNull(_state.value.authSessionId))
        },
        submitForm = { form ->
            val key = requireNotNull(_state.value.recoveryKey)
            authRepository.submitSetPasswordForm(key, requireNotNull(_state.value.authSessionId), form)
        },
    )

    /**
     * If unlockWithPin throws, startSession is skipped and the task ends with that exception.
     */
    val loginWithPinCode: Task1<PinCode, Unit> = task { pin: PinCode ->
        authenticator.unlockWithPin(pin.value)
        authSessionRepository.startSession()
    }

    /**
     * Biometry is marked active only after unlockWithBiometry returns; if the unlock throws, the
     * setting is left unchanged.
     */
    val activateBiometry: Task0<Unit> = task {
        authenticator.unlockWithBiometry(activity)
        authenticator.setBiometryActive()
    }

    val loginWithBiometry: Task0<Unit> = task {
        authenticator.unlockWithBiometry(activity)
        authSessionRepository.startSession()
    }

    /**
     * Exchanges the Google account token for an AuthResult; an OTP-required result ends this task
     * with the OtpRequired thrown by authorize.
     */
    val loginWithGoogle: Task0<Unit> = task {
        val account = googleAuthenticator.authWithGoogle()
        val result = authRepository.loginWithGoogle(account.token)
        authorize(result)
    }

    /**
     * Same path as Google, using the string value of the Facebook token.
     */
    val loginWithFacebook: Task0<Unit> = task {
        val token = facebookAuthenticator.authWithFacebook()
        val result = authRepository.loginWithFacebook(token.value)
        authorize(result)
    }

    /**
     * Opens a session flagged as guest, then fetches the user with skipCache set to true.
     */
    val loginAsGuest: Task0<Unit> = task {
        val credentials = authRepository.loginAsGuest()
        authSessionRepository.createSession(credentials, isGuest = true)
        commonRepository.fetchUser(skipCache = true)
    }

    /**
     * A verified email always gives Verified. Otherwise a non-blank address gives NotVerified for
     * the current session id, which must already be set, and a null or blank address gives
     * Missing.
     */
    val validateEmail: Task0<EmailStatus> = task {
        val (emailIsVerified, emailAddress) = authRepository.readEmailVerificationStatus()
        when {
            emailIsVerified -> EmailStatus.Verified
            !emailAddress.isNullOrBlank() -> EmailStatus.NotVerified(
                sessionId = requireNotNull(_state.value.authSessionId),
            )
            else -> EmailStatus.Missing
        }
    }

    /**
     * The PIN is saved first. A failed user fetch comes back as Err instead of being thrown, so
     * the caller learns of the failure while the PIN stays stored.
     */
    val setPin: Task1<PinCode, Result<Unit, Throwable>> = task { pin: PinCode ->
        authSessionRepository.savePin(pin.value)
        val result: Result<Unit, Throwable> = try {
            commonRepository.fetchUser(skipCache = true)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of ending up as an error result.
        if (result is Err && result.error is CancellationException) throw result.error
        result
    }

    /**
     * Checks the PIN but does not start a session, unlike loginWithPinCode.
     */
    val confirmPin: Task1<PinCode, Unit> = task { pin: PinCode ->
        authenticator.unlockWithPin(pin.value)
    }

    /**
     * Saves the PIN directly; no unlock is done first.
     */
    val updatePin: Task1<PinCode, Unit> = task { pin: PinCode ->
        authSessionRepository.savePin(pin.value)
    }

    /**
     * Returns false while the last request is within the cooldown. For example, if the request was
     * at day 0, the cooldown ends at day 5: at day 3 that end is still >= now, so the result is
     * false, and at day 6 it is true. With no recorded request the result is true.
     */
    val readIsPushNotificationsPermissionAllowed: Task0<Boolean> = task {
        val permissionRequestedAt = settingsRepository.readPushNotificationsPermissionRequestedAt()
        // Ask again in 5 days.
        val shouldAskAgain = permissionRequestedAt != null && permissionRequestedAt.plus(Period.ofDays(PUSH_NOTIFICATIONS_PERMISSION_COOLDOWN_DAYS)) >= Instant.now()
        !shouldAskAgain
    }

    val readIsPushNotificationsPermissionDialogShown: Task0<Boolean> = task {
        settingsRepository.readPushNotificationsPermissionDialogShown()
    }

    val isBiometricActive: Flow<Boolean> = authenticator.isBiometryActive

    /**
     * The session id is stored before branching, so either outcome leaves it for the email forms
     * and the OTP step. Authorized creates the session and passes openGoogle2f to setOpenGoogle2f.
     * OtpRequired fetches the OTP scheme and throws, ending the calling task with that exception.
     */
    private suspend fun authorize(result: AuthResult) {
        _state.update { it.copy(authSessionId = result.id) }
        when (result) {
            is AuthResult.Authorized -> {
                authSessionRepository.createSession(result.credentials)
                googleAuthenticatorRepository.setOpenGoogle2f(result.openGoogle2f)
            }
            is AuthResult.OtpRequired -> {
                val credentials = authRepository.readLoginOtpScheme(result.id)
                throw OtpRequired(credentials.scheme)
            }
        }
    }

    /**
     * Only login results are turned back into an AuthResult and authorized; other OTP results are
     * ignored here.
     */
    private suspend fun handleOtpResult(result: OtpResult) {
        when (result) {
            is OtpResult.Login -> authorize(result.toAuthResult())
            else -> Unit
        }
    }

    /**
     * The scheme's token becomes the RecoveryKey and its key becomes the AuthSessionId;
     * setPasswordFormGenerator reads both later.
     */
    private fun saveRecoveryCredentials(result: PasswordRecoveryResult) {
        _state.update {
            it.copy(
                recoveryKey = RecoveryKey(result.scheme.token.value),
                authSessionId = AuthSessionId(result.scheme.key.value),
            )
        }
    }

    fun isBiometricAvailable() = authenticator.isSupportedByDeviceAndConfigured()

    /**
     * Returns the Job so a caller can wait until logout has finished.
     */
    fun logout(): Job = scope.launch {
        authSessionRepository.logout()
    }

    /**
     * Launched without waiting; callers get no signal when the flag is stored.
     */
    fun setPushNotificationPermissionDialogShown() {
        scope.launch {
            settingsRepository.setPushNotificationsPermissionDialogShown()
        }
    }

    /**
     * Stores the time that readIsPushNotificationsPermissionAllowed adds the cooldown to.
     */
    fun setPushNotificationPermissionRequested() {
        scope.launch {
            settingsRepository.setPushNotificationsPermissionRequestedAt(Instant.now())
        }
    }

    /**
     * Values shared between login steps; null means the step that sets the value has not run yet.
     */
    data class State(
        val authSessionId: AuthSessionId? = null,
        val recoveryKey: RecoveryKey? = null,
    )
}
