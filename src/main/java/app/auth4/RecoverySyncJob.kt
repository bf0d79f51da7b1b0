/*
 * Suspend extensions on AuthViewModel for session, sign-in and verification steps, most calling
 * formRepository inside withContext(Dispatchers.IO). Required authFlow values are checked first
 * and throw IllegalArgumentException before any IO. Sign-in variants pass the repository event to
 * processEvent, while others return the result or store it.
 */
package app.auth4

import app.auth5.EmailMissing
import app.auth5.NotVerified
import app.auth5.Verified
import java.time.Instant
import java.time.Period
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend jobs that call the form repository on the IO dispatcher. */

internal suspend fun AuthViewModel.syncVariant0(): Any? {
    // Only the presence of the session id is checked; refreshSession receives no argument.
    authFlow.value.authSessionId
        ?: throw IllegalArgumentException("Required value was null.")
    return withContext(Dispatchers.IO) { formRepository.refreshSession() }
}

internal suspend fun AuthViewModel.syncVariant1(): Any? {
    val sessionId =
        authFlow.value.authSessionId?.value
            ?: throw IllegalArgumentException("Required value was null.")
    return withContext(Dispatchers.IO) { formRepository.confirmSession(sessionId) }
}

internal suspend fun AuthViewModel.syncVariant2() {
    val account =
        withContext(Dispatchers.IO) { formRepository.fetchCredentials() }
    // Reached only if fetchCredentials returns; if it throws, neither credentialStore nor pinVault
    // is touched.
    credentialStore.saveAccount(account, forceUpdate = true)
    pinVault.syncUserProperties(authorized = true)
}

internal suspend fun AuthViewModel.syncVariant3() {
    val idToken = deviceSigner.signIn()
    val event =
        withContext(Dispatchers.IO) {
            formRepository.signInWithIdToken(idToken)
        }
    processEvent(event)
}

internal suspend fun AuthViewModel.syncVariant4() {
    val account = deviceKeyStore.signIn()
    val event =
        withContext(Dispatchers.IO) {
            formRepository.signInWithDeviceKey(account.token)
        }
    processEvent(event)
}

internal suspend fun AuthViewModel.syncVariant5(): Boolean {
    val serverTime = timeSource.fetchServerTime()
    // Returns true when no server time is available or when five days after it are already past.
    // For example, a server time of day 10 gives day 15, so now at day 16 returns true and now at
    // day 14 returns false.
    return serverTime == null || serverTime.plus(Period.ofDays(5)) < Instant.now()
}

internal suspend fun AuthViewModel.syncVariant6(): Any? =
    timeSource.isTradingAllowed()

internal suspend fun AuthViewModel.syncVariant7(): Any? {
    val key =
        authFlow.value.recoveryKey
            ?: throw IllegalArgumentException("Required value was null.")
    val sessionId =
        authFlow.value.authSessionId?.value
            ?: throw IllegalArgumentException("Required value was null.")
    return withContext(Dispatchers.IO) { formRepository.recoverPassword(key, sessionId) }
}

internal suspend fun AuthViewModel.syncVariant8(): Any? {
    val status =
        withContext(Dispatchers.IO) {
            formRepository.fetchEmailVerificationStatus()
        }
    val verified = status.isVerified
    val email = status.email
    // isVerified wins whatever the email is. An unverified, non-blank email gives NotVerified and
    // needs a session id, else it throws. A null or blank email gives EmailMissing.
    return when {
        verified -> Verified
        !email.isNullOrBlank() -> {
            NotVerified(
                authSessionId =
                    authFlow.value.authSessionId?.value
                        ?: throw IllegalArgumentException("Required value was null."),
            )
        }
        else -> EmailMissing
    }
}
