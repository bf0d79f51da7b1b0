/*
 * Applies one operation to a shared state holder per call, chosen by kind. Most kinds store p1
 * (after a type cast) or the constant true into state.value and return Unit. Kinds 3 and 6 report
 * whether p1 is the very object already stored, and kind 11 builds a transition whose direction
 * depends on item order.
 */
package app.ui.content

import app.compose4.ValueMapper
import app.account5.PlatformType
import app.copy.ActionFunction
import app.talradex.CalendarEntry
import app.state.StateHolder
import java.time.LocalDate
import java.time.LocalTime

/**
 * Callback bound to a single state holder; [kind] selects whether it writes a value,
 * compares a value with the current one or builds a content transition.
 */
class StateSetter(
    @JvmField val state: c2.z0_2<Any?>,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0..19 casts p1 through t2.s_2 to t2.t_2 and stores the result of a().
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> state.value = p1 as Int
            1 -> state.value = true
            2 -> state.value = true
            // Uses reference identity (===), not equals, so an equal but distinct instance yields
            // false. A null stored value throws at the non-null cast.
            3 -> return p1 as PlatformType === state.value as PlatformType
            4 -> state.value = p1 as PlatformType
            5 -> state.value = p1 as d4.c0_2
            6 -> return p1 as CalendarEntry === state.value as CalendarEntry
            7 -> state.value = p1 as CalendarEntry
            8 -> state.value = p1 as LocalDate
            9 -> state.value = p1 as LocalTime
            10 -> state.value = p1 as LocalDate
            11 -> { // Slide direction follows the order of the initial and target entries
                val targetState = p1 as a1.x_2
                val holder = state.value as StateHolder

                // indexOfFirst gives -1 when no key matches. With the initial entry at index 1 and
                // the target at 3, the first branch is taken; equal indices, including both
                // missing, take the second.
                val oldIndex = holder.items.indexOfFirst { it.key() == targetState.a() }
                val newIndex = holder.items.indexOfFirst { it.key() == targetState.c() }

                return if (newIndex > oldIndex) {
                    a1.n0(
                        a1.y0_2.h(1, ValueMapper(9)),
                        a1.y0_2.k(1, ActionFunction(18))
                    )
                } else {
                    a1.n0(
                        a1.y0_2.h(1, ActionFunction(19)),
                        a1.y0_2.k(1, ValueMapper(9))
                    )
                }
            }
            // Stores p1 with no cast, so any value, including null, is accepted.
            12 -> state.value = p1
            13 -> state.value = p1 as LocalDate
            14 -> state.value = p1 as LocalDate
            15 -> state.value = p1 as LocalDate
            16 -> state.value = p1 as d4.c0_2
            17 -> state.value = p1 as d4.c0_2
            18 -> state.value = p1 as Int
            19 -> state.value = p1 as Boolean
            else -> state.value = (p1 as t2.s_2 as t2.t_2).a()
        }
        // Only kinds 3, 6 and 11 return a result of their own; all other kinds reach this line.
        return Unit
    }
}
