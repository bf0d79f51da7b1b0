/*
 * Lists a callable's value parameters, excluding receivers. It also adjusts a typeface when the
 * available font lacks the requested weight or italic style. applyTypefaceStyle passes
 * non-Typeface values through unchanged. Bit 1 of the flags allows a synthetic weight change and
 * bit 2 allows a synthetic style change. Below Android P only the BOLD and ITALIC style constants
 * are available. From P onward c4.d0_2.a receives a numeric weight and an italic flag.
 */
package app.ui2

import android.graphics.Typeface
import android.os.Build
import kotlin.reflect.KCallable
import kotlin.reflect.KParameter

object TypefaceUtils {
    fun KCallable<*>.valueParameters(): ArrayList<KParameter> = this.parameters.filterTo(ArrayList()) {
        it.kind == KParameter.Kind.VALUE
    }

    fun applyTypefaceStyle(
        typefaceFlags: Int,
        baseTypeface: Any,
        requestedWeight: c4.z_2,
        resolvedWeight: c4.u_2,
        resolvedStyle: Int,
    ): Any {
        if (baseTypeface !is Typeface) {
            return baseTypeface
        }

        // A weight change is needed only when requested and resolved weights differ, the resolved
        // weight is at least c4.u_2.d, and the requested one is below it.
        val needsWeight = (typefaceFlags and 1) != 0 &&
            requestedWeight.b != resolvedWeight &&
            resolvedWeight.a(c4.u_2.d) >= 0 &&
            requestedWeight.b.a < c4.u_2.d.a

        // Only resolvedStyle 1 is later treated as italic; any other non-zero value sets
        // needsStyle without changing the italic choice.
        val needsStyle = (typefaceFlags and 2) != 0 && resolvedStyle != 0
        if (!needsStyle && !needsWeight) {
            return baseTypeface
        }

        // Here the weight can only become BOLD; needsWeight with italic gives BOLD_ITALIC.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            var style = Typeface.NORMAL
            val derivedItalic = needsStyle && resolvedStyle == 1
            if (derivedItalic && needsWeight) {
                style = Typeface.BOLD_ITALIC
            } else if (needsWeight) {
                style = Typeface.BOLD
            } else if (derivedItalic) {
                style = Typeface.ITALIC
            }
            return Typeface.create(baseTypeface, style)
        }

        // Passes the resolved weight when synthesis is needed, otherwise the requested weight
        // unchanged.
        return c4.d0_2.a(
            baseTypeface,
            if (needsWeight) resolvedWeight.a else requestedWeight.b.a,
            needsStyle && resolvedStyle == 1
        )
    }
}
