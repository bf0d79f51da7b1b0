/*
 * Wraps tradersScreenFlow as a suspending function object with a CombinedScreenFlowScope receiver,
 * so the traders screen flow can be passed around as a value.
 */
package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

internal class TradersScreenFlowBlock : suspend CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.() -> Unit {
    override suspend fun invoke(scope: CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>) {
        scope.tradersScreenFlow()
    }

}
