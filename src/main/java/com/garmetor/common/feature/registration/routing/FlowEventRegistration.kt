/*
 * Serves as the body of a Compose DisposableEffect. Entering the effect registers the collector
 * with the event source. The returned FlowEventDisposable unregisters that collector on dispose,
 * so the registration lasts only as long as the effect stays in composition.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal class FlowEventRegistration(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        source.register(collector)
        return FlowEventDisposable(
            source = source,
            collector = collector,
        )
    }
}
