/*
 * Builds a trade summary card and its price cells as composable functions. TradeActionRow lays out
 * a column holding a header row, a divider between two equal spacers, and a row of two
 * PriceInfoRow cells. The header row holds an instrument marker, the title, and a purchase or sale
 * label colored by isPurchase. PriceInfoRow lays out a label and a value in one row. Both
 * functions fold their arguments into a dirty bit mask and build the layout only when composer.T
 * accepts it. Each finally stores a recompose object holding its original arguments.
 */
package app.trade

import app.deposit.RecomposeLambda
import app.ui.compose2.IconSpacing
import app.ui.compose2.InstrumentViews
import app.ui.compose2.Marker
import app.ui.compose2.Spacer
import app.ui.compose2.VerticalSpacer
import app.task.l1_2
import app.task.q1_2
import app.task.r2_2
import app.task.z_2
import c4.u_2
import com.litefinance.cabinet.R
import i1.h1_2
import i1.i1_2
import i1.k1_2
import i1.v_2
import i1.x_2
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.filter.FilterComposables
import o2.p_2
import account.model.Icon2
import app.text3.o0_2
import app.screen3.a6_2
import app.screen3.q3_2
import app.util3.AppTheme
import app.util3.toMarker

/**
 * Created once at class initialization from FilterComposables(2), false and -781002339.
 */
@JvmField
val sharedStyle: k2.b_2 = k2.b_2(FilterComposables(2), false, -781002339)

/**
 * Each argument owns a 3-bit slot in changed and dirty, starting at bit 1: title 1–3, icon 4–6,
 * isPurchase 7–9, firstValue 10–12, secondValue 13–15, firstLabel 16–18, secondLabel 19–21, and
 * the fixed modifier 22–24. Bit 0 is tested separately.
 */
