/*
 * Shows the coordinator's Google auth notification when called with true and hides it when called
 * with false.
 */
package com.garmetor.jaldalia.feature.authorized.routing

internal class GoogleAuthNotificationHandler(
    private val coordinator: AuthorizedFlowCoordinator,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(show: Boolean) {
        if (show) {
            coordinator.googleAuthNotificationMediator.show()
        } else {
            coordinator.googleAuthNotificationMediator.hide()
        }
    }
}
