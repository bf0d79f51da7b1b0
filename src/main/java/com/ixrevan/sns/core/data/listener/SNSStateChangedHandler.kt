package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSSDKState

/** Told of each change of the SDK's state. */
interface SNSStateChangedHandler {
    fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState)
}
