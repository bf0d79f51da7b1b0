/*
 * Maps a state `s0_2` to a value, and `f` picks which of three mappings runs. `g` supplies the
 * configuration and `h` is the input value. The mapping reads `g.t` for ordinal 0 and `g.u` for
 * ordinal 2, and ordinal 1 keeps the default. Mapping 0 returns `k4.l`. Mappings 1 and 2 return
 * `k4.j_2`.
 */
package a1

// f selects the mapping: 0 gives a size, 1 an alignment offset, any other value a slide offset
class a1_2(
    @JvmField val g: c1_2,
    @JvmField val h: Long,
    @JvmField val f: Int,
) : f80.r_2<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        // In every branch, an ordinal outside 0..2 throws `NoWhenBranchMatchedException`.
        return when (f) {
            0 -> {
                val ordinal = (state as s0_2).ordinal
                val node = g
                var size = h
                // Ordinal 1, or a missing `c` or `b` on the chosen side, leaves `size` equal to
                // `h`. For example, `h` = 100 with ordinal 1 returns `k4.l(100)`.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val changeSize = node.u.a.c
                        if (changeSize != null) {
                            val sizeFn = changeSize.b
                            if (sizeFn != null) {
                                // The function gets `h` wrapped in `k4.l`, and its result is cast
                                // back to `k4.l` and unwrapped. A result of any other type throws
                                // `ClassCastException`.
                                size = ((sizeFn as Function1<Any?, Any?>).invoke(k4.l(size)) as k4.l).a
                            }
                        }
                    }
                } else {
                    val changeSize = node.t.a.c
                    if (changeSize != null) {
                        val sizeFn = changeSize.b
                        if (sizeFn != null) {
                            size = ((sizeFn as Function1<Any?, Any?>).invoke(k4.l(size)) as k4.l).a
                        }
                    }
                }
                k4.l(size)
            }
            1 -> {
                val enterExitState = state as s0_2
                val node = g
                val offset: Long
                // The offset can be nonzero only when `y` and `B0()` are both set and differ, and
                // only for ordinal 2. Every other case yields 0.
                if (node.y != null && node.B0() != null && node.y != node.B0()) {
                    val ordinal = enterExitState.ordinal
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val changeSize = node.u.a.c
                        if (changeSize != null) {
                            val fullSize = h
                            val targetSize =
                                ((changeSize.b as Function1<Any?, Any?>).invoke(k4.l(fullSize)) as k4.l).a
                            val alignment = node.B0()
                            val direction = k4.m_2.Ltr
                            // Both alignments are evaluated for the same full and target sizes
                            // with the direction fixed to `Ltr`, and `k4.j_2.c` combines the two
                            // results.
                            offset = k4.j_2.c(
                                alignment!!.a(fullSize, targetSize, direction),
                                node.y!!.a(fullSize, targetSize, direction),
                            )
                        } else {
                            offset = 0L
                        }
                    } else {
                        offset = 0L
                    }
                } else {
                    offset = 0L
                }
                k4.j_2(offset)
            }
            else -> {
                val enterExitState = state as s0_2
                val node = g
                val enterSlide = node.t.a.b
                val fullSize = h
                var offset = 0L
                // Both slide functions run before the ordinal is checked, so each one is invoked
                // for every state, including ordinal 1, whose result stays 0.
                val enterOffset = if (enterSlide != null) {
                    ((enterSlide.a as Function1<Any?, Any?>).invoke(k4.l(fullSize)) as k4.j_2).a
                } else {
                    0L
                }
                val exitSlide = node.u.a.b
                val exitOffset = if (exitSlide != null) {
                    ((exitSlide.a as Function1<Any?, Any?>).invoke(k4.l(fullSize)) as k4.j_2).a
                } else {
                    0L
                }
                val ordinal = enterExitState.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        offset = exitOffset
                    }
                } else {
                    offset = enterOffset
                }
                k4.j_2(offset)
            }
        }
    }
}
