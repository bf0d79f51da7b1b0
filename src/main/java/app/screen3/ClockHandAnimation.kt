/*
 * Snaps a dial angle to the nearest hour or minute position, writes the resulting value into the
 * picker's time, then moves the hand there, either animated or instantly.
 */
package app.screen3

import androidx.compose.animation.core.spring

class ClockHandAnimation(
    private val state: ClockDialState,
    private val deg: Float,
    private val remainder: Boolean,
) {
    suspend fun run(): Any {
        val time = state.time
        if (time.selection == 0) {
            // hour positions are pi/6 apart; snap the angle to the nearest one
            val hourOffset = 0.2617994f + 1.5707963267948966
            val hourStep = 0.5235988f.toDouble()
            // Adding half a step before dividing rounds to the nearest position: deg 0 gives (0 +
            // 1.8326) / 0.5236 = 3.5, truncated to 3, so hourAngle becomes 3 steps.
            state.hourAngle = ((deg + hourOffset) / hourStep).toInt() % 12 % 12 * 0.5235988f
            val hour = ((state.hourAngle + hourOffset) / hourStep).toInt() % 12 % 12 +
                (if (time.isAfternoon) 12 else 0)
            time.isAfternoon = hour >= 12
            time.hourState.update(hour % 12)
        } else {
            // minute positions are pi/30 apart; snap the angle to the nearest one
            val minuteOffset = 0.05235988f + 1.5707963267948966
            val minuteStep = 0.10471976f.toDouble()
            state.minuteAngle = ((deg + minuteOffset) / minuteStep).toInt() % 60 * 0.10471976f
            val minute = ((state.minuteAngle + minuteOffset) / minuteStep).toInt() % 60
            time.minuteState.update(minute)
        }
        // With remainder set, the hand springs (damping 1, stiffness 700) toward
        // state.targetAngle; otherwise it jumps there. Both paths first shift deg by a quarter
        // turn and wrap a negative result into the 0 to 2pi range.
        if (remainder) {
            val angle = deg + 1.5707964f
            val target = state.targetAngle(if (angle < 0f) angle + 6.2831855f else angle)
            return state.handAngle.animateTo(target, spring(1f, 700f))
        }
        val angle = deg + 1.5707964f
        state.handAngle.snapTo(if (angle < 0f) angle + 6.2831855f else angle)
        return Unit
    }
}
