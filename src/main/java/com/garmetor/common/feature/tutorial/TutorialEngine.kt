package com.garmetor.common.feature.tutorial

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.evlarex.resources.TextRef

/** One step of the interactive tutorial; indexes count from 1 in the order the steps are shown. */
data class TutorialStep(
    val index: Int,
    val title: TextRef,
    val text: TextRef,
)

val LocalTutorialEngine = staticCompositionLocalOf<TutorialEngine> {
    error("No TutorialEngine provided")
}

/**
 * Holds the tutorial's steps with the placed coordinates of their targets, and whether the
 * tutorial is showing or has been viewed. Tutorial() draws it; targets report their coordinates
 * through Modifier.tutorialTarget.
 */
class TutorialEngine(steps: List<TutorialStep>) {

    data class State(
        val steps: Map<TutorialStep, LayoutCoordinates?>,
        val visible: Boolean = false,
        val viewed: Boolean = false,
        val isError: Boolean = false,
    ) {
        /** Every step's target is placed and the tutorial has not been viewed yet. */
        val isReady: Boolean
            get() = steps.isNotEmpty() && steps.values.all { it != null } && !viewed

        /** Ready and not showing yet: the moment to start it. */
        val isActive: Boolean
            get() = isReady && !visible
    }

    private val _state = MutableStateFlow(State(steps = steps.associateWith { null }))
    val state: StateFlow<State> = _state.asStateFlow()

    fun setCoordinates(index: Int, coordinates: LayoutCoordinates) {
        _state.update { state ->
            state.copy(steps = state.steps.mapValues { (step, old) -> if (step.index == index) coordinates else old })
        }
    }

    /**
     * Shows the tutorial when it is ready, waits until it is hidden again and then runs onFinish,
     * unless it was hidden with an error.
     */
    suspend fun show(onFinish: suspend () -> Unit) {
        if (!_state.value.isReady) return
        _state.update { it.copy(visible = true) }
        _state.first { !it.visible }
        if (_state.value.isError) return
        onFinish()
    }

    fun hide() {
        _state.update { it.copy(visible = false, viewed = true) }
    }

    fun hideWithError() {
        _state.update { it.copy(visible = false, viewed = true, isError = true) }
    }

    /** The tutorial is not to be shown (any more); its targets stop reporting coordinates. */
    fun markViewed() {
        _state.update { it.copy(viewed = true) }
    }
}
