package app.steps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class StepsViewModel {

    val state = MutableStateFlow(
        StepsState(
            steps = emptyMap(),
            visible = false,
            viewed = false,
            isError = false
        )
    )

    val publicState = state
    fun reset() {
        // Empty steps and viewed=true keep ready false, so later submits return early.
        state.update { it.copy(steps = emptyMap(), viewed = true) }
    }

    // Shows the steps, waits until they are hidden again and then runs onSubmit unless an error was flagged.
    suspend fun submit(onSubmit: () -> Unit) {
        val currentState = state.value

        if (!currentState.ready) {
            return
        }

        state.update {
            it.copy(visible = true)
        }
        // Suspends until visible returns to false; the current value is checked first.
        state.filter { !it.visible }.first()

        if (publicState.value.isError) {
            return
        }

        onSubmit()
    }
}
