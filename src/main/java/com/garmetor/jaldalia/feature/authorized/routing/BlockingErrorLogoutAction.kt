/*
 * No-argument callback that logs out through the authorized flow coordinator.
 */
package com.garmetor.jaldalia.feature.authorized.routing

class BlockingErrorLogoutAction(private val coordinator: AuthorizedFlowCoordinator): ()-> Unit {
    override fun invoke() {
        coordinator.logout()
    }
}
