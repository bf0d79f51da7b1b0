/*
 * Bundles several two-argument callbacks into one class. The integer kind fixed at construction
 * picks the behaviour, which is applied to the captured list. Most kinds pass the list, the first
 * argument and c2.b_2.F(1) to an external renderer and return Unit. Kind 3 is a pure search that
 * returns a position and a length, or null. Kind 6 builds its own content: two empty-state texts
 * when the list is empty, otherwise one InstrumentRow per TradingInstrument.
 */
package app.account.ui

import app.convert.Converters
import app.ralvovo.model.TradingInstrument
import app.instrument.detail.DetailList
import app.talradex.eventTable
import app.talradex.eventValues
import app.lists.itemList
import app.ui.modifiers.topDivider
import app.ui.rows.InstrumentRow
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.util3.DecimalParser
import app.util3.WidgetContent
import app.wallet.ui.showPairList
import com.litefinance.cabinet.R

class ScreenContentLambda2(private val kind: Int, private val list: List<*>) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the list first and the kind last. The middle Int is dropped, so two instances that
     * differ only in it behave the same.
     */
    constructor(list: List<*>, ignored: Int, kind: Int) : this(kind, list)

    /**
     * The return type is Any? because kind 3 returns Pair<Int, Int>? while every other branch
     * returns Unit, so callers must know which kind they hold. The render branches use only first
     * and ignore second.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as c2.n_2
                AccountComposables.accountItemList(list, composer, c2.b_2.F(1))
                return Unit
            }
            1 -> {
                val composer = first as c2.n_2
                WidgetContent.renderSparkline(list, composer, c2.b_2.F(1))
                return Unit
            }
            // Runs the same call as kind 1.
            2 -> {
                val composer = first as c2.n_2
                WidgetContent.renderSparkline(list, composer, c2.b_2.F(1))
                return Unit
            }
            3 -> {
                // Finds the first of the strings that occurs at or after the start index
                // and yields its position together with its length.
                val sequence = first as CharSequence
                // second must be an Int, and every list element must be a String, or the casts
                // throw ClassCastException.
                val startIndex = second as Int
                val strings = list
                var found: Pair<Int, String>? = null
                // A one-element list uses indexOf directly. An empty list goes to the scan below,
                // matches nothing and yields null.
                if (strings.size == 1) {
                    val string = strings.single() as String
                    val index = sequence.indexOf(string, startIndex)
                    if (index >= 0) {
                        found = index to string
                    }
                } else {
                    // Positions run from the start index, raised to 0 if negative, up to and
                    // including the sequence length. A start past the length gives an empty range
                    // and so null. At each position the strings are tried in list order, so the
                    // earliest position wins, and at that position the first listed match wins,
                    // not the longest. For example, in "abcab" with ["ab", "abc"] from 0 the
                    // result is (0, 2).
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    // Both loops run the same scan. A String sequence uses the String overload of
                    // regionMatches, and any other CharSequence uses the CharSequence overload
                    // with a case-sensitive comparison.
                    if (sequence is String) {
                        for (index in indices) {
                            val matching = strings.firstOrNull {
                                (it as String).regionMatches(0, sequence, index, it.length)
                            } as String?
                            if (matching != null) {
                                found = index to matching
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = strings.firstOrNull {
                                (it as String).regionMatches(0, sequence, index, it.length, false)
                            } as String?
                            if (matching != null) {
                                found = index to matching
                                break
                            }
                        }
                    }
                }
                // The caller gets the length of the matched string, not the string itself; the
                // example above yields 0 to 2.
                return found?.let { it.first to it.second.length }
            }
            4 -> {
                val composer = first as c2.n_2
                eventTable(list, composer, c2.b_2.F(1))
                return Unit
            }
            5 -> {
                val composer = first as c2.n_2
                eventValues(list, composer, c2.b_2.F(1))
                return Unit
            }
            6 -> {
                val composer = first as c2.n_2
                val changed = second as Int
                // The check takes bit 0 of second and whether its low two bits differ from 2. When
                // it fails, neither content branch runs and only W is called.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val items = list
                    val modifier = o2.m_2.a
                    // An empty list shows the no_data title and an empty-state subtitle, both in
                    // the theme's textSecondary colour, one in title typography and one in body
                    // typography. Each branch opens with d0 under its own key and closes with
                    // q(false).
                    if (items.isEmpty()) {
                        composer.d0(-2083863420)
                        val columnModifier: o2.p_2 = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.n(modifier, 16, 40),
                            1.0f,
                        )
                        val measurePolicy: i1.x_2 = i1.v_2.a(i1.j_2.g(12), o2.c_2.n, composer, 54)
                        val keyHash = composer.P
                        val localMap: c2.l1_2 = composer.m()
                        val materialized: o2.p_2 = o2.a_2.c(composer, columnModifier)
                        val factory: n3.i_2 = n3.j_2.b
                        composer.h0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                        c2.b_2.B(composer, localMap, n3.j_2.e)
                        val setKeyHash: n3.h_2 = n3.j_2.g
                        if (composer.O || composer.O() != keyHash) {
                            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, materialized, n3.j_2.d)
                        val title = v20.a_2.c(R.string.no_data, composer)
                        val typographyLocal: c2.r2_2 = LocalThemeTypography
                        val titleStyle: y3.o0_2 = (composer.k(typographyLocal) as ThemeTypography).title
                        val colorsLocal: c2.z_2 = LocalThemeColors
                        z1.a6_2.b(
                            title, null, (composer.k(colorsLocal) as ThemeColors).textSecondary, 0L, null, 0L, null,
                            j4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65018,
                        )
                        val subtitle = v20.a_2.c(R.string.tradersDetails_analytics_emptyState_subtitle, composer)
                        val bodyStyle: y3.o0_2 = (composer.k(typographyLocal) as ThemeTypography).body
                        z1.a6_2.b(
                            subtitle, null, (composer.k(colorsLocal) as ThemeColors).textSecondary, 0L, null, 0L, null,
                            j4.k_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018,
                        )
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.d0(-2083074780)
                        // An item that is not a TradingInstrument throws ClassCastException
                        // partway through the loop, after the earlier rows have already been
                        // emitted.
                        items.forEachIndexed { index, item ->
                            val instrument = item as TradingInstrument
                            // The divider flag is index != 0, so with three items the flags are
                            // false, true, true.
                            val rowModifier: o2.p_2 = topDivider(
                                modifier,
                                (composer.k(LocalThemeColors) as ThemeColors).divider,
                                index != 0,
                            )
                            // amount goes through DecimalParser.parse and code through
                            // Converters.convert; name and description pass unchanged.
                            InstrumentRow(
                                DecimalParser.parse(instrument.amount),
                                Converters.convert(instrument.code),
                                instrument.name,
                                instrument.description,
                                rowModifier,
                                composer,
                                0,
                            )
                        }
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
            7 -> {
                val composer = first as c2.n_2
                showPairList(list, composer, c2.b_2.F(1))
                return Unit
            }
            8 -> {
                val composer = first as c2.n_2
                DetailList(list, composer, c2.b_2.F(1))
                return Unit
            }
            else -> {
                val composer = first as c2.n_2
                itemList(list, composer, c2.b_2.F(1))
                return Unit
            }
        }
    }
}
