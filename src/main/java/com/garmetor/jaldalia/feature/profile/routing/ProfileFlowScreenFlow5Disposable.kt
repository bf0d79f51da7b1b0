package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.DisposableEffectResult

import com.google.firebase.remoteconfig.c
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.LinearFlowEngineStore

class ProfileFlowScreenFlow5Disposable(
    private val store: LinearFlowEngineStore,
    private val flowScope: FlowScope
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition, with the same store and flowScope used to register.
     */
    override fun dispose() {
        c.s(this.store, this.flowScope)
    }
}
