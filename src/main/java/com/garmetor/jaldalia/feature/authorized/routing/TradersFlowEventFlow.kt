/*
 * Exposes only the traders-flow events from the coordinator's bottom-sheet routing stream.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Values of other types are dropped, and each read of this getter gives a new filtered Flow.
 */
internal val AuthorizedFlowCoordinator.tradersFlowEventFlow: Flow<TradersFlowEvent>
    get() = bottomSheetEntityRouting.filterIsInstance<TradersFlowEvent>()
