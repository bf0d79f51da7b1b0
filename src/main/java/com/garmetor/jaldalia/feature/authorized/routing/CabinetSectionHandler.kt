/*
 * Handles a bottom bar section selection by marking the section active on the coordinator's bottom
 * bar controller, then passing the section's flow state to pushToRoot on the coordinator's state.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.bottombar.CabinetBottomBarSection

internal class CabinetSectionHandler(
    private val coordinator: AuthorizedFlowCoordinator,
) : suspend (CabinetBottomBarSection) -> Unit {
    override suspend fun invoke(section: CabinetBottomBarSection) {
        coordinator.bottomBarController.setActiveSection(section)
        coordinator.updateState { state -> state.pushSectionRoot(section) }
    }

    private companion object {
        fun AuthorizedFlowState.pushSectionRoot(section: CabinetBottomBarSection): AuthorizedFlowState =
            pushToRoot(section.toFlowState())
    }
}
