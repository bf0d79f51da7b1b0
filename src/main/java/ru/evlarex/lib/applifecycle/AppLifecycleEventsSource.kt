/*
 * Read-only contract for collecting app foreground and background events.
 */
package ru.evlarex.lib.applifecycle

import kotlinx.coroutines.flow.Flow

interface AppLifecycleEventsSource {

    val events: Flow<AppLifecycleEvent>

}
