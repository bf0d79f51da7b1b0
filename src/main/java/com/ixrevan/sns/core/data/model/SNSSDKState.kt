package com.ixrevan.sns.core.data.model

/**
 * States the verification SDK passes through in one session: [Initial] before launch, [Ready] while
 * its screens are shown, [Closed] once dismissed, and the two review outcomes that its callers act on.
 */
sealed class SNSSDKState {
    object Initial : SNSSDKState()

    object Ready : SNSSDKState()

    object Closed : SNSSDKState()

    object Approved : SNSSDKState()

    object FinallyRejected : SNSSDKState()
}
