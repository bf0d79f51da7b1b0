/*
 * Draws one list row for the item at a given index and then renders either a Detail row or a
 * PaymentType row, depending on mode. The row's outline shape comes from its position among its
 * siblings. invoke first merges the changed bits into flags. When the row must be drawn, it
 * derives the shape, builds a click action that binds onClick to the item, and wraps a clickable
 * surface in a divider border. Values stored through composer.o0 are rebuilt only when their
 * inputs change or when composer.O() yields the j_2.a sentinel.
 */
package app.cabinet2

import app.ui.more.ReceiverAction
import androidx.compose.foundation.layout.LayoutWeightElement
import app.task.j_2
import app.task.n_2
import app.ui8.ArgBoundAction
import com.litefinance.cabinet.R
import app.ui.compose2.ButtonKt
import components.PageLoadingState
import app.finance.Detail
import e80.m_2
import f80.r_2
import i1.h1_2
import i1.v_2
import app.coroutine2.n0
import app.network.model.PaymentType
import app.flow6.DrawableResources
import app.ui2.ShapeFactory
import app.ui2.Surface2
import app.ui.theme.ThemeColors
import theme.ThemeColorsKt
import app.ui.theme.ThemeTypography
import theme.ThemeTypographyKt
import app.graphics.paint.k0_2
import app.graphics.paint.o0_2
import app.screen3.a6_2
import app.screen3.z1_2

/**
 * items supplies each row's content by index, siblings is read only for its size when choosing the
 * shape, and mode picks which kind of row is drawn.
 */
