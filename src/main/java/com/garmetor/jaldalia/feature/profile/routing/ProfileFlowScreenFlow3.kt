package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class ProfileFlowScreenFlow3(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Registers on entering composition; the returned result unregisters the same collector on
     * leaving, keeping register and unregister paired.
     */
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        source.register(collector)
        return ProfileFlowScreenFlow3Disposable(source, collector)
    }
}
