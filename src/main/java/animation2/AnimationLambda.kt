/*
 * One callback class serves several unrelated jobs and picks its behaviour from kind. Each branch
 * casts the four captured values to the types that branch expects. Kinds 0 to 2 run once per
 * animation frame. They change animation or scroll state and report back to the creator through
 * shared Ref objects: a BooleanRef flag, a FloatRef holding the last applied value and a FloatRef
 * holding the duration scale. Kind 3 and all other kinds set something up and return an object for
 * the effect to dispose of later.
 */
package animation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose2.DisposeAction
import callbacks.SelectionCallback
import common.CallbackLambda
import gestures.FlingScroller
import gestures.FlingStopCondition
import gestures.ScrollScope
import gestures.isNegligible
import input.ImeOptions
import input.TextFieldValue
import input.TextInputService
import input.TextInputSession
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.LayoutHandle
import textfield.SelectableInfo
import textfield.SelectionRegistrar
import textfield.TextSelectionState
import textinput.EmptyDisposableResult
import textinput.TextFieldState

/**
 * Shared one-argument callback whose behaviour and captured values depend on [kind]:
 * animation frames (0, 1), fling frames (2) and disposable effects (3 and others).
 */
@Suppress("UNCHECKED_CAST")
internal class AnimationLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * A kind whose captured values do not match the types its branch casts to fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                val onUpdate = third as ((Animatable<Any?, AnimationVector>) -> Unit)?
                val animatable = first as Animatable<Any?, AnimationVector>
                // The frame's state is copied into the animatable before clamping, so the bounds
                // check sees the latest value.
                scope.updateState(animatable.internalState)
                val valueState = scope.valueState
                val clamped = animatable.clampToBounds(valueState.value)
                // When the frame value lies outside the bounds, the clamped value replaces it in
                // both the animatable and the second AnimationState. The update callback then sees
                // the clamped value, the animation is cancelled and the shared BooleanRef is set
                // to true.
                if (clamped != valueState.value) {
                    animatable.internalState.valueState.value = clamped
                    (second as AnimationState<Any?, AnimationVector>).valueState.value = clamped
                    onUpdate?.invoke(animatable)
                    scope.cancelAnimation()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(animatable)
                }
                Unit
            }
            1 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val coroutineScope = fourth as CoroutineScope
                val durationScale = third as Ref.FloatRef
                val transition = second as InfiniteTransition
                val override = (first as MutableState<State<*>?>).value
                // A non-null override state supplies the play time instead of the frame clock.
                val playTime = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val animations = transition.animations
                // The clock restarts on the first frame, when the start time is still
                // Long.MIN_VALUE, or whenever the context's duration scale changes. Each animation
                // is then flagged to rebase its own offset.
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                    durationScale.element != coroutineScope.coroutineContext.durationScale
                ) {
                    transition.startTimeNanos = frameTimeNanos
                    animations.forEach { it.resetOnNextFrame = true }
                    durationScale.element = coroutineScope.coroutineContext.durationScale
                }
                val scale = durationScale.element
                // After snapping, each animation stays flagged for reset, so it starts again from
                // zero once the scale becomes non-zero; isRunning is not updated in this branch.
                if (scale == 0f) {
                    // Animations are disabled: jump straight to the target values.
                    animations.forEach {
                        it.valueState.value = it.animation.targetValue
                        it.resetOnNextFrame = true
                    }
                } else {
                    // For example, a start time of 1,000,000 ns, a play time of 3,000,000 ns and a
                    // scale of 2 give 1,000,000 ns of scaled play time.
                    val playTimeNanos = ((playTime - transition.startTimeNanos) / scale).toLong()
                    var allFinished = true
                    animations.forEach {
                        if (!it.isFinished) {
                            it.status.pendingState.value = false
                            // The scaled time at reset becomes the animation's zero point, so its
                            // own play time starts at 0.
                            if (it.resetOnNextFrame) {
                                it.resetOnNextFrame = false
                                it.playTimeNanosOffset = playTimeNanos
                            }
                            val animationPlayTime = playTimeNanos - it.playTimeNanosOffset
                            it.valueState.value = it.animation.getValueFromNanos(animationPlayTime)
                            it.isFinished = it.animation.isFinishedFromNanos(animationPlayTime)
                        }
                        if (!it.isFinished) {
                            allFinished = false
                        }
                    }
                    // The transition counts as running while at least one animation is unfinished.
                    transition.isRunning.value = !allFinished
                }
                Unit
            }
            2 -> {
                val scope = p1 as AnimationScope<*, *>
                val value = (scope.valueState.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                // The delta is measured against the last value actually scrolled, not against the
                // previous frame's value.
                val delta = value - lastValue.element
                if (!isNegligible(delta)) {
                    val consumed = (second as FlingScroller).scrollBy(third as ScrollScope, delta)
                    // When scrolling cannot take the whole delta, the fling stops and lastValue
                    // keeps its old value. For example, with a last value of 10, a frame value of
                    // 25 and only 5 consumed, 10 is left over and the animation is cancelled.
                    if (!isNegligible(delta - consumed)) {
                        scope.cancelAnimation()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // The stop condition is checked on the accumulated scrolled value every frame,
                // even when the delta was negligible.
                if ((fourth as FlingStopCondition).invoke(lastValue.element)) {
                    scope.cancelAnimation()
                }
                Unit
            }
            3 -> {
                val selectionState = first as TextSelectionState
                // Installs a selection callback built from the registrar, layout handle and
                // selectable info, and returns a DisposeAction that holds the selection state.
                selectionState.callback = SelectionCallback(
                    second as SelectionRegistrar,
                    third as LayoutHandle,
                    fourth as SelectableInfo,
                )
                DisposeAction(6, selectionState)
            }
            else -> {
                val state = first as TextFieldState
                // An input session is started only while the field has focus; otherwise nothing is
                // set up, though the same empty result is still returned.
                if (state.hasFocus) {
                    val service = second as TextInputService
                    val value = third as TextFieldValue
                    val processor = state.processor
                    val imeOptions = fourth as ImeOptions
                    val onValueChange = state.onValueChange
                    val onImeAction = state.onImeAction
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    // sessionRef is given to the edit-command callback before the session exists
                    // and is filled in after startInput returns.
                    val onEditCommand = CallbackLambda(16, processor, onValueChange, sessionRef)
                    val platformService = service.platformService
                    platformService.startInput(value, imeOptions, onEditCommand, onImeAction)
                    val session = TextInputSession(service, platformService)
                    // The new session is stored in three places: the service's current session,
                    // the shared ref and the field state.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    state.inputSession = session
                }
                EmptyDisposableResult()
            }
        }
}
