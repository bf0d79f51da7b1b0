/*
 * Navigation events; FlowDismiss carries a result, its static type and an optional flow key.
 */
package com.garmetor.core.routing.flow

import kotlin.reflect.KType

sealed interface NavigationEvent {
    data class FlowDismiss<R : Any>(
        val result: R,
        val type: KType,
        val key: String? = null
    ) : NavigationEvent
}
