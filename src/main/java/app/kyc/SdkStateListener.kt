/*
 * Reports a completion only when the SDK enters the Approved or FinallyRejected state, and ignores
 * every other transition.
 */
package app.kyc

import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState

class SdkStateListener(
    val onCompletion: (result: SNSCompletionResult) -> Unit
) : SNSStateChangedHandler {
    override fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState) {
        // Both states report SuccessTermination, and previousState is never read.
        if (currentState != SNSSDKState.Approved && currentState != SNSSDKState.FinallyRejected) return
        // Handle completed result
        onCompletion(SNSCompletionResult.SuccessTermination)
    }
}
