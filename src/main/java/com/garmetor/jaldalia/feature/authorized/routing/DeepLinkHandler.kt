/*
 * Applies a deeplink to the authorized flow by switching the bottom bar to the link's section,
 * pushing the link's flow state onto the root of the coordinator's state, and only then marking
 * the link handled.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.jaldalia.feature.authorized.routing.mappers.bottomBarSection
import com.garmetor.jaldalia.feature.authorized.routing.mappers.toFlowState

internal class DeepLinkHandler(
  private val coordinator: AuthorizedFlowCoordinator
) {
  companion object {
    /**
     * Computes the result from pushToRoot alone without touching the coordinator; invoke passes it
     * to updateState.
     */
    fun pushDeepLinkToRoot(deeplink: Deeplink, state: AuthorizedFlowState): AuthorizedFlowState =
      state.pushToRoot(deeplink.toFlowState())
  }

  suspend operator fun invoke(deeplink: Deeplink) {
    coordinator.bottomBarController.setActiveSection(deeplink.bottomBarSection)

    coordinator.updateState { state -> pushDeepLinkToRoot(deeplink, state) }

    coordinator.deepLinkModel.setDeeplinkHandled()
  }
}
