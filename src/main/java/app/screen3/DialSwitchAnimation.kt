/*
 * Animates the dial hand angle to a value, using a stiff critically damped spring when animate is
 * set and the default spring otherwise.
 */
package app.screen3

import androidx.compose.animation.core.spring

class DialSwitchAnimation(
    private val state: ClockDialState,
    private val value: Float,
    private val animate: Boolean
) {
    suspend fun run() =
        if (animate) state.handAngle.animateTo(value, spring(1f, 700f))
        else state.handAngle.animateTo(value, spring())
}
