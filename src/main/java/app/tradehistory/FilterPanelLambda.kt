/*
 * Draws one of two pieces of a trade-history filter panel, chosen by kind. Kind 0 hands
 * state.filterChanged and a content lambda built around owner to a function from the Compose
 * animation package. Any other kind lays out the filter form in a full-size box, with a footer
 * column pinned to its bottom. The footer's measured height is kept in a holder that persists
 * across recompositions. That height is turned into the form's bottom padding so the form's last
 * rows stay clear of the footer.
 */
package app.tradehistory

import app.animation.y0_2
import app.ui.compose2.v0_2
import app.task.e1_2
import app.task.n_2
import i1.v_2
import app.coroutine2.n0
import o2.m_2
import app.screen3.a6_2

/**
 * Only kind 0 selects the first branch; every other value, negative ones included, selects the
 * form branch.
 */
class FilterPanelLambda(
    @JvmField val state: FilterViewState,
    @JvmField val owner: AppContainer,
    @JvmField val kind: Int,
) : Function2<n_2, Int, Unit> {

    override fun invoke(composer: n_2, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2, the second argument is false (changed
                // 6 gives 6 and 3 = 2); otherwise it is true.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The content lambda ComposeLambda(0, owner) is wrapped with the fixed key
                    // -74528683, and the padding modifier carries a single 16f value among four.
                    androidx.compose.animation.b_2.d(
                        state.filterChanged,
                        androidx.compose.foundation.layout.a_2.q(m_2.a, 0.0f, 0.0f, 16f, 0.0f, 11),
                        y0_2.c(null, 3),
                        y0_2.d(null, 3),
                        null,
                        k2.c_2.e(-74528683, true, ComposeLambda(0, owner), composer),
                        composer,
                        1600896,
                        16
                    )
                } else {
                    // Reached when composer.T returns false, so nothing in this branch is emitted.
                    composer.W()
                }
            }
            else -> {
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val form = state.form
                    // The two branches open groups with different keys (-1802000604 here,
                    // -1805350681 below), so a null and a non-null form never share slot layout.
                    if (form != null) {
                        composer.d0(-1802000604)
                        val fill = androidx.compose.foundation.layout.d_2.c

                        // Outer box node
                        val boxPolicy = i1.p_2.d(o2.c_2.a, false)
                        val boxKeyHash = composer.P
                        val boxLocalMap = composer.m()
                        val boxModifier = o2.a_2.c(composer, fill)
                        val constructor = n3.j_2.b
                        composer.h0()
                        // When composer.O is true, a new node is built from constructor; otherwise
                        // the existing one is reused via r0, and the setters below update it in
                        // place.
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.r0()
                        }
                        val setMeasurePolicy = n3.j_2.f
                        c2.b_2.B(composer, boxPolicy, setMeasurePolicy)
                        val setLocalMap = n3.j_2.e
                        c2.b_2.B(composer, boxLocalMap, setLocalMap)
                        val setKeyHash = n3.j_2.g
                        // The key hash is written only on first creation or when the stored value
                        // differs from it.
                        if (composer.O || composer.O() != boxKeyHash) {
                            a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        val setModifier = n3.j_2.d
                        c2.b_2.B(composer, boxModifier, setModifier)

                        // Remembered footer height, converted to a bottom padding for the form
                        var heightHolder = composer.O()
                        val empty = c2.j_2.a
                        if (heightHolder === empty) {
                            heightHolder = e1_2(0)
                            composer.o0(heightHolder)
                        }
                        val footerHeight = heightHolder as e1_2
                        val localDensity = composer.k(o3.l1_2.h) as k4.c_2
                        // The gap is recomputed only when the footer height differs from the value
                        // stored on the previous pass, or on the first pass.
                        val heightChanged = composer.e(footerHeight.g())
                        var gapHolder = composer.O()
                        if (heightChanged || gapHolder === empty) {
                            val gapValue = k4.f_2(localDensity.H(footerHeight.g()))
                            composer.o0(gapValue)
                            gapHolder = gapValue
                        }
                        val gap = (gapHolder as k4.f_2).a

                        // The 16f value is reused for the form's horizontal content padding, its
                        // top padding, and the footer's side padding, keeping the edges aligned.
                        val spacing = 16f
                        val contentPadding = androidx.compose.foundation.layout.a_2.a(spacing, 0.0f, 2)
                        // The form's bottom padding is the converted footer height. A taller
                        // footer therefore pushes the form's scrollable end up by the same amount.
                        val formPadding = androidx.compose.foundation.layout.a_2.c(0.0f, spacing, 0.0f, gap, 5)
                        val arrangement = i1.j_2.c
                        val ownerChanged = composer.i(owner)
                        var onChange = composer.O()
                        // The callback is rebuilt whenever owner changes, so form edits always go
                        // to the current owner rather than one captured earlier.
                        if (ownerChanged || onChange === empty) {
                            onChange = r20.m_2(16, owner)
                            composer.o0(onChange)
                        }
                        @Suppress("UNCHECKED_CAST")
                        ro.a_2.c(
                            form,
                            contentPadding,
                            onChange as Function2<Any?, Any?, Unit>,
                            FilterPanelComposables.b,
                            FilterPanelComposables.c,
                            fill,
                            formPadding,
                            arrangement,
                            composer,
                            12807216,
                            0
                        )

                        // Footer column aligned to the bottom, reporting its height
                        val bottomCenter = o2.c_2.h
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val modifier = m_2.a
                        val aligned = boxScope.b(modifier, bottomCenter)
                        // The size callback is created once and bound to footerHeight. Because
                        // that holder object never changes, the callback never needs rebuilding.
                        var onSized = composer.O()
                        if (onSized === empty) {
                            onSized = f30.a_2(footerHeight, 4)
                            composer.o0(onSized)
                        }
                        // The callback writes into footerHeight. That makes heightChanged true on
                        // the next pass, which refreshes gap and the form padding.
                        @Suppress("UNCHECKED_CAST")
                        val footerModifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.ui.layout.a_2.f(aligned, onSized as Function1<Any?, Unit>),
                            1.0f
                        )
                        // The 8f value is used both as the footer's bottom padding and as the
                        // column's spacing between its children.
                        val footerSpacing = 8f
                        val paddedFooter = androidx.compose.foundation.layout.a_2.q(
                            footerModifier, spacing, 0.0f, spacing, footerSpacing, 2
                        )
                        val columnPolicy = v_2.a(i1.j_2.g(footerSpacing), o2.c_2.n, composer, 54)
                        val columnKeyHash = composer.P
                        val columnLocalMap = composer.m()
                        val columnModifier = o2.a_2.c(composer, paddedFooter)
                        composer.h0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                        c2.b_2.B(composer, columnLocalMap, setLocalMap)
                        if (composer.O || composer.O() != columnKeyHash) {
                            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, columnModifier, setModifier)

                        // This first footer child receives owner.f and a full-width modifier.
                        v0_2.S(
                            owner.f,
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            FilterPanelComposables.d,
                            composer,
                            100663344,
                            252
                        )

                        // The modifier depends on state.countLoading, so the description's look
                        // can follow the loading of count.
                        val descriptionModifier = com.garmetor.uikit.compose.a_2.b(modifier, state.countLoading)
                        val count = state.count
                        // A null count is formatted as 0. For example, a state with count = null
                        // and countLoading = true still shows the description with 0.
                        val description = v20.a_2.d(
                            com.litefinance.cabinet.R.string.account_tradeHistory_filters_footer_description,
                            arrayOf(count ?: 0),
                            composer
                        )
                        val textStyle = (composer.k(j60.f_2.b) as j60.c_2).j
                        a6_2.b(
                            description,
                            descriptionModifier,
                            (composer.k(j60.b_2.a) as j60.a_2).r,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            65528
                        )
                        // Closes the column node, the box node and the group opened at
                        // -1802000604, in that order.
                        n0.z(composer, true, true, false)
                    } else {
                        composer.d0(-1805350681)
                        // The empty group keeps the slot structure balanced when there is no form
                        // to show.
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
            }
        }
    }
}
