package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.ui.flow.FlowEngine

/**
 * Events are untyped and may be null; each one is passed on together with the flow engine.
 */
internal typealias DashboardFlowEventHandler = suspend (event: Any?) -> Unit

@Suppress("FunctionName")
internal fun DashboardFlowEventHandler(
    flowEngine: FlowEngine,
): DashboardFlowEventHandler = { event ->
    com.google.firebase.remoteconfig.c.t(event, flowEngine)
}
