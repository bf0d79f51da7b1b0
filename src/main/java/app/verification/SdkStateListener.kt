/*
 * Adapts the verification SDK's state-change callback to a DelegatedFunction, forwarding only
 * approval and final rejection as options.
 */
package app.verification

import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.model.SNSSDKState
import app.accounttypes.DelegatedFunction

class SdkStateListener(
    private val callback: DelegatedFunction,
) : SNSStateChangedHandler {
    override fun onStateChanged(prev: SNSSDKState?, current: SNSSDKState?) {
        // The previous state is ignored, and any other current state, including null, reports
        // nothing.
        when (current) {
            SNSSDKState.Approved -> callback.invoke(MetaTraderOption.Approved)
            SNSSDKState.FinallyRejected -> callback.invoke(MetaTraderOption.Rejected)
            else -> {}
        }
    }
}
