/*
 * Handles the Google authentication reminder's Continue event in two steps: it rewrites the
 * authorized flow state so the authentication profile screen is pushed from the root, then starts
 * the Google authenticator.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetEvent
import com.garmetor.jaldalia.feature.authorized.routing.mappers.toFlowState

internal class GoogleAuthenticationEventHandler(
    private val coordinator: AuthorizedFlowCoordinator,
    private val model: GoogleAuthenticatorModel,
) {

    suspend fun handle(event: GoogleAuthenticationNotificationBottomSheetEvent) {
        when (event) {
            is GoogleAuthenticationNotificationBottomSheetEvent.Continue -> {
                // The state update is requested before start() is called; the when has no other
                // branch, so any other event kind does nothing.
                coordinator.updateState { state -> pushAuthenticationProfile(state) }
                model.googleAuthenticator.start()
            }
        }
    }

    /**
     * Turns the profile authentication deeplink into a flow state, applies pushToRoot to the given
     * state and returns the result; it serves as the updateState transform.
     */
    fun pushAuthenticationProfile(
        state: AuthorizedFlowState
    ): AuthorizedFlowState {
        return state.pushToRoot(
            Deeplink.Profile.Authentication
                .toFlowState()
        )
    }
}
