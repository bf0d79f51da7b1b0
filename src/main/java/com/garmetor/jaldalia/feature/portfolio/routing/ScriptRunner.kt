/*
 * Turns a portfolio flow script into a suspend lambda run on a ScreenFlowScope, merging that
 * screen scope with the captured flow scope so the script can use both.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

typealias ScriptRunner = suspend ScreenFlowScope.() -> Unit

private fun ScriptRunner(
    script: PortfolioFlowScript,
    flowScope: FlowScope<*, *, *>
): ScriptRunner = {
    val combinedScope = CombinedScreenFlowScope(
        flowScope = flowScope,
        screenFlowScope = this
    )
    script(combinedScope)
}
