package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

/**
 * Runs [script] against a scope that combines the captured [flowScope] with the screen flow scope.
 */
class CombinedFlowScript(
    private val script: suspend FlowScope.() -> Unit,
    private val flowScope: FlowScope,
) : suspend (ScreenFlowScope) -> Unit {
    override suspend fun invoke(scope: ScreenFlowScope) {
        // A new combined scope is built on each call, while the captured flowScope is reused
        // unchanged.
        script(CombinedScreenFlowScope(flowScope, scope))
    }
}
