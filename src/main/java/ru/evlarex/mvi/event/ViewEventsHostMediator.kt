/*
 * Hands view events to current collectors through a shared flow without replay.
 */
package ru.evlarex.mvi.event

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import me.tatarka.inject.annotations.Inject

@Stable
class ViewEventsHostMediator @Inject constructor() {
    private val _events = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 3)
    val events: Flow<ViewEvent> = _events

    fun sendViewEvent(event: ViewEvent) {
        // Never suspends; events are lost with no collectors or a full buffer.
        _events.tryEmit(event)
    }
}