class CopyableRowContent(
    val items: ArrayList<*>,
    val siblings: ArrayList<*>,
    val shape: q1.d_2,
    val onClick: Function1<*, *>,
    val mode: Int,
) : r_2<Unit>(4), m_2<k1.d_2, Int, n_2, Int, Unit> {

    /**
     * items[index] is read with no range check, so index must lie within items.
     */
    override fun invoke(scope: k1.d_2, index: Int, composer: n_2, changed: Int): Unit {
        // When bits 0x6 of changed are clear, 4 or 2 is set from composer.g(scope), and the index
        // bits 0x30 get 32 or 16 the same way; changed = 0 with both checks true gives flags 36.
        var flags = if ((changed and 6) == 0) {
            (if (composer.g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.e(index)) 32 else 16)
        }
        // The second argument is false only when flags and 0x93 equals 146, for example flags
        // 0x92; when composer.T returns false, composer.W() runs instead of drawing.
        if (composer.T(flags and 1, (flags and 0x93) != 146)) {
            val item = items[index]
            composer.d0(-230900016)
            // The shape is recomputed when the index bits signal a change or when composer.e
            // reports a change for siblings.size, since a size change can turn a former last row
            // into a middle row.
            val sizeChanged = (((flags and 0x70) xor 0x30) > 32 && composer.e(index) || (flags and 0x30) == 32) or
                composer.e(siblings.size)
            var cachedShape = composer.O()
            val empty = j_2.a
            // With three siblings, index 0 gets shape with its last two corner arguments set to
            // ShapeFactory.corner(0), index 2 gets its first two set, and index 1 gets k0_2.a; a
            // single sibling keeps shape unchanged.
            if (sizeChanged || cachedShape === empty) {
                cachedShape = if (siblings.size == 1) {
                    shape
                } else if (index == 0) {
                    val lastCorner = ShapeFactory.corner(0)
                    q1.d_2.b(shape, null, null, ShapeFactory.corner(0), lastCorner, 3)
                } else if (index == siblings.size - 1) {
                    q1.d_2.b(shape, ShapeFactory.corner(0), ShapeFactory.corner(0), null, null, 12)
                } else {
                    k0_2.a
                }
                composer.o0(cachedShape)
            }
            // The stored value is cast to o0_2, so every shape branch above must produce that
            // type.
            val itemBackground = cachedShape as o0_2
            // Mode 0 renders payment types, any other mode renders copyable details
            if (mode != 0) {
                val detailFlags = flags and 0x7e
                // groupFlags moves the index bits from 0x30 up to 0x180; flags 0x24 gives
                // groupFlags 0x104, which the divider check below reads as 256 and so recomputes.
                val groupFlags = (flags and 0xe) or ((detailFlags shl 3) and 0x380)
                val detail = item as Detail
                composer.d0(-44852801)
                val modifierCompanion = o2.m_2.a
                val animatedModifier = androidx.compose.foundation.lazy.a_2.d(scope, modifierCompanion)
                val colorsLocal = ThemeColorsKt.LocalThemeColors
                val background = (composer.k(colorsLocal) as ThemeColors).borderColor
                // The ArgBoundAction is reused across passes and is rebuilt only when onClick or
                // the detail changes.
                val clickChanged = composer.g(onClick) or composer.i(detail)
                var clickAction = composer.O()
                if (clickChanged || clickAction === empty) {
                    clickAction = ArgBoundAction(onClick, detail, 1)
                    composer.o0(clickAction)
                }
                val surfaceModifier = Surface2.clickableSurface(
                    animatedModifier, background, itemBackground, false,
                    clickAction as Function0<*>, 12
                )
                val dividerColor = (composer.k(colorsLocal) as ThemeColors).divider
                val indexChanged =
                    ((groupFlags and 0x380) xor 0x180) > 256 && composer.e(index) || (groupFlags and 0x180) == 256
                var showDivider = composer.O()
                if (indexChanged || showDivider === empty) {
                    // Only rows after the first get a divider in the border.
                    showDivider = index != 0
                    composer.o0(showDivider)
                }
                val border = ButtonKt.withBorder(surfaceModifier, dividerColor, showDivider as Boolean)
                // The same 12f is passed as the second padding value and to i1.j_2.g for the row.
                val spacing = 12f
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(border, 16f, spacing)
                val rowPolicy = h1_2.a(i1.j_2.g(spacing), o2.c_2.k, composer, 54)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowModifier = o2.a_2.c(composer, paddedModifier)
                val nodeFactory = n3.j_2.b
                composer.h0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                val setMeasurePolicy = n3.j_2.f
                c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
                val setLocals = n3.j_2.e
                c2.b_2.B(composer, rowLocals, setLocals)
                val setKeyHash = n3.j_2.g
                if (composer.O || composer.O() != rowKey) {
                    a1.a_2.w(rowKey, composer, rowKey, setKeyHash)
                }
                val setModifier = n3.j_2.d
                c2.b_2.B(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set to true gives the title and value column the width
                // left over beside the 24-sized copy icon.
                val element = LayoutWeightElement(1.0f, true)
                val columnPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnModifier = o2.a_2.c(composer, element)
                composer.h0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                c2.b_2.B(composer, columnLocals, setLocals)
                if (composer.O || composer.O() != columnKey) {
                    a1.a_2.w(columnKey, composer, columnKey, setKeyHash)
                }
                c2.b_2.B(composer, columnModifier, setModifier)
                // The title is drawn in primary color with body style, and the value below it in
                // secondary color with caption style, separated by a spacer of 4.
                val title = detail.title
                val titleColor = (composer.k(colorsLocal) as ThemeColors).primary
                val typographyLocal = ThemeTypographyKt.LocalThemeTypography
                a6_2.b(
                    title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.k(typographyLocal) as ThemeTypography).body, composer, 0, 0, 65530
                )
                PageLoadingState.spacer(4, null, composer, 6)
                a6_2.b(
                    detail.value, null, (composer.k(colorsLocal) as ThemeColors).secondary, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, (composer.k(typographyLocal) as ThemeTypography).caption, composer, 0, 0, 65530
                )
                composer.q(true)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24f)
                z1_2.a(
                    DrawableResources.painter(R.drawable.ic_copy_24, 0, composer), null, iconModifier,
                    (composer.k(colorsLocal) as ThemeColors).icon, composer, 432, 0
                )
                n0.z(composer, true, false, false)
            } else {
                val paymentType = item as PaymentType
                composer.d0(3372170)
                val animatedModifier = androidx.compose.foundation.lazy.a_2.d(scope, o2.m_2.a)
                val colorsLocal = ThemeColorsKt.LocalThemeColors
                val background = (composer.k(colorsLocal) as ThemeColors).borderColor
                val clickChanged = composer.g(onClick) or composer.i(paymentType)
                var clickAction = composer.O()
                if (clickChanged || clickAction === empty) {
                    // The ReceiverAction is built from 25, onClick and the payment type, and is
                    // rebuilt only when onClick or the payment type changes, as in the detail
                    // branch.
                    clickAction = ReceiverAction(25, onClick, paymentType)
                    composer.o0(clickAction)
                }
                val border = ButtonKt.withBorder(
                    Surface2.clickableSurface(
                        animatedModifier, background, itemBackground, false,
                        clickAction as Function0<*>, 12
                    ),
                    (composer.k(colorsLocal) as ThemeColors).divider, index > 0,
                )
                // The payment type's content is drawn by renderStatusRow inside the bordered
                // clickable modifier.
                renderStatusRow(paymentType, border, composer, 0)
                composer.q(false)
                composer.q(false)
            }
        } else {
            composer.W()
        }
        return Unit
    }
}