fun TradeActionRow(
    title: String,
    icon: Icon2,
    isPurchase: Boolean,
    firstValue: String,
    secondValue: String,
    firstLabel: String,
    secondLabel: String,
    composer: c2.n_2,
    changed: Int,
) {
    composer.f0(248703186)
    // Bit flags recording which arguments changed since the previous composition.
    var dirty: Int
    // Only this first check seeds dirty from changed, and the later checks OR into it. For
    // example, changed 0 with composer.g(title) true gives dirty 4, while changed 6 leaves dirty
    // at 6.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(icon)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(isPurchase)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(firstValue)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(secondValue)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(firstLabel)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(secondLabel)) 1048576 else 524288)
    }
    // modifier is not a parameter but the fixed o2.m_2.a, yet its slot is still tested and filled
    // like the others.
    val modifierBits = 0xc00000 and changed
    val modifier = o2.m_2.a
    if (modifierBits == 0) {
        dirty = dirty or (if (composer.g(modifier)) 8388608 else 4194304)
    }
    // The second argument is false only when bit 0 is clear and the lowest bit of all eight slots
    // is set, for example when every check took its else value (2, 16, 128 and so on). When
    // composer.T returns false, only composer.W runs.
    if (composer.T(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // The card is built from the theme background, TradePanelDimens.cornerRadius passed to
        // q1.e_2.a, and TradePanelDimens.contentPadding, which is applied outermost.
        val containerModifier: p_2 = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                AppTheme.colors(composer).background,
                q1.e_2.a(TradePanelDimens.cornerRadius),
            ),
            TradePanelDimens.contentPadding,
        )
        // Every layout node here follows one order. First composer.P and composer.m() are read,
        // then composer.h0 is called. Next comes composer.l(nodeConstructor) when composer.O is
        // true, or composer.r0 otherwise. Last, the policy, locals, hash and modifier go to their
        // setters.
        val columnPolicy: x_2 = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val columnHash = composer.P
        val columnLocals: l1_2 = composer.m()
        val columnModifier: p_2 = o2.a_2.c(composer, containerModifier)
        val nodeConstructor: n3.i_2 = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.r0()
        }
        // These four setters are read once and reused for the header and prices rows below.
        val setMeasurePolicy: n3.h_2 = n3.j_2.f
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        val setLocals: n3.h_2 = n3.j_2.e
        c2.b_2.B(composer, columnLocals, setLocals)
        val setCompositeHash: n3.h_2 = n3.j_2.g
        // The hash is written only when composer.O is true or composer.O() differs from the value
        // read before composer.h0.
        if (composer.O || composer.O() != columnHash) {
            a1.a_2.w(columnHash, composer, columnHash, setCompositeHash)
        }
        val setModifier: n3.h_2 = n3.j_2.d
        c2.b_2.B(composer, columnModifier, setModifier)

        val headerModifier: p_2 = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val centerVertically: o2.g_2 = o2.c_2.k
        val horizontalStart: i1.b_2 = i1.j_2.a
        val headerPolicy: i1_2 = h1_2.a(horizontalStart, centerVertically, composer, 48)
        val headerHash = composer.P
        val headerLocals: l1_2 = composer.m()
        val headerNodeModifier: p_2 = o2.a_2.c(composer, headerModifier)
        composer.h0()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, headerPolicy, setMeasurePolicy)
        c2.b_2.B(composer, headerLocals, setLocals)
        if (composer.O || composer.O() != headerHash) {
            a1.a_2.w(headerHash, composer, headerHash, setCompositeHash)
        }
        c2.b_2.B(composer, headerNodeModifier, setModifier)
        // The marker drawing, with IconSpacing.S, sits between composer.d0(692375365) and
        // composer.q(false).
        val marker: Marker = toMarker(icon)
        composer.d0(692375365)
        InstrumentViews.drawInstrumentBlock(marker, IconSpacing.S, null, null, 0L, composer, 48, 28)
        composer.q(false)
        Spacer(HeaderSpacers.iconSpacer, null, composer, 6)
        val rowScope: k1_2 = k1_2.a
        val titleModifier: p_2 = rowScope.b(modifier, 1.0f)
        val titleStyle: o0_2 = o0_2.a(AppTheme.typography(composer).body, 0L, 0L, u_2.g, null, 0L, 0L, null, 16777211)
        // dirty and 0xe passes the title's slot to the text call unchanged, so its bits sit at 1–3
        // there as well.
        a6_2.b(title, titleModifier, AppTheme.colors(composer).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, titleStyle, composer, dirty and 0xe, 3072, 57336)
        // isPurchase picks both the string, R.string.purchase or R.string.sale, and the matching
        // theme color, purchase or sale.
        val actionText: String = v20.a_2.c(if (isPurchase) R.string.purchase else R.string.sale, composer)
        val actionStyle: o0_2 = AppTheme.typography(composer).body
        val actionColor: Long
        // Each branch opens its own composer.d0 key before reading its color, and the single
        // composer.q(false) after the branches follows whichever one ran.
        if (isPurchase) {
            composer.d0(-116186309)
            actionColor = AppTheme.colors(composer).purchase
        } else {
            composer.d0(-116185125)
            actionColor = AppTheme.colors(composer).sale
        }
        composer.q(false)
        a6_2.b(actionText, null, actionColor, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, actionStyle, composer, 0, 3072, 57338)
        // The three composer.q(true) calls match the three composer.h0 calls in count. This one
        // follows the header row's content, and the last two follow the prices row.
        composer.q(true)

        // The same sectionSpacing sits above and below the divider, which uses
        // TradePanelDimens.dividerThickness and the theme divider color.
        val sectionSpacing = TradePanelDimens.sectionSpacing
        VerticalSpacer(sectionSpacing, null, composer, 6)
        val dividerColor = AppTheme.colors(composer).divider
        q3_2.c(null, TradePanelDimens.dividerThickness, dividerColor, composer, 48, 1)
        VerticalSpacer(sectionSpacing, null, composer, 6)

        val pricesModifier: p_2 = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        // Unlike the header, this row passes o2.c_2.j and flags 0 to h1_2.a.
        val pricesPolicy: i1_2 = h1_2.a(horizontalStart, o2.c_2.j, composer, 0)
        val pricesHash = composer.P
        val pricesLocals: l1_2 = composer.m()
        val pricesNodeModifier: p_2 = o2.a_2.c(composer, pricesModifier)
        composer.h0()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, pricesPolicy, setMeasurePolicy)
        c2.b_2.B(composer, pricesLocals, setLocals)
        if (composer.O || composer.O() != pricesHash) {
            a1.a_2.w(pricesHash, composer, pricesHash, setCompositeHash)
        }
        c2.b_2.B(composer, pricesNodeModifier, setModifier)
        // The shifts move the caller's slots into PriceInfoRow's layout. firstLabel's bits 16–18
        // shifted right by 15 land at 1–3 (label), and firstValue's bits 10–12 shifted by 6 land
        // at 4–6 (value). The modifier slot, bits 7–9, is left 0.
        PriceInfoRow(firstLabel, firstValue, rowScope.b(modifier, 1.0f), composer, ((dirty shr 15) and 0xe) or ((dirty shr 6) and 0x70))
        Spacer(PriceSpacers.columnSpacer, null, composer, 6)
        // The second cell uses the same remap: secondLabel 19–21 shifted by 18 lands at 1–3, and
        // secondValue 13–15 shifted by 9 lands at 4–6.
        PriceInfoRow(secondLabel, secondValue, rowScope.b(modifier, 1.0f), composer, ((dirty shr 18) and 0xe) or ((dirty shr 9) and 0x70))
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    // The recompose object gets the original changed rather than dirty, plus all seven arguments.
    // Nothing is stored when composer.u() returns null.
    val scope: q1_2? = composer.u()
    if (scope != null) {
        scope.d = TradeActionRowRecompose(title, icon, isPurchase, firstValue, secondValue, firstLabel, secondLabel, changed)
    }
}

