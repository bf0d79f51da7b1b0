package com.garmetor.jaldalia.feature.traders.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

// Hands every value it receives over to the flow engine
internal fun collectFlowResults(
    flowEngine: FlowEngine<TradersFlowState, TradersFlowResult>,
): suspend (Any?) -> Unit = { result ->
    c.t(result, flowEngine)
}
