/*
 * Passes the screen state and the More flow's FlowEngine unchanged to c.t.
 */
package com.garmetor.jaldalia.feature.more.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

internal fun moreFlowScreenFlowEffect(
    screenState: Any?,
    flowEngine: FlowEngine<MoreFlowState>
) {
    c.t(screenState, flowEngine)
}
