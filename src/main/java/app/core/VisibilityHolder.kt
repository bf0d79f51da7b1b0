/*
 * Holds a three-value visibility state that is exposed read-only and turns Visible only once the
 * steps source reports ready.
 */
package app.core

import app.steps.StepsViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class VisibilityHolder(private val source: StepsViewModel) {
    private val visibility = MutableStateFlow(VisibilityState.Hidden)
    val visibilityState: StateFlow<VisibilityState> = visibility.asStateFlow()

    /**
     * Created with no replay and no buffer, so a value emitted while no collector is active is
     * dropped.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    // Suspends until the source state matches, then becomes visible.
    suspend fun show() {
        // Suspends until isReady emits true.
        source.isReady.first { it }
        visibility.value = VisibilityState.Visible
    }

    fun setHandled() {
        visibility.value = VisibilityState.Handled
    }
}
