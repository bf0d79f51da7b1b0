/*
 * Describes the steps and their measured coordinates plus the visible, viewed and error flags.
 */
package app.steps

import androidx.compose.ui.layout.LayoutCoordinates

data class StepsState(
    val steps: Map<TutorialStep, LayoutCoordinates?>,
    val visible: Boolean,
    val viewed: Boolean,
    val isError: Boolean
) {
    /**
     * An empty map or any null coordinate, or a viewed state, makes this false.
     */
    val ready: Boolean
        get() = steps.isNotEmpty() && steps.values.all { it != null } && !viewed

    override fun toString(): String =
        "State(steps=$steps, visible=$visible, viewed=$viewed, isError=$isError)"
}
