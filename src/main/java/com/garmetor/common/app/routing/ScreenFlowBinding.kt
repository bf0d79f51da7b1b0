/*
 * Passes the receiving coroutine scope and the flow engine on to c.t.
 */
package com.garmetor.common.app.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.bindScreenFlow(flowEngine: FlowEngine) {
    c.t(this, flowEngine)
}
