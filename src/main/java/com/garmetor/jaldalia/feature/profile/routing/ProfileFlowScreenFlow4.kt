package com.garmetor.jaldalia.feature.profile.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

/**
 * script takes Any? so the combined scope passes without a shared type; it must accept
 * CombinedScreenFlowScope.
 */
class ProfileFlowScreenFlow4(
    private val script: suspend (Any?) -> Unit,
    private val flowScope: FlowScope
) : suspend (ScreenFlowScope) -> Unit {
    override suspend fun invoke(screenFlowScope: ScreenFlowScope) {
        // Runs the flow script against both the flow scope and the screen flow scope
        this.script.invoke(CombinedScreenFlowScope(this.flowScope, screenFlowScope))
    }
}
