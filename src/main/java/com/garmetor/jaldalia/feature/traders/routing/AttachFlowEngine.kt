/*
 * Hands each received event, with the held flow engine, to a static helper as a suspending
 * callback.
 */
package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.ui.flow.FlowEngine

class AttachFlowEngine(
    private val flowEngine: FlowEngine
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        com.google.firebase.remoteconfig.c.t(event, flowEngine)
    }
}
