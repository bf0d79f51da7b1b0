package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Composable
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Emitting this event has no visible effect beyond ending its presentation.
 */
data object MyDialog : ViewEvent.Content {
    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // Shows nothing and closes the event presentation right away
        hostScope.dismissEventPresentation()
    }
}
