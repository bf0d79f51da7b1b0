/*
 * Suspending function object that passes the value it receives, together with its held FlowEngine,
 * to c.t.
 */
package com.garmetor.common.feature.registration.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

internal class FlowEngineStarter(private val flowEngine: FlowEngine) {

    suspend operator fun invoke(value: Any?) {
        c.t(value, flowEngine)
    }
}
