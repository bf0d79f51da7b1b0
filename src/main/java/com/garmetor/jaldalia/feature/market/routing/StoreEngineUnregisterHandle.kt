package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.remoteconfig.c
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

class StoreEngineUnregisterHandle(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
) : DisposableEffectResult {
    /**
     * Runs on effect disposal with the same store and flow scope used at registration.
     */
    override fun dispose() {
        c.s(store, flowScope)
    }
}
