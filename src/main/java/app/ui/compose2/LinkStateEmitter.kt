/*
 * Runs as a suspend callback where pad selects: indicator set to 1 or 0 by checked, indicator set
 * to offset over maxOffset, or the animation matching checked.
 */
package app.ui.compose2

import app.coroutine.state.b0_2

class LinkStateEmitter(
    private val owner: ToggleState,
    private val pad: Int,
) : suspend (b0_2) -> Unit {
    override suspend fun invoke(scope: b0_2) {
        when (pad) {
            0 -> owner.indicator.value.f(if (owner.checked) 1.0f else 0.0f)
            1 -> owner.indicator.value.f(owner.offset.g() / owner.maxOffset())
            else -> if (!owner.checked) owner.animateToOff() else owner.animateToOn()
        }
    }
}
