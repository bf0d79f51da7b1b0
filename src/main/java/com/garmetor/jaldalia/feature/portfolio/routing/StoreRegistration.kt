/*
 * Builds the cleanup result for an engine held in a LinearFlowEngineStore: disposing it removes
 * the entry keyed by the scope component's flow key.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import com.garmetor.core.ui.flow.getFlowKey

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

typealias StoreRegistration = DisposableEffectResult

internal fun StoreRegistration(
    store: LinearFlowEngineStore,
    scope: FlowScope<*, *, *>
): StoreRegistration = object : DisposableEffectResult {
    override fun dispose() {
        // Registration uses the flowKey property while this uses getFlowKey(); both must give the
        // same key for this call to remove the entry that was registered.
        store.unregister(scope.component.getFlowKey())
    }
}
