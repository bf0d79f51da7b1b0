/*
 * Runs a ScreenFlowScope script on a CombinedScreenFlowScope joining the given flow scope with the
 * screen scope supplied per call.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

@Suppress("FunctionName")
internal fun ScreenScriptRunner(
    script: suspend ScreenFlowScope.() -> Unit,
    flowScope: FlowScope<*, *, *>,
): suspend (scope: ScreenFlowScope) -> Unit = { scope ->
    CombinedScreenFlowScope(flowScope, scope).script()
}
