/*
 * Runs when the effect started by ScreenFlowStoreEffect is disposed, passing the store and flow
 * scope it kept to c.s.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.DisposableEffectResult

import com.google.firebase.remoteconfig.c
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

internal class ScreenFlowStoreEffectResult(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope
) : DisposableEffectResult {
    override fun dispose() {
        c.s(store, flowScope)
    }
}
