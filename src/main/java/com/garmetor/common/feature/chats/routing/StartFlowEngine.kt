/*
 * Suspends while handing the scope and the FlowEngine to c.t.
 */
package com.garmetor.common.feature.chats.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

private suspend fun startFlowEngine(
    scope: Any,
    flowEngine: FlowEngine,
) {
    c.t(scope, flowEngine)
}
