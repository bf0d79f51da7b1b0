/*
 * Unlocks a session on Android, either with a BiometricPrompt or by checking a PIN against a
 * stored PIN that has a retry counter, and keeps the biometry-active flag. All values are read and
 * written as strings in SessionStore under the keys "isBiometryActive", "pin" and "pinRetryCount".
 * One shared callback object supplies the success, denial and dismiss flows. unlockWithBiometry
 * subscribes to those flows before it shows the prompt, and lockedEvents is built from the
 * denials.
 */
package com.garmetor.common.feature.auth.data

import android.app.Activity
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.garmetor.common.feature.auth.domain.PIN_CODE_LOGIN_ATTEMPTS
import com.garmetor.common.feature.auth.domain.SessionAuthenticator
import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import android.content.Context

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class AndroidSessionAuthenticator(
    private val sessionStore: SessionStore,
    @ApplicationContext private val context: Context,
) : SessionAuthenticator {
    /**
     * A missing or unparsable flag maps to false here, and device support is not checked.
     */
    override val isBiometryActive: Flow<Boolean> =
        sessionStore.data { parseBiometryActive(it) }

    /**
     * Every BiometricPrompt that showBiometricPrompt builds receives this same instance, so its
     * flows report the outcome of whichever prompt is showing.
     */
    internal val callback = AndroidAuthenticationCallback()

    val denials: Flow<BiometricPromptDenial>
        get() = callback.denials

    val dismisses: Flow<Unit>
        get() = callback.dismisses

    /**
     * Emits Unit for each Lockout denial and drops every other kind of denial.
     */
    override val lockedEvents: Flow<Unit>
        get() = callback.denials
            .filter { it is BiometricPromptDenial.Lockout }
            .map { }

    val successResults: Flow<BiometricPrompt.AuthenticationResult>
        get() = callback.successResults

    /**
     * Only missing hardware counts as unsupported, so a device with hardware but nothing enrolled
     * still returns true.
     */
    override fun isSupportedByDevice(): Boolean {
        val authResult = BiometricManager.from(context)
            .canAuthenticate(BIOMETRIC_WEAK)

        return authResult != BIOMETRIC_ERROR_NO_HARDWARE
    }

    /**
     * Returns true only when canAuthenticate reports BIOMETRIC_SUCCESS, so no enrollment or any
     * other error code returns false.
     */
    override fun isSupportedByDeviceAndConfigured(): Boolean {
        val authResult = BiometricManager.from(context)
            .canAuthenticate(BIOMETRIC_WEAK)

        return authResult == BIOMETRIC_SUCCESS
    }

    // A missing or unparsable stored flag counts as active here.
    override suspend fun readIsBiometryActive(): Boolean =
        (sessionStore.read("isBiometryActive")?.toBooleanStrictOrNull() ?: true) &&
            isSupportedByDeviceAndConfigured()

    override suspend fun reset() {
        sessionStore.clearSession()
    }

    /**
     * The values "true" and "false" are the strings that toBooleanStrictOrNull parses back.
     */
    override suspend fun setBiometryActive() {
        sessionStore.save("isBiometryActive", "true")
    }

    override suspend fun setBiometryInactive() {
        sessionStore.save("isBiometryActive", "false")
    }

    /**
     * Suspends until the prompt succeeds. A denial or a dismiss cancels the whole withContext
     * scope, so the caller sees a CancellationException.
     */
    override suspend fun unlockWithBiometry(activity: Activity) {
        withContext(Dispatchers.Default) {
            check(activity is FragmentActivity) {
                "biometric prompt requires Activity instance to be FragmentActivity"
            }

            // Outcomes are collected before the prompt is shown so immediate ones are not missed.
            val successResult = async(start = CoroutineStart.UNDISPATCHED) {
                callback.successResults.first()
            }

            // The inner launch is needed because collect never returns, so one coroutine could
            // only watch one of the two flows.
            val dismissesJob = launch(start = CoroutineStart.UNDISPATCHED) {
                launch(start = CoroutineStart.UNDISPATCHED) {
                    callback.dismisses.collect { this@withContext.cancel() }
                }
                callback.denials.collect { this@withContext.cancel() }
            }

            showBiometricPrompt(
                activity = activity,
                titleRes = R.string.login,
                subtitleRes = R.string.loginUsingYourBiometric,
                negativeButtonTextRes = R.string.cancel_verb,
            )

            successResult.await()
            // The watchers are cancelled after a success because withContext waits for its
            // children and would never finish otherwise.
            dismissesJob.cancel()
        }
    }

    /**
     * For example, with a stored count of 3, a wrong PIN saves 2 and throws
     * InvalidPinCodeError(2). At 0, every attempt throws before any comparison, even one with the
     * correct PIN.
     */
    override suspend fun unlockWithPin(pinCode: String) {
        val correctPin = sessionStore.read("pin")
        // A missing or non-numeric count falls back to the full number of attempts.
        val remainingRetries = sessionStore.read("pinRetryCount")?.toIntOrNull()
            ?: PIN_CODE_LOGIN_ATTEMPTS

        if (remainingRetries <= 0) {
            throw AuthError.InvalidPinCodeError(0)
        }

        // If no PIN is stored, correctPin is null and never equals pinCode, so the attempt counts
        // as wrong. A match resets the counter to the full number of attempts.
        if (pinCode == correctPin) {
            sessionStore.save("pinRetryCount", PIN_CODE_LOGIN_ATTEMPTS.toString())
        } else {
            val retryCount = remainingRetries - 1

            sessionStore.save("pinRetryCount", retryCount.toString())

            throw AuthError.InvalidPinCodeError(retryCount)
        }
    }

    private suspend fun showBiometricPrompt(
        activity: FragmentActivity,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        @StringRes negativeButtonTextRes: Int,
    ) {
        // The prompt is built and shown on the main dispatcher. authenticate returns at once, and
        // results arrive later through the callback flows.
        return withContext(Dispatchers.Main) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(titleRes))
                .setSubtitle(activity.getString(subtitleRes))
                .setAllowedAuthenticators(BIOMETRIC_WEAK)
                .setNegativeButtonText(activity.getString(negativeButtonTextRes))
                .build()

            val promptCallback = callback
            val biometricPrompt = BiometricPrompt(activity, promptCallback)

            biometricPrompt.authenticate(promptInfo)
        }
    }

    private companion object {
        /**
         * Serves only the isBiometryActive flow. An absent or unparsable value is treated as
         * false.
         */
        fun parseBiometryActive(data: SessionStore.Data): Boolean =
            data.read("isBiometryActive")
                ?.toBooleanStrictOrNull()
                ?: false
    }
}
