/*
 * Moves the scroll position toward target.value in rounds of about 50 ms until no round asks for
 * another. When not dragging and at least threshold away, a round scrolls one threshold-sized
 * step, updates animatable, then animates toward the target. Otherwise it scrolls the whole
 * remaining distance at once. The flag is shared with RestartCheck and set from waitForNextStep,
 * which decide whether the loop continues.
 */
package app.dispatch2

import animation.AnimatedState
import animation.Easings
import animation.StepCallback
import animation.animateTo
import animation.copyWith
import animation.timedSpec
import mathutil.roundToInt
import ref.FlagHolder
import ref.FloatHolder
import ref.JobRef

class ScrollToTargetStep(
    private val target: FloatHolder,
    private val animatable: JobRef,
    private val scrollState: JobRef,
    private val threshold: Float,
    private val scroller: ContactListFieldCompanion,
    private val maxDistance: Float,
    private val spec: ChannelViewModel
) {
    suspend operator fun invoke(receiver: SettingsViewState): Unit {
        // Starts true so the first round always runs; each round clears it, and the loop exits
        // after any round that leaves it false.
        val flag = FlagHolder(0)
        flag.value = true
        while (true) {
            if (!flag.value) return
            flag.value = false
            // The sign of distance gives the scroll direction, for example target 200 and current
            // 50 give +150.
            val distance = target.value - (animatable.value as AnimatedState).valueState.value.toFloat()
            val isDragging = (scrollState.value as DragStatus).isDragging
            val nearTarget = Math.abs(distance) < threshold
            if (!isDragging && !nearTarget) {
                // Jump one threshold-sized step at once, then animate the rest of the way
                val direction = Math.signum(distance) * threshold
                scroller.scrollBy(receiver, direction)
                val oldOffset = animatable.value as AnimatedState
                val newValue = oldOffset.valueState.value.toFloat() + direction
                animatable.value = oldOffset.copyWith(newValue)
                val remainingDistance = Math.abs(target.value - (animatable.value as AnimatedState).valueState.value.toFloat())
                val dist = remainingDistance / maxDistance
                // For example, a remaining 300 with maxDistance 10 gives 30 ms, and a remaining
                // 2500 gives 250, which is capped to 100.
                var delayMs = dist.roundToInt()
                if (delayMs > 100) {
                    delayMs = 100
                }
                val startState = animatable.value as AnimatedState
                val targetValue = target.value
                // RestartCheck gets the same flag, so frame callbacks during the animation can
                // request another round.
                val onFrame = RestartCheck(scroller, scrollState, target, spec, flag, 0)
                val previous = FloatHolder()
                previous.value = startState.valueState.value.toFloat()
                startState.animateTo(
                    targetValue,
                    timedSpec(delayMs, easing = Easings.standard),
                    true,
                    StepCallback(previous, scroller, receiver, onFrame, 2)
                )
                // Wait out the rest of the 50 ms step unless the animation already asked for another round
                if (!flag.value) {
                    flag.value = scroller.waitForNextStep(scrollState, target, spec, animatable, 50L - delayMs)
                }
            } else {
                scroller.scrollBy(receiver, distance)
                // While dragging or within threshold, the round waits the full 50 ms after
                // scrolling.
                flag.value = scroller.waitForNextStep(scrollState, target, spec, animatable, 50L)
            }
        }
    }
}
