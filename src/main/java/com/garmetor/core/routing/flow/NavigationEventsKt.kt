/*
 * Returns a copy of the event stamped with the given flow key.
 */
@file:JvmName("NavigationEventsKt")

package com.garmetor.core.routing.flow

fun NavigationEvent.withKey(key: String): NavigationEvent {
    // The when is exhaustive over the sealed interface, so a new event subtype fails compilation
    // until it gets a branch here.
    return when (this) {
        is NavigationEvent.FlowDismiss<*> -> copy(key = key)
    }
}
