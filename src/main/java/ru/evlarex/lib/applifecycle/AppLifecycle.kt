/*
 * Turns the whole process's start and stop into foreground and background events on a shared flow.
 * build() registers the observer with ProcessLifecycleOwner. The flow has no replay, so events
 * emitted while nobody collects are lost.
 */
package ru.evlarex.lib.applifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppLifecycle : LifecycleEventObserver, AppLifecycleEventsSource {

    /**
     * With one extra slot and no replay, tryEmit returns false and drops the event when a
     * collector is still holding the previous one.
     */
    private val eventsFlow = MutableSharedFlow<AppLifecycleEvent>(extraBufferCapacity = 1)
    override val events: Flow<AppLifecycleEvent> = eventsFlow

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Process ON_START and ON_STOP are the only events that map to an app event.
        when (event) {
            Lifecycle.Event.ON_START -> { eventsFlow.tryEmit(AppLifecycleEvent.MovedToForeground) }
            Lifecycle.Event.ON_STOP -> { eventsFlow.tryEmit(AppLifecycleEvent.MovedToBackground) }
            else -> {}
        }
    }

    companion object {
        /** The app's one instance, observing the lifecycle of the whole process. */
        fun build(): AppLifecycle =
            AppLifecycle().also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }
}
