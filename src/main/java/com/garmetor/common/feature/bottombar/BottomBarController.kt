/*
 * Holds bottom-bar UI state: a state flow with the selected section and per-section notifications,
 * an ordered map of visibility requests, and a shared flow relaying section clicks. show and hide
 * push a request under a fresh id that the caller later pops, and visibility follows the newest
 * remaining request.
 */
package com.garmetor.common.feature.bottombar

import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.randomUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BottomBarController {
    private val bottomBarState = MutableStateFlow(BottomBarState())

    // Ordered visibility requests; the most recently pushed one decides visibility.
    private val visibilityState = MutableStateFlow(
        mapOf(randomStateUuid() to Visibility.Hidden)
    )
    /**
     * With no replay and three extra slots, tryEmit drops a click only when collectors lag and the
     * buffer is full; clicks sent while nothing collects are lost.
     */
    private val sectionClicks = MutableSharedFlow<BottomBarSection>(extraBufferCapacity = 3)

    @JvmInline
    value class StateId internal constructor(private val value: String)

    enum class Visibility {
        Visible,
        Hidden,
    }

    fun state(): Flow<BottomBarState> {
        return bottomBarState
    }

    fun sectionClicks(): Flow<BottomBarSection> {
        return sectionClicks
    }

    fun reportSectionClick(section: BottomBarSection) {
        sectionClicks.tryEmit(section)
    }

    fun readActiveSection(): BottomBarSection? {
        return bottomBarState.value.selectedSection
    }

    fun setActiveSection(section: BottomBarSection) {
        bottomBarState.update { currentState ->
            currentState.copy(
                selectedSection = section,
            )
        }
    }

    fun clearActiveSection() {
        bottomBarState.update { currentState ->
            currentState.copy(
                selectedSection = null,
            )
        }
    }

    fun setNotification(
        section: BottomBarSection,
        notification: Notification,
    ) {
        // Adding a pair for a section already present replaces its notification.
        bottomBarState.update { currentState ->
            currentState.copy(
                notifications = currentState.notifications + (section to notification),
            )
        }
    }

    fun removeNotification(section: BottomBarSection) {
        bottomBarState.update { currentState ->
            currentState.copy(
                notifications = currentState.notifications - section,
            )
        }
    }

    internal fun show(): StateId {
        return randomStateUuid().also { stateUuid ->
            pushState(stateUuid, Visibility.Visible)
        }
    }

    internal fun hide(): StateId {
        return randomStateUuid().also { stateUuid ->
            pushState(stateUuid, Visibility.Hidden)
        }
    }

    fun isVisible(): Flow<Boolean> {
        // The map keeps insertion order, so last() is the newest pushed request; the seeded Hidden
        // entry's id is never handed out, so it stays underneath and the map is never empty.
        return visibilityState.mapDistinctChanges { stateById ->
            stateById.values.last() == Visibility.Visible
        }
    }

    /**
     * Removes only the entry for stateId, wherever it sits, and later entries stay. For example,
     * show() gives A and hide() gives B: popping B makes A's Visible the newest again.
     */
    fun popVisibilityStateTo(stateId: StateId) {
        visibilityState.update { stateById ->
            stateById - stateId
        }
    }

    private fun pushState(
        stateId: StateId,
        state: Visibility,
    ) {
        visibilityState.update { stateById ->
            stateById + (stateId to state)
        }
    }
}

private fun randomStateUuid(): BottomBarController.StateId {
    return BottomBarController.StateId(randomUuid())
}
