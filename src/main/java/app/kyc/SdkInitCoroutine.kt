/*
 * Turns one verification SDK session into a stream of completion results. The SDK is built and
 * launched on the main thread and dismissed when the stream ends.
 */
package app.kyc

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSCompletionResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

suspend fun ProducerScope<SNSCompletionResult>.sdkInitCoroutine(sdkConfig: VerificationLauncher, sessionToken: String) {
    // trySend does not suspend, so the SDK callback returns at once.
    val listener: (SNSCompletionResult) -> Unit = { trySend(it) }
    val sdk: SNSMobileSDK.SDK = withContext(Dispatchers.Main.immediate) {
        sdkConfig.buildSdk(sessionToken, listener)
    }

    withContext(Dispatchers.Main.immediate) {
        sdk.launch()
    }

    // Suspends until the channel closes or the collector cancels, then dismisses the SDK.
    awaitClose { sdk.dismiss() }
}
