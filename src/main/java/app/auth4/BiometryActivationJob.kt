package app.auth4

import android.app.Activity
import app.auth.remote.AuthManager

/**
 * Suspend jobs that run the authentication prompt on an [Activity] and then
 * record that biometry is active.
 */

internal suspend fun AuthViewModel.activateBiometry(activity: Activity) {
    // authApi must be an AuthManager, or this cast throws ClassCastException.
    val manager = authApi as AuthManager
    manager.showAuth(activity)
    // This runs only after showAuth returns, so a failed prompt leaves the flag unset.
    manager.accountsHost.putString("isBiometryActive", "true")
}

internal suspend fun AuthViewModel.markBiometryActive(activity: Activity) {
    val manager = authApi as AuthManager
    manager.showAuth(activity)
    credentialStore.sessionState.value = true
}
