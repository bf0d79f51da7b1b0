/*
 * Compose disposable-effect result that, when its effect is disposed, removes a flow's entry from
 * a LinearFlowEngineStore under the key derived from the scope's component.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.flow.getFlowKey

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

class AccountsFlowStoreDisposable(
    private val store: LinearFlowEngineStore,
    private val scope: FlowScope<*, *, *>,
) : DisposableEffectResult {

    override fun dispose() {
        store.unregister(scope.component.getFlowKey())
    }
}
