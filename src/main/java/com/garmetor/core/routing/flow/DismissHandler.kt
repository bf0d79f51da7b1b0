/*
 * Navigation handler that passes a dismiss result to its callback when the event's recorded type
 * is a subtype of the handler's type, optionally limited to one flow key.
 */
package com.garmetor.core.routing.flow

import kotlin.reflect.KType
import kotlin.reflect.full.isSubtypeOf

class DismissHandler<R>(
    private val resultType: KType,
    val onResult: suspend (R) -> Unit,
    private val key: String? = null
) : NavigationEventHandler {
    override fun canHandle(event: NavigationEvent): Boolean {
        return event is NavigationEvent.FlowDismiss<*>
                && event.type.isSubtypeOf(resultType)
                && key?.equals(event.key) ?: true
    }

    override suspend fun handle(event: NavigationEvent): Boolean {
        if (event is NavigationEvent.FlowDismiss<*> && event.type.isSubtypeOf(resultType)) {
            @Suppress("UNCHECKED_CAST")
            onResult(event.result as R)
            return true
        }
        return false
    }

    /**
     * Equality and hash use only resultType, so a set keeps one handler per result type whatever
     * its key or callback.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != DismissHandler::class.java) return false

        other as DismissHandler<*>

        return resultType == other.resultType
    }

    override fun hashCode(): Int {
        return resultType.hashCode()
    }
}
