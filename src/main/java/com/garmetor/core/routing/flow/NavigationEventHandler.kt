/*
 * Contract for matching a navigation event and consuming it, reporting success.
 */
package com.garmetor.core.routing.flow

interface NavigationEventHandler {
    fun canHandle(event: NavigationEvent): Boolean

    suspend fun handle(event: NavigationEvent): Boolean
}
