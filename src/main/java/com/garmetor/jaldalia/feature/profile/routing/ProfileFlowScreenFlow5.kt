package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.flow.getFlowKey

class ProfileFlowScreenFlow5(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope,
    private val engine: LinearFlowEngine
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        // Keyed by the flow scope's component, one engine per component; disposal passes flowScope
        // to c.s, not the engine.
        this.store.register(getFlowKey(this.flowScope.component), this.engine)
        return ProfileFlowScreenFlow5Disposable(this.store, this.flowScope)
    }
}
