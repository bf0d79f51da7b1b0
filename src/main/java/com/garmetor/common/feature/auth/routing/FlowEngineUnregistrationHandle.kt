/*
 * Disposal result for the engine registration effect: when Compose disposes the effect, it passes
 * the stored store and flow scope to c.s.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

internal class FlowEngineUnregistrationHandle(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
) : DisposableEffectResult {

    override fun dispose() {
        com.google.firebase.remoteconfig.c.s(store, flowScope)
    }

}
