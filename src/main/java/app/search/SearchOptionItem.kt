/*
 * Draws one row of an option list for a given index: a full-width clickable row whose corner shape
 * depends on the row's position. It holds the option title and, when the option matches the
 * field's selectedId, a checkmark. The instance is a four-argument function called with an item
 * scope, the row index, the composer and changed flags, and it turns those flags into a dirty mask
 * that decides whether the body runs at all. switchIndex 0 also draws a 24-unit icon before the
 * title and wraps the click in ActionInvoker variant 1, while every other value leaves out the
 * icon and uses variant 2 and different d0 keys. The shape and the click action are stored and
 * rebuilt only when the stored value is the empty sentinel or a tracked input changed.
 */
package app.search

import app.ui2.se_2
import app.ui2.sf_2

import app.ui.compose2.s2_2
import app.ui.compose2.v0_2

import app.task.j_2
import app.task.n_2

import com.litefinance.cabinet.R

import e80.m_2

import f80.r_2

import i1.h1_2
import i1.k1_2

import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

import app.coroutine2.n0

import app.paymentmethod.ActionInvoker

import app.flow6.iconPainter

import app.form3.Option
import app.form3.OptionId
import app.form3.SelectorField

import app.graphics.paint.k0_2
import app.graphics.paint.o0_2

import app.screen3.a6_2
import app.screen3.z1_2

/**
 * options gives the item for each index, while allOptions only supplies the count that decides the
 * corner shape. borderStyle is the base shape, onClick is paired with the option into the row's
 * click action, and state supplies selectedId for the checkmark.
 */
