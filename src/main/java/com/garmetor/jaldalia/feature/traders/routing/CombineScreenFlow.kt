package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

/** Runs the flow script in a scope that combines the flow scope with the screen flow scope. */
class CombineScreenFlow(
    private val script: suspend CombinedScreenFlowScope<*>.() -> Unit,
    private val flowScope: FlowScope
) : suspend (ScreenFlowScope) -> Unit {

    /**
     * A new combined scope is built on every invocation, and the caller suspends until the script
     * returns.
     */
    override suspend fun invoke(screenFlowScope: ScreenFlowScope) {
        script(CombinedScreenFlowScope(flowScope, screenFlowScope))
    }
}
