/*
 * Three suspend extensions on AuthViewModel send a Form to formRepository on the IO dispatcher,
 * keyed by the authSessionId read from authFlow. Each reads that state before switching threads
 * and throws IllegalArgumentException when a required value is null. The repository result is
 * returned unchanged as Any?.
 */
package app.auth4

import app.form3.Form
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthViewModel.writeRecoveryKey0(formModel: Form): Any? {
    val repository = formRepository
    val sessionId =
        authFlow.value.authSessionId?.value
            ?: throw IllegalArgumentException("Required value was null.")
    return withContext(Dispatchers.IO) { repository.submitChallenge(sessionId, formModel) }
}

internal suspend fun AuthViewModel.writeRecoveryKey1(formModel: Form): Any? {
    val repository = formRepository
    val sessionId =
        authFlow.value.authSessionId?.value
            ?: throw IllegalArgumentException("Required value was null.")
    return withContext(Dispatchers.IO) { repository.updateTokenExpiry(sessionId, formModel) }
}

internal suspend fun AuthViewModel.writeRecoveryKey2(formModel: Form): Any? {
    // The recovery key is checked before the session id, so if both are missing the exception
    // comes from the key and no repository call is made.
    val key =
        authFlow.value.recoveryKey
            ?: throw IllegalArgumentException("Required value was null.")
    val sessionId =
        authFlow.value.authSessionId?.value
            ?: throw IllegalArgumentException("Required value was null.")
    return withContext(Dispatchers.IO) {
        formRepository.submitRecovery(key, sessionId, formModel)
    }
}
