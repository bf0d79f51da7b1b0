/*
 * Logs the user out on the server as a best-effort step. It reads the device's ANDROID_ID, sends
 * it through LogoutApi and wraps the outcome in a Result. A failed request is logged and logout()
 * still returns normally; only coroutine cancellation escapes to the caller.
 */
package com.garmetor.common.feature.auth.data

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.auth.domain.LogoutRepository
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import java.util.concurrent.CancellationException
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import timber.log.Timber

@SingleIn(AppScope::class)
@ContributesBinding(scope = AppScope::class)
class LogoutDataRepository @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val logoutApi: LogoutApi
) : LogoutRepository {
    @SuppressLint("HardwareIds")
    override suspend fun logout() {
        // Catching Throwable also traps CancellationException, so the check below has to rethrow
        // it before the generic error logging.
        val result: Result<Unit, Throwable> = try {
            val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            logoutApi.requestUserLogout(deviceId)
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being logged as a failure
        if (result is Err && result.error is CancellationException) {
            throw result.error
        }
        if (result is Err) {
            Timber.e(result.error, "logout response failed")
        }
    }
}
