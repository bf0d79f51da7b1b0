/*
 * Renders a full-width row of equally weighted tab buttons, one for each WalletOperation in the
 * set, and supplies string helpers for bidirectional text. renderTabs walks the LinkedHashSet in
 * insertion order. Each entry becomes a bordered, clickable box holding an arrow badge and a
 * label, and its click handler captures the given function together with that entry. joinIsolated
 * combines stripBidiMarks and wrapIsolated, so a list of strings ends up inside one isolate.
 */
package app.ui2

import app.ui2.sf_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.litefinance.cabinet.R
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import wallet.WalletOperation

object TabSwitcher {
    @JvmStatic
    fun renderTabs(set: LinkedHashSet<WalletOperation>, function: Function1<WalletOperation, Unit>, composer: c2.n_2, changed: Int) {
        composer.f0(-879258732)
        // set adds 4 or 2 and function adds 32 or 16, from composer.g and composer.i.
        val dirty = changed or (if (composer.g(set)) 4 else 2) or (if (composer.i(function)) 32 else 16)
        // With changed = 0 and both checks false, dirty is 0x12, which masks to 18, so the row is
        // skipped through composer.W.
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            val fillModifier = o2.m_2.a
            val fillWidth = androidx.compose.foundation.layout.d_2.c(fillModifier, 1.0F)
            val padding16 = 16.0F
            // The full-width modifier gets 16f through layout.a_2.o with 0.0F and flag 2, and
            // buttons are spaced by i1.j_2.g(16).
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(padding16, 0.0F, 2, fillWidth)
            val gridItemModifier = i1.h1_2.a(i1.j_2.g(padding16), o2.c_2.j, composer, 6)
            val gridScope = composer.P
            val gridScopeAttr = composer.m()
            val renderedItem = o2.a_2.c(composer, paddedModifier)
            val gridItem = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(gridItem)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, gridItemModifier, n3.j_2.f)
            c2.b_2.B(composer, gridScopeAttr, n3.j_2.e)
            val e = n3.j_2.g
            if (composer.O || composer.O() != gridScope) {
                a1.a_2.w(gridScope, composer, gridScope, e)
            }
            c2.b_2.B(composer, renderedItem, n3.j_2.d)
            // The loop is wrapped by this composer.d0 and by composer.q(false) after it. Each
            // button opens its own composer.h0 and closes it with composer.q(true).
            composer.d0(1602483356)
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                val action = iterator.next()
                if (!(1.0F > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill true gives every button an equal share of the row width, so
                // two operations split it in half.
                val weightModifier = LayoutWeightElement(1.0F, true)
                val whiteStatusColor = j60.b_2.a
                val borderColor = (composer.k(whiteStatusColor) as j60.a_2).c
                val shape = q1.e_2.a(padding16)
                val f = 12.0F
                // The non-short-circuit or makes composer.e(action.ordinal) run for every button,
                // even when the function field already equals 32. A new a60.b_2 handler capturing
                // function and action is built when either test holds or when composer.O()
                // returned c2.j_2.a.
                val includeGridColumnText = ((dirty and 0x70) == 32) or composer.e(action.ordinal)
                var text7StyleScheme = composer.O()
                if (includeGridColumnText || text7StyleScheme == c2.j_2.a) {
                    text7StyleScheme = a60.b_2(12, function, action)
                    composer.o0(text7StyleScheme)
                }
                @Suppress("UNCHECKED_CAST")
                val borderModifier = sf_2.c(weightModifier, borderColor, shape, false, text7StyleScheme as Function0<Unit>, 12)
                val borderedItem = androidx.compose.foundation.layout.a_2.m(borderModifier, f)
                val gridScopeModifier = i1.h1_2.a(i1.j_2.g(f), o2.c_2.k, composer, 54)
                val gridScopeText = composer.P
                val formSpecrev = composer.m()
                val expandedItem = o2.a_2.c(composer, borderedItem)
                val constructItemHierarchy = n3.j_2.b
                composer.h0()
                if (composer.O) {
                    composer.l(constructItemHierarchy)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, gridScopeModifier, n3.j_2.f)
                c2.b_2.B(composer, formSpecrev, n3.j_2.e)
                val gridScopeSpacing = n3.j_2.g
                if (composer.O || composer.O() != gridScopeText) {
                    a1.a_2.w(gridScopeText, composer, gridScopeText, gridScopeSpacing)
                }
                c2.b_2.B(composer, expandedItem, n3.j_2.d)
                // The badge is a 40f box with color d and a q1.e_2.a(12) shape, inset by 8f. A
                // second layer adds color v at 0.25 through v2.r_2.b, shape q1.e_2.a and a 6f
                // inset.
                val paddedItem = androidx.compose.foundation.layout.a_2.m(sf_2.c(androidx.compose.foundation.layout.d_2.l(fillModifier, 40f),
                    (composer.k(whiteStatusColor) as j60.a_2).d, q1.e_2.a(f), false, null, 28), 8f)
                val finalItem = androidx.compose.foundation.layout.a_2.m(sf_2.c(paddedItem,
                    v2.r_2.b((composer.k(whiteStatusColor) as j60.a_2).v, 0.25F), q1.e_2.a, false, null, 28), 6f)
                // Ordinal 0 draws the up arrow with walletDetail_action_withdrawal, and ordinal 1
                // the down arrow with walletDetail_action_deposit. Any further WalletOperation
                // constant throws NoWhenBranchMatchedException, and reordering the enum swaps the
                // icons and labels.
                val stateBgColor = when (action.ordinal) {
                    0 -> R.drawable.ic_arrow_up_8_10
                    1 -> R.drawable.ic_arrow_down_8_10
                    else -> throw NoWhenBranchMatchedException()
                }
                z1.z1_2.a(pp.f_2.a(stateBgColor, 0, composer), null, finalItem, (composer.k(whiteStatusColor) as j60.a_2).v, composer, 48, 0)
                val partnerStyle = when (action.ordinal) {
                    0 -> R.string.walletDetail_action_withdrawal
                    1 -> R.string.walletDetail_action_deposit
                    else -> throw NoWhenBranchMatchedException()
                }
                val partnerText = v20.a_2.c(partnerStyle, composer)
                val text7Dynamic = j60.f_2.b
                val partnerColor = (composer.k(text7Dynamic) as j60.c_2).i
                z1.a6_2.b(partnerText, null, (composer.k(whiteStatusColor) as j60.a_2).q, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, partnerColor, composer, 0, 3120, 55290)
                composer.q(true)
            }
            composer.q(false)
            // Closes the row's composer.h0 after the loop's own group has been closed.
            composer.q(true)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = a00.c_2(set, function, changed, 8)
        }
    }

    @JvmStatic
    fun joinIsolated(separator: String, strings: Array<String>): String {
        // Each element is stripped before joining, so marks already inside an element cannot close
        // or nest within the outer isolate. The separator itself is not stripped.
        val isolated = strings.map { stripBidiMarks(it) }
        val joined = isolated.joinToString(separator)
        // For separator ", " and elements A and B, the result is FSI, A, comma, space, B, PDI. An
        // empty array yields FSI followed directly by PDI.
        return wrapIsolated(joined)
    }

    // Wraps the text in a first-strong isolate (FSI ... PDI).
    @JvmStatic
    fun wrapIsolated(s: String): String =
        "\u2066$s\u2069"

    // Drops LRM, RLM, FSI and PDI characters.
    @JvmStatic
    fun stripBidiMarks(s: String): String =
        buildString {
            // Characters are copied in order, so an input without marks comes back unchanged and
            // an empty input gives an empty string.
            for (c in s) {
                when (c) {
                    '\u200E', '\u200F', '\u2066', '\u2069' -> { }
                    else -> append(c)
                }
            }
        }
}
