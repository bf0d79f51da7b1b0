/*
 * Defines the flow's only step. It pushes the authenticator screen with a horizontal animation and
 * checks that the screen's result is Unit. It then finishes the flow with Continue, so nothing
 * follows this screen.
 */
package com.garmetor.jaldalia.feature.googleauthenticator.routing

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent

internal suspend fun CombinedScreenFlowScope<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult, GoogleAuthenticatorFlowComponent>
.googleAuthenticatorScreen(
    credentials: GoogleAuthenticatorCredentials,
) {
    // The value that push returns is taken as the screen's result.
    val screen = push(
        animation = NodeAnimation.Horizontal,
    ) {
        GoogleAuthenticatorScreen(
            credentials = credentials,
        )
    }
    // Any other result, null included, makes error throw IllegalStateException, so the flow is not
    // finished in that case.
    screen as? Unit ?: error("expected Unit screen result but was $screen")
    // finish hands Continue back as the flow's result.
    finish(GoogleAuthenticatorFlowResult.Continue)
}
