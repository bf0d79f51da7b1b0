/*
 * Lets a ScreenFlowScript run when the flow scope and screen flow scope are held apart, by joining
 * them into one CombinedScreenFlowScope first.
 */
package com.garmetor.jaldalia.feature.more.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

internal suspend fun ScreenFlowScript.runScreenFlowScript(
    flowScope: FlowScope,
    screenFlowScope: ScreenFlowScope
) {
    return invoke(CombinedScreenFlowScope(flowScope, screenFlowScope))
}
