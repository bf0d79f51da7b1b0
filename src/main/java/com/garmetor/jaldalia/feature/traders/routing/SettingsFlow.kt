/*
 * Starts the settings screen flow from a traders flow scope, passing false as its only argument.
 */
package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

internal suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.settingsFlow() {
    settingsScreenFlow(false)
}
