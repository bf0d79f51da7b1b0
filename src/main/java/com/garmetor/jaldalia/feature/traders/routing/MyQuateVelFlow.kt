package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

internal suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.myQuateVelFlow(
    state: TradersFlowState,
) {
    // The cast throws ClassCastException for any state other than MyQuateVel, so only that
    // state may be routed here.
    val screenState = state as TradersFlowState.MyQuateVel

    myQuateVelScreenFlow(
        account = screenState.account,
    )
}
