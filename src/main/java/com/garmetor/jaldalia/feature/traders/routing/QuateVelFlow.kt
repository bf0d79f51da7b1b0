package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

internal suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.quateVelFlow(
    state: TradersFlowState,
) {
    // The cast throws ClassCastException for any state other than QuateVel, so only that
    // state may be routed here.
    val screenState = state as TradersFlowState.QuateVel

    quateVelScreenFlow(
        id = screenState.id,
        false,
    )
}
