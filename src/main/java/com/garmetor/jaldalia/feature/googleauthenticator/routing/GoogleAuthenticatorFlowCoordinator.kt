/*
 * Runs the Google Authenticator flow over a state that carries no data, reacting only to UI flow
 * events. When the Continue event arrives, it builds the Continue result and asks navigation to
 * dismiss the flow with it; this coordinator ignores every other event.
 */
package com.garmetor.jaldalia.feature.googleauthenticator.routing

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.common.feature.googleauthenticator.ui.navigation.GoogleAuthenticatorFlowEvent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.lib.annotation.FlowCoordinator
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import kotlin.reflect.typeOf

@Stable
@FlowCoordinator(scope = GoogleAuthenticatorScope::class)
class GoogleAuthenticatorFlowCoordinator @Inject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val initialState: GoogleAuthenticatorFlowState
) : Coordinator<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult>(scope, initialState) {

    override suspend fun onEvent(event: FlowEvent) {
        if (event == GoogleAuthenticatorFlowEvent.Continue) {
            val result = GoogleAuthenticatorFlowResult.Continue
            // tryEmit does not suspend, and the dismissal carries the result value together with
            // its concrete KType from typeOf.
            events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<GoogleAuthenticatorFlowResult.Continue>()))
        }
    }
}
