/*
 * Callback that calls the coordinator's logout each time it is invoked.
 */
package com.garmetor.jaldalia.feature.authorized.routing

class BlockingErrorLogoutAltAction(private val coordinator: AuthorizedFlowCoordinator): ()-> Unit {
    override fun invoke() {
        coordinator.logout()
    }
}
