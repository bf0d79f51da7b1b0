/*
 * Acts as a suspend function object whose body `kind` selects. Kind 0 runs a `FrameAnimation`
 * callback on each frame while the `TaskScope` argument stays active, kind 1 animates a holder's
 * `AnimatedValue` to `value` with the given spec, and kind 2 springs a `MotionState` from its
 * current position to `value`, reporting through an `AnimationStep`. The argument must be a
 * `TaskScope` for kind 0 and an `ActionScope` for kind 2, and kind 1 ignores it.
 */
package animation2

import animcallbacks.AnimationStep
import concurrency.ScopeState
import concurrency.TaskScope
import frameclock.FrameClocks
import framecallbacks.FrameCallback
import holders.Holder
import motion.MotionState
import refs.FloatBox
import scopes.ActionScope
import kotlin.coroutines.coroutineContext

class SheetCoroutine : suspend (Any?) -> Unit {
    val kind: Int
    val target : Any?

    var input: Any? = null

    var value: Float = 0f

    constructor(animation: FrameAnimation) {
        this.kind = 0
        this.target = animation
    }

    constructor(
        holder: Holder,
        targetValue: Float,
        spec: AnimSpec
    ) {
        this.kind = 1
        this.input = holder
        this.value = targetValue
        this.target = spec
    }

    constructor(state: MotionState, targetValue: Float) {
        this.kind = 2
        this.target = state
        this.value = targetValue
    }

    override suspend fun invoke(argument: Any?) {
        when (this.kind) {
            0 -> {
                val scope = argument as TaskScope
                // The scale is read once, so every frame in this run uses the same value.
                val scale = motionScale(scope.coroutineContext)
                // one callback per frame while the scope is active
                while (ScopeState.isActive(scope)) {
                    val callback = FrameCallback(this.target as FrameAnimation, scale, 1)
                    FrameClocks.of(coroutineContext).withFrame(callback)
                }
            }
            1 -> {
                val animated = (this.input as Holder).content as AnimatedValue
                animated.animateTo(this.value, this.target as AnimSpec)
            }
            else -> {
                val state = this.target as MotionState
                val scope = argument as ActionScope
                // Seeded with the state's current position, the same box goes to the step so it
                // can follow progress between frames.
                val previous = FloatBox()
                previous.value = state.position
                val animationState = floatAnimationState(previous.value)
                val spec = springSpec()
                val step = AnimationStep(25, state, previous, scope)
                runAnimation(animationState, this.value, spec, block = step)
            }
        }
    }
}
