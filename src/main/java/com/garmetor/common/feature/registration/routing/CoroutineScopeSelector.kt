/*
 * Singleton that returns the coroutine scope which the given FlowComponent provides.
 */
package com.garmetor.common.feature.registration.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

internal object CoroutineScopeSelector {

    operator fun invoke(component: FlowComponent): CoroutineScope {
        return component.coroutineScope()
    }
}
