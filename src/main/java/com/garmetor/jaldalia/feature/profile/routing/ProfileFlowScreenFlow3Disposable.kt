package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class ProfileFlowScreenFlow3Disposable(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector
) : DisposableEffectResult {
    /**
     * Uses the same source and collector passed to register, so removal matches that registration.
     */
    override fun dispose() {
        this.source.unregister(this.collector)
    }
}
