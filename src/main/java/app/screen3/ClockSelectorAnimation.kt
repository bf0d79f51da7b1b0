package app.screen3

import androidx.compose.material3.a_2

class ClockSelectorAnimation(
    private val state: ClockSelectorState,
    private val value: Float,
    private val kind: Int,
) {
    suspend fun run() {
        // kind 0 drives the primary animatable, any other kind the secondary one
        val animatable = if (kind == 0) state.primaryAnimatable else state.secondaryAnimatable
        // A null animatable skips the animation; useFirstSpec picks between the two specs.
        animatable?.animateTo(value, if (state.useFirstSpec) a_2.f else a_2.g)
    }
}
