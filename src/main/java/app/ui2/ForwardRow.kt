/*
 * Builds a clickable Compose row with a leading icon chosen by resource id, a label that takes the
 * remaining width, and a trailing forward-arrow icon, with b60.s2_2.x calls of 16f before the icon
 * and after the arrow. ForwardItem derives a bit mask from its arguments. It uses that mask to
 * either draw the row or skip through composer.W. On both paths it ends by storing a b00.a_2 built
 * from its arguments into the object composer.u() returns. setTooltip is independent of the row:
 * it attaches or clears a tooltip on a plain View, choosing its path by API level.
 */
package app.ui2

import app.ui2.pb_2
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import com.litefinance.cabinet.R
import kotlin.jvm.functions.Function0

object ForwardRow {
    @JvmStatic
    fun ForwardItem(id: Int, text: String, onClick: Function0<Unit>, modifier: o2.p_2?, composer: c2.n_2, changed: Int) {
        composer.f0(-2114297030)
        // Each argument adds a two-bit field: id gives 4 or 2, text 32 or 16, and onClick 256 or
        // 128, depending on what composer.e, composer.g and composer.i return. 0xc00 is always
        // set. With changed = 0 and all three checks false, dirty is 2 | 16 | 128 | 0xc00 = 0xc92.
        val dirty = changed or (if (composer.e(id)) 4 else 2) or (if (composer.g(text)) 32 else 16) or (if (composer.i(onClick)) 256 else 128) or 0xc00
        var resultModifier = modifier
        // The mask 0x493 keeps bits 1, 2, 16, 128 and 1024. It equals 1170 only when bit 1 is
        // clear and every field holds its low value, as in the 0xc92 example, and only then is the
        // second argument false.
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            // 0x380 isolates the onClick field. It equals 256 only when composer.i returned true
            // and changed adds no 128 or 512 bit.
            val scope = (dirty and 0x380) == 256
            var scopeRef = composer.O()
            // A new b00.b_2 wrapper of onClick is built and passed to composer.o0 when onClick is
            // flagged or composer.O() returned c2.j_2.a. Otherwise the value from composer.O() is
            // reused as the click handler.
            if (scope || scopeRef == c2.j_2.a) {
                scopeRef = b00.b_2(onClick, 5)
                composer.o0(scopeRef)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = scopeRef as Function0<Unit>
            val passwordModifier = o2.m_2.a
            val clickableModifier = androidx.compose.foundation.a_2.d(passwordModifier, false, null, null, clickHandler, 7)
            val padding12 = 12.0F
            val iconRow = i1.h1_2.a(i1.j_2.g(padding12), o2.c_2.k, composer, 54)
            val density = composer.P
            val runtimeAttr = composer.m()
            val expandedRow = o2.a_2.c(composer, clickableModifier)
            val constructRowMainLine = n3.j_2.b
            composer.h0()
            // composer.O selects between composer.l with n3.j_2.b and composer.r0; the c2.b_2.B
            // calls that follow run on both paths.
            if (composer.O) {
                composer.l(constructRowMainLine)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, iconRow, n3.j_2.f)
            c2.b_2.B(composer, runtimeAttr, n3.j_2.e)
            val e = n3.j_2.g
            if (composer.O || composer.O() != density) {
                a1.a_2.w(density, composer, density, e)
            }
            c2.b_2.B(composer, expandedRow, n3.j_2.d)
            b60.s2_2.x(16.0F, null, composer, 6)
            val iconSize = androidx.compose.foundation.layout.d_2.l(passwordModifier, 24f)
            // dirty and 0xe passes only the id field bits, which are 2 or 4 when changed adds
            // nothing.
            val icon = pp.f_2.a(id, dirty and 0xe, composer)
            pb_2.a(icon, null, iconSize, null, null, 0.0F, null, composer, 432, 120)
            if (!(1.0F > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1.0 with fill true gives the label the width left between the leading icon
            // and the arrow.
            val weight1Modifier = LayoutWeightElement(1.0F, true)
            val text5StyleScheme = (composer.k(j60.f_2.b) as j60.c_2).h
            val whiteStatusColor = j60.b_2.a
            val borderModifier = (composer.k(whiteStatusColor) as j60.a_2).q
            val fontWeight = j4.k_2(5)

            // dirty shr 3 and 0xe moves the text field down three bits, so 16 becomes 2 and 32
            // becomes 4 before it is passed along with text.
            z1.a6_2.b(text, weight1Modifier, borderModifier, 0L, null, 0L, null, fontWeight, 0L, 2, false, 1, 0, text5StyleScheme, composer, dirty shr 3 and 0xe, 3120, 54776)
            val padValues = 0.0F
            val paddedContainer2 = androidx.compose.foundation.layout.a_2.o(padValues, padding12, 1, passwordModifier)
            val weight1Icon = pp.f_2.a(R.drawable.ic_arrow_narrow_up_forward_24, 0, composer)
            z1.z1_2.a(weight1Icon, "Forward to", paddedContainer2, (composer.k(whiteStatusColor) as j60.a_2).s, composer, 432, 0)
            b60.s2_2.x(16.0F, null, composer, 6)
            composer.q(true)
            // On the drawn path the caller's modifier is replaced by o2.m_2.a, so the stored
            // b00.a_2 receives that value. On the skipped path the caller's modifier is kept.
            resultModifier = passwordModifier
        } else {
            composer.W()
        }
        val scope = composer.u()
        // composer.u() may return null, in which case nothing is stored.
        if (scope != null) {
            scope.d = b00.a_2(id, text, onClick, resultModifier, changed)
        }
    }

    @JvmStatic
    fun setTooltip(view: View, charSequence: CharSequence?) {
        // API 26 and above go straight to q.d3_2.a; older releases manage q.f3_2 instances by
        // hand.
        if (Build.VERSION.SDK_INT >= 26) {
            q.d3_2.a(view, charSequence)
        } else {
            val active = q.f3_2.k
            // This is an identity comparison: q.f3_2.k is cleared through q.f3_2.b(null) only when
            // its view is this same view.
            if (active != null && active.a === view) {
                q.f3_2.b(null)
            }
            // TextUtils.isEmpty treats null and a zero-length sequence alike, so both remove the
            // tooltip. A pending q.f3_2.l for this view gets a() called, the long-click and hover
            // listeners are removed, and long-clicking is turned off.
            if (TextUtils.isEmpty(charSequence)) {
                val pending = q.f3_2.l
                if (pending != null && pending.a === view) {
                    pending.a()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
            } else {
                // Non-empty text constructs a new q.f3_2 for the view; the instance is not kept
                // here.
                q.f3_2(view, charSequence)
            }
        }
    }
}
