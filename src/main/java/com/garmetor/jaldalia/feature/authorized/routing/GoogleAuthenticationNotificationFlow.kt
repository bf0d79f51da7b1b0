/*
 * Picks the Google authentication reminder bottom-sheet events out of the coordinator's shared
 * bottom-sheet routing stream.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Other event types on that stream are skipped, and each read of this getter returns a new
 * filtered Flow.
 */
internal val AuthorizedFlowCoordinator.googleAuthenticationNotificationFlow: Flow<GoogleAuthenticationNotificationBottomSheetEvent>
    get() =
        bottomSheetEntityRouting.filterIsInstance<GoogleAuthenticationNotificationBottomSheetEvent>()
