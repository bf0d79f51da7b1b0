/*
 * Wraps a script written for a combined scope as a plain suspend screen-flow lambda, joining the
 * captured flow scope with the caller's screen scope.
 */
package com.garmetor.jaldalia.feature.market.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

class CombinedScreenFlowScript(
    private val script: suspend CombinedScreenFlowScope<*, *, *>.() -> Unit,
    private val flowScope: FlowScope<*, *, *>,
) : suspend ScreenFlowScope.() -> Unit {
    override suspend fun invoke(screenFlowScope: ScreenFlowScope) {
        // Each call builds a new combined scope, so the script always sees that run's screen
        // scope.
        CombinedScreenFlowScope(
            flowScope,
            screenFlowScope,
        ).script()
    }
}
