/*
 * Obtains the Firebase messaging token and registers it, together with the device's android_id,
 * through the container's state holder service, discarding any errors.
 */
package push

import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class TokenRegistrar(private val delegate: CabinetApplicationDelegate) {
    suspend fun register() {
        // runCatching also catches CancellationException, which is why it is rethrown below.
        val taskResult = runCatching {
            val messaging = FirebaseMessaging.getInstance()
            // await suspends until the token task completes, and a failed task throws into
            // runCatching.
            val token = messaging.token.await()
            val container1 = delegate.container
            container1.stateHolder().service.registerDevice(
                Settings.Secure.getString(delegate.contentResolver, "android_id"),
                token,
                null,
                "2"
            )
        }
        // Failures are swallowed, except cancellation which must propagate.
        val ex = taskResult.exceptionOrNull()
        if (ex is CancellationException) throw ex
    }
}
