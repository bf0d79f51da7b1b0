/*
 * Events a Google Authenticator flow step can emit: going back or continuing forward.
 */
package com.garmetor.common.feature.googleauthenticator.ui.navigation

import com.garmetor.core.ui.events.FlowEvent

public sealed interface GoogleAuthenticatorFlowEvent : FlowEvent {
    public data object Back : GoogleAuthenticatorFlowEvent
    public data object Continue : GoogleAuthenticatorFlowEvent
}
