/*
 * Narrows a coordinator stream so collectors see only cabinet bottom-bar section values.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.bottombar.CabinetBottomBarSection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Values of other types are dropped, and each read of this getter builds a new filtered Flow.
 */
internal val AuthorizedFlowCoordinator.cabinetBottomBarSectionFlow: Flow<CabinetBottomBarSection>
    get() =
        cabinetBottomBarSectionFlowFlow.filterIsInstance<CabinetBottomBarSection>()