/**
 * The slots are label bits 1–3, value 4–6 and modifier 7–9, matching what TradeActionRow passes
 * in.
 */
fun PriceInfoRow(label: String, value: String, modifier: p_2, composer: c2.n_2, changed: Int) {
    composer.f0(2104595277)
    // Bit flags recording which arguments changed since the previous composition.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the lowest bit of each of the three slots. The second argument is false
    // only when that equals 146, for example when all three checks took their else value (2, 16,
    // 128) and bit 0 is clear.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val centerVertically: o2.g_2 = o2.c_2.k
        // This uses the same horizontal arrangement i1.j_2.a, vertical o2.c_2.k and flag 48 as the
        // header row of TradeActionRow.
        val rowPolicy: i1_2 = h1_2.a(i1.j_2.a, centerVertically, composer, 48)
        val rowHash = composer.P
        val rowLocals: l1_2 = composer.m()
        val rowModifier: p_2 = o2.a_2.c(composer, modifier)
        val nodeConstructor: n3.i_2 = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, rowPolicy, n3.j_2.f)
        c2.b_2.B(composer, rowLocals, n3.j_2.e)
        val setCompositeHash: n3.h_2 = n3.j_2.g
        if (composer.O || composer.O() != rowHash) {
            a1.a_2.w(rowHash, composer, rowHash, setCompositeHash)
        }
        c2.b_2.B(composer, rowModifier, n3.j_2.d)
        // Theme values come through composer.k with LocalThemeTypography and LocalThemeColors,
        // cast to ThemeTypography and ThemeColors, rather than through AppTheme as in
        // TradeActionRow.
        val typographyLocal: r2_2 = LocalThemeTypography
        val labelStyle: o0_2 = (composer.k(typographyLocal) as ThemeTypography).body
        val colorsLocal: z_2 = LocalThemeColors
        // The label uses the textSecondary color and receives dirty and 0xe, its own slot.
        a6_2.b(label, null, (composer.k(colorsLocal) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, labelStyle, composer, dirty and 0xe, 3072,
            57338)
        Spacer(PriceSpacers.labelSpacer, null, composer, 6)
        // The value style is derived from body with the same o0_2.a arguments as titleStyle in
        // TradeActionRow.
        val valueStyle: o0_2 = o0_2.a((composer.k(typographyLocal) as ThemeTypography).body, 0L, 0L, u_2.g, null, 0L, 0L, null, 16777211)
        // dirty shr 3 and 0xe moves the value's slot from bits 4–6 down to 1–3 for the text call.
        a6_2.b(value, null, (composer.k(colorsLocal) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, valueStyle, composer,
            (dirty shr 3) and 0xe, 3072, 57338)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope: q1_2? = composer.u()
    if (scope != null) {
        // As in TradeActionRow, the original changed and arguments are stored, here with a
        // trailing 2 given to RecomposeLambda.
        scope.d = RecomposeLambda(label, value, modifier, changed, 2)
    }
}
