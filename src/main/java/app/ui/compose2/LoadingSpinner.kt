/*
 * Emits one row of three parts in order: a left column of corner, filled segment and corner; a
 * divider with layout weight 1 that takes the width between; and a right column of the same kind.
 * Every part uses color. dotSize goes into each corner and segment size, and dotSpacing into each
 * segment size and as the divider's thickness argument. The four corners get 0, 90, -90 and -180
 * as their third argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Draws two columns of rotated corners joined by a weighted line.
 */
class LoadingSpinner(
    val dotSpacing: Float,
    val dotSize: Float,
    val color: Long,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c2.n_2
        val changed = p2 as Int
        // The second argument of composer.T is false only when the two low bits of changed are
        // exactly 2; then only composer.W runs.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val base = o2.m_2.a
            val rowModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            val alignment = o2.c_2.k
            val rowPolicy = i1.h1_2.a(i1.j_2.a, alignment, composer, 48)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowMaterialized = o2.a_2.c(composer, rowModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = n3.j_2.f
            c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = n3.j_2.e
            c2.b_2.B(composer, rowLocalMap, setLocalMap)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != rowKeyHash) {
                a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, rowMaterialized, setModifier)

            // Left column
            val columnArrangement = i1.j_2.c
            val columnAlignment = o2.c_2.m
            val leftPolicy = i1.v_2.a(columnArrangement, columnAlignment, composer, 0)
            val leftKeyHash = composer.P
            val leftLocalMap = composer.m()
            val leftMaterialized = o2.a_2.c(composer, base)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, leftPolicy, setMeasurePolicy)
            c2.b_2.B(composer, leftLocalMap, setLocalMap)
            if (composer.O || composer.O() != leftKeyHash) {
                a1.a_2.w(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, leftMaterialized, setModifier)
            val size = dotSize
            val lineColor = color
            ArticleComposables.corner(size, lineColor, 0.0f, composer, 6)
            val thickness = dotSpacing
            // Each segment is a box whose size modifier gets dotSize then dotSpacing, filled with
            // lineColor in shape v2.k0_2.a through foundation a_2.b.
            val segmentModifier = androidx.compose.foundation.layout.d_2.m(base, size, thickness)
            val shape = v2.k0_2.a
            i1.p_2.a(androidx.compose.foundation.a_2.b(segmentModifier, lineColor, shape), composer, 0)
            ArticleComposables.corner(size, lineColor, 90.0f, composer, 6)
            // Nesting is kept by pairing: the three composer.h0() calls (row, left column, right
            // column) are matched by the q(true) here and the two at the end.
            composer.q(true)

            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) is the weight modifier with fill on, so the divider
            // takes the row width left after both columns and is drawn with lineColor and
            // thickness.
            ArticleComposables.divider(LayoutWeightElement(1.0f, true), lineColor, thickness, null, composer, 0, 0)

            // Right column
            val rightPolicy = i1.v_2.a(columnArrangement, columnAlignment, composer, 0)
            val rightKeyHash = composer.P
            val rightLocalMap = composer.m()
            val rightMaterialized = o2.a_2.c(composer, base)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rightPolicy, setMeasurePolicy)
            c2.b_2.B(composer, rightLocalMap, setLocalMap)
            if (composer.O || composer.O() != rightKeyHash) {
                a1.a_2.w(rightKeyHash, composer, rightKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, rightMaterialized, setModifier)
            // The right column repeats the left one, with corners at -90 and -180 and a last
            // argument of 0 instead of 6.
            ArticleComposables.corner(size, lineColor, -90.0f, composer, 0)
            i1.p_2.a(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.m(base, size, thickness), lineColor, shape),
                composer,
                0,
            )
            ArticleComposables.corner(size, lineColor, -180.0f, composer, 0)
            composer.q(true)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }
}
