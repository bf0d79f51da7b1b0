/*
 * Calls the logout endpoint with the device's Settings.Secure android_id and type "2", and logs
 * any failure instead of throwing it.
 */
package app.auth.remote

import android.provider.Settings
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import java.util.concurrent.CancellationException

class LogoutUseCase(
    val app: CabinetApplicationDelegate,
    val logoutApi: LogoutApi
) {
    suspend fun logout() {
        try {
            val androidId = Settings.Secure.getString(this.app.getContentResolver(), "android_id")
            val type = "2"
            logoutApi.logout(androidId, type)
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, while every other error is
            // only logged.
            if (t is CancellationException) throw t
            nd0.b_2.a.d(t, "logout response failed")
        }
    }
}
