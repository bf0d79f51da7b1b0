/*
 * Registry of dismiss handlers keyed by reified result type. Each onFlowDismiss returns false when
 * a handler for that type already exists, even if it was added under another key.
 */
package com.garmetor.core.routing.flow

import kotlin.reflect.typeOf

class NavigationEventCollector {
    @PublishedApi
    internal val handlers = mutableSetOf<NavigationEventHandler>()

    inline fun <reified R> onFlowDismiss(key: String?, noinline onEvent: suspend (R) -> Unit) = handlers.add(
        DismissHandler(
            resultType = typeOf<R>(),
            onResult = onEvent,
            key = key
        )
    )

    inline fun <reified R> onFlowDismiss(noinline onEvent: suspend (R) -> Unit) = handlers.add(
        DismissHandler(
            resultType = typeOf<R>(),
            onResult = onEvent
        )
    )
}
