/*
 * Runs one of three background jobs chosen by kind. Kind 0 logs out through deviceKeyStore. Kind 1
 * and any other kind edit preferences through the timeSource client.
 */
package app.auth4

import app.feedback.FeedbackLambda
import app.cache.flow.PermissionTimestampCoroutine
import java.time.Instant
import kotlinx.coroutines.CoroutineScope

/** Background jobs launched by [AuthViewModel]; [kind] selects which one runs. */
class SyncLambda(private val kind: Int, private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            when (kind) {
                0 -> viewModel.deviceKeyStore.logout()
                1 -> viewModel.timeSource.client.editPreferences(FeedbackLambda(2, null, 12))
                else -> {
                    // The time is read when the coroutine runs, not when savePermissionTimestamp
                    // was called.
                    val instant = Instant.now()
                    viewModel.timeSource.client.editPreferences(PermissionTimestampCoroutine(instant, null, 0))
                }
            }
        }
    }
