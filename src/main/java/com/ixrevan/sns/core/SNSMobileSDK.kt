// Stand-in for the bundled verification SDK's entry (its own screens and services are not in the tree): a plain stand-in, see the README.
package com.ixrevan.sns.core

import android.content.Context
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState

/**
 * Entry point of the bundled verification SDK: a [Builder] takes the applicant's access token and the
 * app's handlers, and the [SDK] it builds runs one session. The SDK's own screens are not in the
 * tree, so a session is shown as ready on [SDK.launch] and ends, closed by the user, on
 * [SDK.dismiss]; the handlers hear each state change and the end as they would from the full SDK.
 */
object SNSMobileSDK {

    class Builder(private val context: Context) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var stateChangedHandler: SNSStateChangedHandler? = null
        private var completeHandler: SNSCompleteHandler? = null

        fun withAccessToken(accessToken: String, onTokenExpiration: TokenExpirationHandler): Builder = apply {
            this.accessToken = accessToken
            this.tokenExpirationHandler = onTokenExpiration
        }

        fun withStateChangedHandler(handler: SNSStateChangedHandler): Builder = apply { stateChangedHandler = handler }

        fun withCompleteHandler(handler: SNSCompleteHandler): Builder = apply { completeHandler = handler }

        fun build(): SDK = SDK(
            context,
            checkNotNull(accessToken) { "An access token is required" },
            tokenExpirationHandler,
            stateChangedHandler,
            completeHandler,
        )
    }

    class SDK internal constructor(
        private val context: Context,
        private var accessToken: String,
        private val tokenExpirationHandler: TokenExpirationHandler?,
        private val stateChangedHandler: SNSStateChangedHandler?,
        private val completeHandler: SNSCompleteHandler?,
    ) {
        var state: SNSSDKState = SNSSDKState.Initial
            private set

        fun launch() {
            if (state != SNSSDKState.Initial) return
            moveTo(SNSSDKState.Ready)
        }

        fun dismiss() {
            if (state == SNSSDKState.Closed) return
            moveTo(SNSSDKState.Closed)
            completeHandler?.onComplete(SNSCompletionResult.SuccessTermination, state)
        }

        private fun moveTo(next: SNSSDKState) {
            val previous = state
            state = next
            stateChangedHandler?.onStateChanged(previous, next)
        }
    }
}
