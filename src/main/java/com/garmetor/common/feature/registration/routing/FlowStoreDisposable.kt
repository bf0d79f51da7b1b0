/*
 * Cleanup result returned by FlowStoreRegistration. When Compose disposes the effect, it passes
 * the same store and flow scope on to c.s.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.remoteconfig.c
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

internal class FlowStoreDisposable(
    private val store: LinearFlowEngineStore,
    private val scope: FlowScope,
) : DisposableEffectResult {

    override fun dispose() {
        c.s(store, scope)
    }
}
