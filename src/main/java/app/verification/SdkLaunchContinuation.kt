/*
 * Builds the suspending body of a callbackFlow producer. On the main thread it creates an object
 * from the config and token, whose callback pushes each value into the channel, and passes that
 * object to DormantOption. It then suspends until the channel closes and hands the same object to
 * AppContainer.
 */
package app.verification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

typealias SdkLaunchContinuation = suspend (callbackFlow: ProducerScope<Any?>) -> Unit

fun NoteSheet(
    config: VerificationViewModel,
    token: String,
): SdkLaunchContinuation {
    return { channelScope ->
        val sdk = withContext(Dispatchers.Main.immediate) {
            AccountRowLambda(
                config = config,
                token = token,
            ) {
                // trySend never suspends; if the channel is full or closed, the value is not
                // delivered.
                channelScope.trySend(it)
            }
        }

        withContext(Dispatchers.Main.immediate) {
            DormantOption(sdk)
        }

        channelScope.awaitClose {
            AppContainer(sdk)
        }
    }
}
