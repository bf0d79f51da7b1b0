/*
 * Shows the authenticator screen for the given credentials as a one-screen flow. Flow gets the DI
 * component and initial state, and its script builds a ScreenFlow that holds only that screen.
 */
package com.garmetor.jaldalia.feature.googleauthenticator.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent

@Composable
public fun GoogleAuthenticatorFlow(
    credentials: GoogleAuthenticatorCredentials,
    component: GoogleAuthenticatorFlowComponent,
    state: GoogleAuthenticatorFlowState = GoogleAuthenticatorFlowState,
): GoogleAuthenticatorFlowResult? = Flow(
    component = component,
    initialState = state,
) { _, _ ->
    ScreenFlow {
        googleAuthenticatorScreen(
            credentials = credentials,
        )
    }
}
