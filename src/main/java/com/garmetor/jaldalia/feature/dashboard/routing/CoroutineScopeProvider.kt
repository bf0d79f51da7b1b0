/*
 * Maps any flow component to its coroutineScope, usable as a plain function value.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

internal object CoroutineScopeProvider : (FlowComponent<*, *>) -> CoroutineScope by FlowComponent<*, *>::coroutineScope
