/*
 * Wraps each event, null included, in a ScreenResult and hands it to the given flow engine's
 * accept.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import ru.evlarex.mvi.ScreenResult

import com.garmetor.core.ui.flow.FlowEngine

internal typealias DashboardFlowEventHandler = suspend (event: Any?) -> Unit

@Suppress("FunctionName")
internal fun DashboardFlowEventHandler(
    flowEngine: FlowEngine,
): DashboardFlowEventHandler = { event ->
    flowEngine.accept(ScreenResult(event))
}
