/*
 * Implements AuthHost. showAuth runs a block built from the activity on the default dispatcher.
 * verifyPin checks a PIN against user data in the session repository while counting down a stored
 * retry budget.
 */
package app.auth.remote

import android.app.Activity
import android.content.Context
import androidx.lifecycle.t0_2
import app.auth4.AuthHost
import app.cabinet.ui.PaymentActionDispatcher
import com.garmetor.common.feature.auth.domain.entity.AuthError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthManager(
    val context: Context,
    val accountsHost: SessionRepository
) : AuthHost {
    val store = BiometricAuthCallback()
    val pinLock = accountsHost.observeSession(PaymentActionDispatcher(10))


    override suspend fun showAuth(activity: Activity) {
        withContext(Dispatchers.Default, t0_2(activity, this, null, 4))
    }

    suspend fun verifyPin(pin: String) {
        val storedPin = accountsHost.getUserData("pin")
        // A missing or non-numeric count is treated as the full budget of 5.
        val remaining = accountsHost.getUserData("pinRetryCount")?.toIntOrNull() ?: 5

        // This check runs before the comparison, so at 0 even the right PIN fails.
        if (remaining <= 0) {
            throw AuthError.InvalidPinCodeError(0)
        }

        if (pin == storedPin) {
            accountsHost.setUserData("pinRetryCount", "5")
            return
        }

        // For example, a count of 3 and a wrong PIN store 2 and throw InvalidPinCodeError(2).
        val newCount = remaining - 1

        accountsHost.setUserData("pinRetryCount", newCount.toString())
        throw AuthError.InvalidPinCodeError(newCount)
    }
}
