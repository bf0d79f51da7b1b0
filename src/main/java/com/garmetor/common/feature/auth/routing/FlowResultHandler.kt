/*
 * Suspending entry point that forwards an AuthFlowResult and a FlowEngine to c.t.
 */
package com.garmetor.common.feature.auth.routing

import com.garmetor.core.ui.flow.FlowEngine

internal suspend fun handleFlowResult(
    result: AuthFlowResult,
    flowEngine: FlowEngine,
) {
    com.google.firebase.remoteconfig.c.t(result, flowEngine)
}
