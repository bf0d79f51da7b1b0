/*
 * Flings a packed offset along the scroll orientation and stores the result. The matching
 * component of amount is adjusted and passed to spec.flingHandler, and the adjusted result
 * replaces that axis in offsetHolder.
 */
package app.dispatch2

import geometry.OffsetBits
import ref.LongHolder

class AnimateOffsetStep(
    private val spec: ChannelViewModel,
    private val offsetHolder: LongHolder,
    private val amount: Long
) {
    suspend operator fun invoke(receiver: SettingsViewState): Unit {
        val offsetAnimation = OffsetAnimation(spec, receiver)
        val animator = spec.flingHandler
        val startWrapped = offsetHolder.value
        // Only the component along the scroll orientation is animated
        val component = if (spec.orientation == InformationResponseCompanion.Horizontal) OffsetBits.x(amount) else OffsetBits.y(amount)
        val rawValue = animator.fling(offsetAnimation, spec.adjust(component))
        val newOffset = spec.adjust(rawValue.toFloat())
        // The cross axis is written as 0f, so the stored offset carries only the flung component
        // on top of startWrapped.
        offsetHolder.value = if (spec.orientation == InformationResponseCompanion.Horizontal) OffsetBits.copy(startWrapped, newOffset, 0f, 2) else OffsetBits.copy(startWrapped, 0f, newOffset, 1)
        return
    }
}
