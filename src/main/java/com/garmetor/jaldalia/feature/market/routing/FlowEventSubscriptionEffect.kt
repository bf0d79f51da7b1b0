/*
 * Disposable-effect body that registers a navigation event collector on a source each time the
 * effect starts. It returns a subscription that unregisters that collector when the effect leaves,
 * so registrations do not outlive it.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEventSubscriptionEffect(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector,
) : DisposableEffectScope.() -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        source.register(collector)
        return FlowEventSubscription(source, collector)
    }
}
