/*
 * Runs a chats flow script inside a ScreenFlowScope by wrapping the given FlowScope and this
 * screen scope in a CombinedScreenFlowScope, then calling the script on that scope.
 */
package com.garmetor.common.feature.chats.routing

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.ScreenFlowScope

/**
 * The cast only fixes the type arguments for state, result and component. Generics are erased, so
 * a mismatch shows up later at a use site rather than here.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun ScreenFlowScope.screenFlowScript(
    script : suspend CombinedScreenFlowScope<ChatsFlowState, ChatsFlowResult, ChatsFlowComponent>.() -> Unit,
    flowScope : FlowScope,
) {
    (CombinedScreenFlowScope(
        flowScope,
        this,
    ) as CombinedScreenFlowScope<ChatsFlowState, ChatsFlowResult, ChatsFlowComponent>).script()
}
