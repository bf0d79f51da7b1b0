package com.garmetor.jaldalia.feature.market.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

internal class MarketFlowEngineStarter(
    private val flowEngine: FlowEngine,
) : suspend (Any?) -> Unit {
    /**
     * Hands the incoming value, which may be null, on with the held engine.
     */
    override suspend fun invoke(value: Any?) {
        c.t(value, flowEngine)
    }
}
