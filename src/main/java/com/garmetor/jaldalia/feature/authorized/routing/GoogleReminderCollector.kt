/*
 * Collects the model's reminder flow for as long as the calling coroutine runs and hands each
 * value to a GoogleAuthNotificationHandler; collectLatest cancels work on a value once a newer one
 * arrives.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import kotlinx.coroutines.flow.collectLatest

internal class GoogleReminderCollector(
    private val model: GoogleAuthenticatorModel,
    private val coordinator: AuthorizedFlowCoordinator,
) {

    suspend fun collect() {
        model.showingReminder().collectLatest(
            GoogleAuthNotificationHandler(coordinator = coordinator)
        )
    }
}