class SearchOptionItem(
    @JvmField val options: List<*>,
    @JvmField val allOptions: List<*>,
    @JvmField val borderStyle: q1.d_2,
    @JvmField val onClick: Function1<Any?, Unit>,
    @JvmField val state: SelectorField,
    @JvmField val switchIndex: Int,
) : r_2<Unit>(4), m_2<Any?, Any?, Any?, Any?, Unit> {


    /**
     * p1 is cast to k1.d_2, p2 and p4 to Number and p3 to n_2, and a value of any other type
     * throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        when (switchIndex) {
            0 -> {
                val itemScope = p1 as k1.d_2
                val itemIndex = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // Bits masked by 6 describe the item scope: when they are zero, g chooses between
                // 4 and 2. Bits masked by 0x30 do the same for the index, choosing between 32 and
                // 16. For changed = 0 with g true and e false, dirty = 4 or 16 = 20.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(itemIndex)) 32 else 16)
                }
                // The body is skipped only when T returns false. dirty = 20 gives 20 and 0x93 =
                // 16, which differs from 146, so the second argument is true. dirty = 146 gives
                // exactly 146, so the second argument is false.
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // itemIndex indexes options, and an index outside that list makes get throw
                    // under the List contract.
                    val item = options[itemIndex]
                    composer.d0(-230900016)
                    val positions = allOptions
                    val size = positions.size
                    // When (dirty and 0x70) xor 0x30 is above 32, e(itemIndex) decides. Otherwise
                    // the result is true only when the index bits equal 32. e(size) always runs
                    // because or does not short-circuit. For dirty = 0x20, 0x20 xor 0x30 = 16 is
                    // not above 32, and (0x20 and 0x30) == 32 makes the result true.
                    val shapeChanged = (((dirty and 0x70) xor 0x30) > 32 && composer.e(itemIndex) || (dirty and 0x30) == 32) or composer.e(size)
                    var rememberedShape = composer.O()
                    val empty = j_2.a
                    // Only the first and last items keep their outer rounded corners.
                    if (shapeChanged || rememberedShape === empty) {
                        // count is allOptions.size. With three options, index 0 gets d_2.b with
                        // se_2.a(0) in the third and fourth slots and mask 3, and index 2 gets
                        // se_2.a(0) in the first two slots and mask 12. Index 1 gets k0_2.a, and
                        // with a single option the base shape is used as is.
                        val count = positions.size
                        val baseShape = borderStyle
                        if (count == 1) {
                            rememberedShape = baseShape
                        } else if (itemIndex == 0) {
                            val bottomCorner = se_2.a(0)
                            rememberedShape = q1.d_2.b(baseShape, null, null, se_2.a(0), bottomCorner, 3)
                        } else if (itemIndex == positions.size - 1) {
                            rememberedShape = q1.d_2.b(baseShape, se_2.a(0), se_2.a(0), null, null, 12)
                        } else {
                            rememberedShape = k0_2.a
                        }
                        composer.o0(rememberedShape)
                    }
                    val itemShape = rememberedShape as o0_2
                    val option = item as Option
                    composer.d0(847103568)
                    val companion = o2.m_2.a
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                    val colorsLocal = LocalAppColors
                    val surface = (composer.k(colorsLocal) as AppColors).surface
                    val click = onClick
                    // The click action is rebuilt when onClick or the option changes, pairing the
                    // callback with this row's option. i is used for the option and g for the
                    // callback.
                    val clickChanged = composer.g(click) or composer.i(option)
                    var rememberedClick = composer.O()
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = ActionInvoker(click, option, 1)
                        composer.o0(rememberedClick)
                    }
                    // The clickable surface uses the stored shape and the surface colour. v0_2.h0
                    // gets the divider colour with a flag that is true for every row except index
                    // 0, and a_2.n gets 16 and 12.
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        v0_2.h0(
                            sf_2.c(fullWidth, surface, itemShape, false, rememberedClick as Function0<Unit>, 12),
                            (composer.k(colorsLocal) as AppColors).divider,
                            itemIndex != 0
                        ),
                        16f,
                        12f
                    )
                    val verticalAlignment = o2.c_2.k
                    // The row policy is built from j_2.g with 8 and vertical alignment c_2.k.
                    val measurePolicy = h1_2.a(i1.j_2.g(8f), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, rowModifier)
                    val constructor = n3.j_2.b
                    // This uses the same node setup order as the list screen: create or reuse,
                    // then the measure policy, the locals, the hash when needed, and the modifier.
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(companion, 24f)
                    // The drawable comes from optionIconRes for this option's id and is drawn at
                    // size 24 with the content description "option icon".
                    z1_2.a(iconPainter(optionIconRes(option.id, composer), 0, composer), "option icon", iconModifier, v2.r_2.g, composer, 3504, 0)
                    val title = option.title
                    val textColor = (composer.k(colorsLocal) as AppColors).textPrimary
                    val textStyle = (composer.k(LocalAppTypography) as AppTypography).body
                    // The title is drawn in textPrimary with the typography body style, and
                    // j4.k_2(5) is passed unchanged.
                    a6_2.b(title, null, textColor, 0L, null, 0L, null, j4.k_2(5), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65018)
                    // s2_2.z with k1_2.a is called between the title and the optional checkmark.
                    s2_2.z(k1_2.a, null, composer, 6)
                    val id = option.id
                    // Both arms call d0 with their own key before the shared q(false), so the
                    // number of d0 and q calls is the same for selected and unselected rows. Only
                    // the selected arm draws the checkmark, tinted textPrimary.
                    if (OptionId.areEqual(this.state.selectedId, id)) {
                        composer.d0(1740688128)
                        z1_2.a(
                            iconPainter(R.drawable.ic_checkmark_20, 0, composer),
                            "checkmark icon",
                            null,
                            (composer.k(colorsLocal) as AppColors).textPrimary,
                            composer,
                            48,
                            4
                        )
                    } else {
                        composer.d0(1734366763)
                    }
                    composer.q(false)
                    n0.z(composer, true, false, false)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Every switchIndex other than 0 lands here. It repeats the first branch without
                // the icon, with other d0 keys and with ActionInvoker variant 2.
                val itemScope = p1 as k1.d_2
                val itemIndex = (p2 as Number).toInt()
                val composer = p3 as n_2
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(itemIndex)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = options[itemIndex]
                    composer.d0(-230900016)
                    val positions = allOptions
                    val size = positions.size
                    // This uses the same shape-change test as the first branch, and the stored
                    // shape is rebuilt only when the test is true or nothing is stored.
                    val shapeChanged = (((dirty and 0x70) xor 0x30) > 32 && composer.e(itemIndex) || (dirty and 0x30) == 32) or composer.e(size)
                    var rememberedShape = composer.O()
                    val empty = j_2.a
                    // Only the first and last items keep their outer rounded corners.
                    if (shapeChanged || rememberedShape === empty) {
                        val count = positions.size
                        val baseShape = borderStyle
                        // With two options, index 0 gets the mask-3 copy and index 1 the mask-12
                        // copy, so no row falls through to k0_2.a.
                        if (count == 1) {
                            rememberedShape = baseShape
                        } else if (itemIndex == 0) {
                            val bottomCorner = se_2.a(0)
                            rememberedShape = q1.d_2.b(baseShape, null, null, se_2.a(0), bottomCorner, 3)
                        } else if (itemIndex == positions.size - 1) {
                            rememberedShape = q1.d_2.b(baseShape, se_2.a(0), se_2.a(0), null, null, 12)
                        } else {
                            rememberedShape = k0_2.a
                        }
                        composer.o0(rememberedShape)
                    }
                    val itemShape = rememberedShape as o0_2
                    val option = item as Option
                    composer.d0(442908735)
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
                    val colorsLocal = LocalAppColors
                    val surface = (composer.k(colorsLocal) as AppColors).surface
                    val click = onClick
                    val clickChanged = composer.g(click) or composer.i(option)
                    var rememberedClick = composer.O()
                    if (clickChanged || rememberedClick === empty) {
                        // Variant 2 of ActionInvoker is built here, from the same callback and
                        // option as the first branch.
                        rememberedClick = ActionInvoker(click, option, 2)
                        composer.o0(rememberedClick)
                    }
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        v0_2.h0(
                            sf_2.c(fullWidth, surface, itemShape, false, rememberedClick as Function0<Unit>, 12),
                            (composer.k(colorsLocal) as AppColors).divider,
                            itemIndex != 0
                        ),
                        16f,
                        12f
                    )
                    val verticalAlignment = o2.c_2.k
                    val measurePolicy = h1_2.a(i1.j_2.g(8f), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, rowModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    // Without the icon, the row's contents are only the title, the s2_2.z call and
                    // the optional checkmark.
                    val title = option.title
                    val textColor = (composer.k(colorsLocal) as AppColors).textPrimary
                    val textStyle = (composer.k(LocalAppTypography) as AppTypography).body
                    a6_2.b(title, null, textColor, 0L, null, 0L, null, j4.k_2(5), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65018)
                    s2_2.z(k1_2.a, null, composer, 6)
                    val id = option.id
                    // The selectedId test is the same as in the first branch, with keys 1174501316
                    // and 1168498383 on the two arms.
                    if (OptionId.areEqual(this.state.selectedId, id)) {
                        composer.d0(1174501316)
                        z1_2.a(
                            iconPainter(R.drawable.ic_checkmark_20, 0, composer),
                            "checkmark icon",
                            null,
                            (composer.k(colorsLocal) as AppColors).textPrimary,
                            composer,
                            48,
                            4
                        )
                    } else {
                        composer.d0(1168498383)
                    }
                    composer.q(false)
                    n0.z(composer, true, false, false)
                } else {
                    composer.W()
                }
            }
        }
    }

}
