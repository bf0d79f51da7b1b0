package com.garmetor.common.app.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

/**
 * Runs [script] in a [CombinedScreenFlowScope] built from [flowScope] and this screen scope.
 */
internal suspend fun ScreenFlowScope.runScreenScript(
    flowScope: FlowScope,
    script: suspend CombinedScreenFlowScope<*>.() -> Unit
) {
    // A new combined scope is built on every call and is not stored here.
    val combinedScope = CombinedScreenFlowScope(flowScope, this)
    combinedScope.script()
}
