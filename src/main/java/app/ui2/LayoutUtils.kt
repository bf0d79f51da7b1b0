/*
 * Holds three unrelated helpers that do not call one another. The first returns a modifier that
 * mirrors content when the Android configuration and the layout direction disagree. The second
 * formats a timestamp relative to today, and the third maps quote groups to analytics categories.
 * Both composable helpers open a composer.d0 group on every path and close it with
 * composer.q(false) before returning.
 */
package app.ui2

import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.litefinance.cabinet.R
import app.analytics3.InstrumentCategory
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1
import quotes.QuoteGroup

object LayoutUtils {
    // Mirrors the content when the configuration is RTL but the layout direction is not.
    @JvmStatic
    fun rtlAwareModifier(composer: c2.n_2): o2.p_2 {
        val configuration = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration
        val needsReverse: Boolean
        if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            composer.d0(-532928192)
            // Reversal is needed only when the configuration says RTL while the value read from
            // o3.l1_2.n is anything other than k4.m_2.Rtl.
            needsReverse = composer.k(o3.l1_2.n) != k4.m_2.Rtl
            composer.q(false)
        } else {
            composer.d0(659096469)
            composer.q(false)
            needsReverse = false
        }

        val modifier = o2.m_2.a
        // The early return closes its own composer.d0 group before handing back the plain o2.m_2.a
        // modifier.
        if (!needsReverse) {
            composer.d0(659201347)
            composer.q(false)
            return modifier
        }
        composer.d0(659147748)
        var transform = composer.O()
        // The dy.a_2(15) transform is built and stored with composer.o0 only when composer.O()
        // returned c2.j_2.a; otherwise the value from composer.O() is reused.
        val reverseXOnly = transform == c2.j_2.a
        if (reverseXOnly) {
            transform = dy.a_2(15)
            composer.o0(transform)
        }
        @Suppress("UNCHECKED_CAST")
        val function = transform as Function1<Any?, Unit>
        val result = androidx.compose.ui.graphics.a_2.a(modifier, function)
        composer.q(false)
        return result
    }

    @JvmStatic
    fun formatTimestamp(localDateTime: LocalDateTime, composer: c2.n_2): String {
        val date = localDateTime.toLocalDate()

        // LocalDate.now() uses the system clock and default zone. Today and yesterday produce the
        // localized word, then ", ", then the time formatted by zc.e7_2.l().
        if (date == LocalDate.now()) {
            composer.d0(-367131032)
            val value = v20.a_2.c(R.string.today, composer)
            val out = value + ", " + localDateTime.format(zc.e7_2.l())
            composer.q(false)
            return out
        }

        if (date == LocalDate.now().minusDays(1L)) {
            composer.d0(-367126744)
            val value = v20.a_2.c(R.string.yesterday, composer)
            val out = value + ", " + localDateTime.format(zc.e7_2.l())
            composer.q(false)
            return out
        }
        composer.d0(-367122117)
        composer.q(false)
        // Every other date, including future ones, uses a two-digit day, month and year followed
        // by 24-hour time, in the default locale.
        val pattern = "dd.MM.yy, HH:mm"
        val locale = Locale.getDefault()
        val formatter2 = DateTimeFormatter.ofPattern(pattern).withLocale(locale)
        val out = localDateTime.format(formatter2)
        return out
    }

    @JvmStatic
    fun toCategory(group: QuoteGroup): InstrumentCategory {
        // The mapping goes by declaration position, so reordering or inserting QuoteGroup
        // constants changes the result without any error. An ordinal above 6 throws
        // NoWhenBranchMatchedException.
        val category = when (group.ordinal) {
            0 -> InstrumentCategory.Favorite
            1 -> InstrumentCategory.Unknown
            2 -> InstrumentCategory.Crypto
            3 -> InstrumentCategory.Currency
            4 -> InstrumentCategory.Stocks
            5 -> InstrumentCategory.Commodities
            6 -> InstrumentCategory.Index
            else -> throw NoWhenBranchMatchedException()
        }
        return category
    }
}
