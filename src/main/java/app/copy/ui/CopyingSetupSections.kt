/*
 * Draws the cards of the copy setup screen and checks its volume field. copyOpenTradesSection and
 * labelledAmountSection each draw a card with a switch. tradeLimitsSection stacks a profit card, a
 * list of entries and a take profit and stop loss card, and builds each line with keyValueRow.
 * Every drawing function builds a dirty bit set from its arguments and runs its body only when
 * composer.T allows, otherwise calling composer.W; when composer.u() returns an object, it stores
 * the arguments on that object's d field. Each h0 call is matched by a later q(true) and each d0
 * by a q(false), and that pairing must hold after any edit, while the three volume helpers share
 * one default rule: 2500000 for VND, 100 for every other currency.
 */
package app.copy.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.animation.SpecialEffectsUtil
import app.chat.WalletEffectRunner
import app.chat.compose.ScreenContentLambda
import app.common.util.parseDecimalOrZero
import app.compose.ComposableBody
import app.pelrario.InvestmentDetailsEntry
import app.deposit.ParamActionInvoker
import app.recompose.RecomposeBlock
import app.resources.StringResources
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.withBorder
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.ui2.BackgroundModifiers
import app.ui2.UploadScreens
import app.task.n_2
import com.litefinance.cabinet.R
import currency2.Currency2
import currency2.Money
import currency2.VndCurrency
import app.common.model.c0_2
import i1.h1_2
import i1.j_2
import i1.v_2
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.text.t_2
import money.format.MoneyFormatting
import n3.k_2
import o2.p_2
import app.screen3.a6_2
import app.util3.e9_2

@JvmField
val composableSingleton: k2.b_2 = k2.b_2(ComposableBody(7), false, 120851692)

/** Default volume for VND accounts. */
private val VndDefaultVolume = BigDecimal("2500000")

/** Default volume for all other currencies. */
private val NonVndDefaultVolume = BigDecimal("100")

/**
 * Clickable card row with the "copy open trades" title and a trailing switch.
 */
fun copyOpenTradesSection(
    changed: Int,
    composer: n_2,
    onEnableOpenTradesChange: () -> Unit,
    modifier: p_2,
    enableCopyOpenTrades: Boolean,
) {
    composer.f0(-1495084586)
    // dirty packs a two-bit flag per argument on top of changed: enableCopyOpenTrades gives 4 or 2
    // and the callback 32 or 16, depending on what composer.h and composer.i return; modifier is
    // never checked, so its slot comes only from changed.
    val dirty = changed or
        (if (composer.h(enableCopyOpenTrades)) 4 else 2) or
        (if (composer.i(onEnableOpenTradesChange)) 32 else 16)
    // The second argument is false only when dirty and 147 equals 146: bit 0 clear and bits 1, 4
    // and 7 set, e.g. both checks returned their else flags (2 and 16) and changed supplied 128;
    // then the body is skipped and composer.W runs instead.
    if (composer.T(dirty and 1, (dirty and 147) != 146)) {
        val fillModifier = d_2.c(modifier, 1f)
        val colorsLocal = ThemeTextStyles.localTextStyle
        val cardColor = (composer.k(colorsLocal) as ThemeColors).surface
        // The click handler given to the card background is the same onEnableOpenTradesChange
        // later handed to ToggleSwitch.
        val rowModifier = a_2.n(
            BackgroundModifiers.clickableBackground(fillModifier, cardColor, q1.e_2.a(16f), false, onEnableOpenTradesChange, 12),
            16f,
            8f,
        )
        val measurePolicy = h1_2.a(j_2.a, o2.c_2.k, composer, 48)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, rowModifier)
        k_2.D0.javaClass
        val factory = n3.j_2.b
        composer.h0()
        // This O branch, l(factory) or r0, followed by the B calls and the key check, repeats for
        // every layout node in this file; keep the steps in this order when copying it.
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        // setupElement runs when O is set or when the key read from composer.O() no longer equals
        // compoundKey captured above.
        if (composer.O || composer.O() != compoundKey) {
            SpecialEffectsUtil.setupElement(compoundKey, composer, compoundKey, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        if (!(1f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
        }
        val textModifier = a_2.q(LayoutWeightElement(1f, true), 0f, 0f, 12f, 0f, 11)
        val title = StringResources.stringResource(R.string.copyingSetup_copyOpenTrades, composer)
        val style = (composer.k(FontFamilies.typography) as ThemeTypography).body
        a6_2.b(
            title,
            textModifier,
            (composer.k(colorsLocal) as ThemeColors).textPrimary,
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
            style,
            composer,
            0,
            0,
            65528,
        )
        // dirty and 126 keeps bits 1 to 6, i.e. the enableCopyOpenTrades flag and the callback
        // flag, which line up with the switch's first two parameters, the same two values.
        ComposeComponentsKt.ToggleSwitch(enableCopyOpenTrades, onEnableOpenTradesChange, null, false, composer, dirty and 126, 12)
        composer.q(true)
    } else {
        composer.W()
    }
    // The object's d field gets a WalletEffectRunner built from the caller's original changed
    // value, not dirty, and the same arguments.
    val composeUpdate = composer.u()
    if (composeUpdate != null) {
        composeUpdate.d = WalletEffectRunner(changed, 6, onEnableOpenTradesChange, modifier, enableCopyOpenTrades)
    }
}

/**
 * Clickable card with a title above a value and a trailing switch on the right.
 */
fun labelledAmountSection(
    changed: Int,
    mask: Int,
    composer: n_2,
    text: String,
    text2: String,
    onEnableOpenTradesChange: () -> Unit,
    modifier2: p_2?,
    enableCopyOpenTrades: Boolean,
) {
    composer.f0(879174598)
    // Argument slots: enableCopyOpenTrades in bits 1-3 (4 or 2), text in bits 4-6 (32 or 16),
    // text2 in bits 7-9 (256 or 128), the callback in bits 10-12 (2048 or 1024); the modifier
    // takes bits 13-14.
    var dirty = (if (composer.h(enableCopyOpenTrades)) 4 else 2) or changed or
        (if (composer.g(text)) 32 else 16) or
        (if (composer.g(text2)) 256 else 128) or
        (if (composer.i(onEnableOpenTradesChange)) 2048 else 1024)
    // Bit 16 of the mask means the modifier argument was not supplied.
    val modifierDefault = mask and 16
    var modifier = modifier2
    if (modifierDefault != 0) {
        // 24576 is 16384 plus 8192, filling both modifier bits without calling composer.g.
        dirty = dirty or 24576
    } else if ((changed and 24576) == 0) {
        dirty = dirty or (if (composer.g(modifier2)) 16384 else 8192)
    }
    // 9363 covers bit 0 and the low bit of each of the five slots (2, 16, 128, 1024, 8192); the
    // body is skipped only when the masked value is 9362, with every slot at its else flag and bit
    // 0 clear.
    if (composer.T(dirty and 1, (dirty and 9363) != 9362)) {
        if (modifierDefault != 0) {
            // The default is applied only inside the run branch, and this resulting modifier, not
            // modifier2, is what the block captured at the end receives.
            modifier = o2.m_2.a
        }
        val fillModifier = d_2.c(modifier, 1f)
        val colorsLocal = ThemeTextStyles.localTextStyle
        val cardColor = (composer.k(colorsLocal) as ThemeColors).surface
        val cardModifier = BackgroundModifiers.clickableBackground(fillModifier, cardColor, q1.e_2.a(16f), false, onEnableOpenTradesChange, 12)
        val rowModifier = a_2.n(cardModifier, 16f, 12f)
        // The outer row uses j_2.g(12f) and the inner column j_2.g(4f); the column gets a
        // LayoutWeightElement of weight 1f with fill true, so it takes the width left beside the
        // switch.
        val rowPolicy = h1_2.a(j_2.g(12f), o2.c_2.k, composer, 54)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, rowModifier)
        k_2.D0.javaClass
        val factory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
        val setLocals = n3.j_2.e
        c2.b_2.B(composer, localMap, setLocals)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compoundKey) {
            SpecialEffectsUtil.setupElement(compoundKey, composer, compoundKey, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, materialized, setModifier)
        if (!(1f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
        }
        val elem = LayoutWeightElement(1f, true)
        val columnPolicy = v_2.a(j_2.g(4f), o2.c_2.m, composer, 6)
        val compoundKey2 = composer.P
        val localMap2 = composer.m()
        val materialized2 = o2.a_2.c(composer, elem)
        // This h0 is matched by the first q(true) below and the one for the row by the second;
        // ToggleSwitch sits between the two, so keep that order.
        composer.h0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        c2.b_2.B(composer, localMap2, setLocals)
        if (composer.O || composer.O() != compoundKey2) {
            SpecialEffectsUtil.setupElement(compoundKey2, composer, compoundKey2, setKeyHash)
        }
        c2.b_2.B(composer, materialized2, setModifier)
        val typographyLocal = FontFamilies.typography
        val titleStyle = (composer.k(typographyLocal) as ThemeTypography).body
        // (dirty shr 3) and 14 moves text's slot from bits 4-6 to bits 1-3: a changed text gives
        // 32, which shifts down to 4.
        a6_2.b(
            text,
            null,
            (composer.k(colorsLocal) as ThemeColors).textPrimary,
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
            titleStyle,
            composer,
            (dirty shr 3) and 14,
            0,
            65530,
        )
        val valueStyle = (composer.k(typographyLocal) as ThemeTypography).caption
        val valueColor = (composer.k(colorsLocal) as ThemeColors).textSecondary
        // dirty shr 6 brings text2's bits 7-9 down to 1-3 (256 becomes 4) and the callback's bits
        // 10-12 down to 4-6 (2048 becomes 32); both results are reused below.
        val valueChanged = dirty shr 6
        a6_2.b(text2, null, valueColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, valueChanged and 14, 0, 65530)
        composer.q(true)
        // The switch takes the enableCopyOpenTrades bits from dirty and 14 and the callback bits
        // from valueChanged and 112; if both changed, that is 4 or 32, giving 36.
        ComposeComponentsKt.ToggleSwitch(
            enableCopyOpenTrades,
            onEnableOpenTradesChange,
            null,
            false,
            composer,
            (dirty and 14) or (valueChanged and 112),
            12,
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val composeUpdate = composer.u()
    if (composeUpdate != null) {
        // Captures the possibly defaulted modifier together with the caller's changed and mask, so
        // a later call sees the same defaults.
        composeUpdate.d =
            ScreenContentLambda(
                enableCopyOpenTrades,
                text,
                text2,
                onEnableOpenTradesChange,
                modifier,
                changed,
                mask,
                3,
            )
    }
}

/**
 * Profit card, the "opening" list of entries and the limits card with take profit and stop loss rows.
 */
fun tradeLimitsSection(
    profit: Money?,
    entries: List<*>,
    takeProfit: Money?,
    stopLoss: Money?,
    modifier: p_2,
    composer: n_2,
    changed: Int,
) {
    val startAlignment = o2.c_2.m
    composer.f0(420755418)
    // Slots: profit 4 or 2, entries 32 or 16, takeProfit 256 or 128, stopLoss 2048 or 1024;
    // modifier is never probed, so bits 13-14 come only from changed.
    val dirty = changed or
        (if (composer.g(profit)) 4 else 2) or
        (if (composer.g(entries)) 32 else 16) or
        (if (composer.g(takeProfit)) 256 else 128) or
        (if (composer.g(stopLoss)) 2048 else 1024)
    // As in labelledAmountSection, 9363 against 9362 skips only when bit 0 is clear and every slot
    // holds its else flag; since the modifier is not probed, that also needs changed to carry
    // 8192.
    if (composer.T(dirty and 1, (dirty and 9363) != 9362)) {
        val verticalArrangement = j_2.c
        val columnPolicy = v_2.a(verticalArrangement, startAlignment, composer, 0)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, modifier)
        k_2.D0.javaClass
        val factory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        val setLocals = n3.j_2.e
        c2.b_2.B(composer, localMap, setLocals)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compoundKey) {
            SpecialEffectsUtil.setupElement(compoundKey, composer, compoundKey, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, materialized, setModifier)

        // o2.m_2.a is the base that every inner modifier here starts from; the modifier parameter
        // goes only to the outer column.
        val companion = o2.m_2.a
        val fillModifier = d_2.c(companion, 1f)
        val colorsLocal = ThemeTextStyles.localTextStyle
        val cardColor = (composer.k(colorsLocal) as ThemeColors).surface
        val cardModifier = BackgroundModifiers.clickableBackground(fillModifier, cardColor, q1.e_2.a(16f), false, null, 28)
        val profitLabel = StringResources.stringResource(R.string.profit, composer)
        // Each branch opens its own d0 key, the two differing by one, and matches it with q(false)
        // before yielding the text; a null profit is never formatted and the row shows a dash.
        val profitValue = if (profit == null) {
            composer.d0(-1339552582)
            composer.q(false)
            null
        } else {
            composer.d0(-1339552581)
            val value = MoneyFormatting.formatMoney(profit, false, null, null, composer, 126)
            composer.q(false)
            value
        }
        keyValueRow(profitLabel, profitValue ?: "—", cardModifier, composer, 0)

        ComposeComponentsKt.VerticalSpacer(16f, null, composer, 6)

        val lineModifier = a_2.o(16f, 0f, 2, companion)
        a6_2.b(
            StringResources.stringResource(R.string.opening, composer),
            lineModifier,
            (composer.k(colorsLocal) as ThemeColors).textPrimary,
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
            (composer.k(FontFamilies.typography) as ThemeTypography).subtitle,
            composer,
            48,
            0,
            65528,
        )

        ComposeComponentsKt.VerticalSpacer(8f, null, composer, 6)

        val col2Modifier = BackgroundModifiers.clickableBackground(
            d_2.c(companion, 1f),
            (composer.k(colorsLocal) as ThemeColors).surface,
            q1.e_2.a(16f),
            false,
            null,
            28,
        )
        val col2Policy = v_2.a(verticalArrangement, startAlignment, composer, 0)
        val col2CompoundKey = composer.P
        val col2LocalMap = composer.m()
        val col2Materialized = o2.a_2.c(composer, col2Modifier)
        composer.h0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, col2Policy, setMeasurePolicy)
        c2.b_2.B(composer, col2LocalMap, setLocals)
        if (composer.O || composer.O() != col2CompoundKey) {
            SpecialEffectsUtil.setupElement(col2CompoundKey, composer, col2CompoundKey, setKeyHash)
        }
        c2.b_2.B(composer, col2Materialized, setModifier)
        // A single d0 group wraps the whole loop; an empty entries list leaves this card with no
        // rows.
        composer.d0(922409555)
        // Each element is cast to InvestmentDetailsEntry, so any other element type throws
        // ClassCastException here.
        entries.forEachIndexed { index, element ->
            val entry = element as InvestmentDetailsEntry
            // Every row after the first is separated from the previous one.
            val rowModifier = withBorder(
                d_2.c(companion, 1f),
                (composer.k(ThemeTextStyles.localTextStyle) as ThemeColors).divider,
                index != 0,
            )
            // Title and description both pass through UploadScreens.resolveText before being shown
            // as the label and the value.
            keyValueRow(
                UploadScreens.resolveText(entry.title, composer),
                UploadScreens.resolveText(entry.description, composer),
                rowModifier,
                composer,
                0,
            )
        }
        // q(false) matches the loop's d0 and q(true) matches the second column's h0.
        composer.q(false)
        composer.q(true)

        ComposeComponentsKt.VerticalSpacer(16f, null, composer, 6)

        val limitsModifier = a_2.o(16f, 0f, 2, companion)
        val limitsTitle = StringResources.stringResource(R.string.limits, composer)
        val limitsColorsLocal = ThemeTextStyles.localTextStyle
        a6_2.b(
            limitsTitle,
            limitsModifier,
            (composer.k(limitsColorsLocal) as ThemeColors).textPrimary,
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
            (composer.k(FontFamilies.typography) as ThemeTypography).subtitle,
            composer,
            48,
            0,
            65528,
        )

        ComposeComponentsKt.VerticalSpacer(8f, null, composer, 6)

        val col3Modifier = BackgroundModifiers.clickableBackground(
            d_2.c(companion, 1f),
            (composer.k(limitsColorsLocal) as ThemeColors).surface,
            q1.e_2.a(16f),
            false,
            null,
            28,
        )
        val col3Policy = v_2.a(j_2.c, startAlignment, composer, 0)
        val col3CompoundKey = composer.P
        val col3LocalMap = composer.m()
        val col3Materialized = o2.a_2.c(composer, col3Modifier)
        k_2.D0.javaClass
        composer.h0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, col3Policy, setMeasurePolicy)
        c2.b_2.B(composer, col3LocalMap, setLocals)
        if (composer.O || composer.O() != col3CompoundKey) {
            SpecialEffectsUtil.setupElement(col3CompoundKey, composer, col3CompoundKey, setKeyHash)
        }
        c2.b_2.B(composer, col3Materialized, setModifier)

        val takeProfitModifier = d_2.c(companion, 1f)
        val takeProfitLabel = StringResources.stringResource(R.string.takeProfit, composer)
        // Same null handling as profit with its own pair of d0 keys, though formatMoney receives
        // 122 here against 126 for profit.
        val takeProfitValue = if (takeProfit == null) {
            composer.d0(-2037452341)
            composer.q(false)
            null
        } else {
            composer.d0(-2037452340)
            val value = MoneyFormatting.formatMoney(takeProfit, false, null, null, composer, 122)
            composer.q(false)
            value
        }
        // Passing 384 (256 plus 128) fills keyValueRow's modifier bits 7 and 8, so it skips
        // probing this modifier; the other calls pass 0 and let it probe.
        keyValueRow(takeProfitLabel, takeProfitValue ?: "—", takeProfitModifier, composer, 384)

        // Stop loss always follows take profit, so its border flag is fixed at true, the same rule
        // as index != 0 in the entries list.
        val stopModifier = withBorder(d_2.c(companion, 1f), (composer.k(limitsColorsLocal) as ThemeColors).divider, true)
        val stopLabel = StringResources.stringResource(R.string.stopLoss, composer)
        val stopValue = if (stopLoss == null) {
            composer.d0(-2037121013)
            composer.q(false)
            null
        } else {
            composer.d0(-2037121012)
            val value = MoneyFormatting.formatMoney(stopLoss, false, null, null, composer, 122)
            composer.q(false)
            value
        }
        keyValueRow(stopLabel, stopValue ?: "—", stopModifier, composer, 0)

        // Two q(true) calls: the first matches the limits column's h0, the second the outer
        // column's.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    val composeUpdate = composer.u()
    if (composeUpdate != null) {
        // RecomposeBlock receives the four values, the modifier, the caller's original changed and
        // the constant 12.
        composeUpdate.d = RecomposeBlock(profit, entries, takeProfit, stopLoss, modifier, changed, 12)
    }
}

/**
 * Single row with a label on the left and its value on the right.
 */
fun keyValueRow(label: String, value: String, modifier: p_2, composer: n_2, changed: Int) {
    composer.f0(-1289964169)
    // label takes 4 or 2 in bits 1-3 and value takes 32 or 16 in bits 4-6.
    var dirty = (if (composer.g(label)) 4 else 2) or changed or (if (composer.g(value)) 32 else 16)
    // The modifier is checked only when changed leaves bits 7 and 8 clear; the take profit row
    // passes 384, which sets both and skips the check.
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
    }
    // The body is skipped only when dirty and 147 is 146: bit 0 clear, with label, value and
    // modifier each at their else flag (2, 16, 128).
    if (composer.T(dirty and 1, (dirty and 147) != 146)) {
        val rowModifier = a_2.n(modifier, 16f, 12f)
        val rowPolicy = h1_2.a(i1.c_2.c, o2.c_2.k, composer, 54)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, rowModifier)
        k_2.D0.javaClass
        val factory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, rowPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compoundKey) {
            SpecialEffectsUtil.setupElement(compoundKey, composer, compoundKey, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val colorsLocal = ThemeTextStyles.localTextStyle
        val labelColor = (composer.k(colorsLocal) as ThemeColors).textTertiary
        val typographyLocal = FontFamilies.typography
        // The label is drawn in textTertiary with dirty and 14 as its flags; the value below uses
        // textPrimary and (dirty shr 3) and 14, which moves value's 32 down to 4.
        a6_2.b(
            label,
            null,
            labelColor,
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
            (composer.k(typographyLocal) as ThemeTypography).body,
            composer,
            dirty and 14,
            0,
            65530,
        )
        a6_2.b(
            value,
            null,
            (composer.k(colorsLocal) as ThemeColors).textPrimary,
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
            (composer.k(typographyLocal) as ThemeTypography).body,
            composer,
            (dirty shr 3) and 14,
            0,
            65530,
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val composeUpdate = composer.u()
    if (composeUpdate != null) {
        composeUpdate.d = ParamActionInvoker(label, value, modifier, changed, 8)
    }
}

/**
 * Initial volume field value: the larger of the positive [amount] and the default volume for [currency],
 * with the cursor placed at the end of the text.
 */
fun volumeInputFor(currency: Currency2, amount: Money?): c0_2 {
    // Currency is compared with == against VndCurrency, so only that match picks 2500000 and every
    // other currency gets 100.
    val default = if (currency == VndCurrency) VndDefaultVolume else NonVndDefaultVolume
    // Zero, negative or missing amounts become null and fall back to the default.
    val free = amount?.value?.toBigDecimal()?.takeIf { it > BigDecimal.ZERO }
    // Examples: a non-VND amount of 50 gives 100, an amount of 250.50 gives 250.50, and VND with
    // no amount gives 2500000.
    val volume = free?.coerceAtLeast(default) ?: default
    // stripTrailingZeros turns 250.50 into 250.5 and 2500000 into 2.5E+6, and toPlainString then
    // prints 250.5 and 2500000.
    val text = (if (volume.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else volume.stripTrailingZeros()).toPlainString()
    // For 2500000 the text has length 7, so both ends of the selection are 7.
    return c0_2(4, e9_2.a(text.length, text.length), text)
}

/**
 * `true` if [minAmount] is positive and the typed volume is below it. Negative or missing minimums count as zero.
 */
fun isVolumeOutOfRange(volumeText: c0_2, minAmount: Money?): Boolean {
    // Negative minimums fail takeIf and become ZERO, and so do null ones.
    val minBigDecimal = minAmount?.value?.toBigDecimal()?.takeIf { it >= BigDecimal.ZERO } ?: BigDecimal.ZERO
    // With no positive minimum, any input is in range, empty or not.
    if (minBigDecimal <= BigDecimal.ZERO) return false
    val typed = parseDecimalOrZero(volumeText)
    // This is a strict less-than through compareTo: with a minimum of 100, a typed 50 returns
    // true, while a parsed 100 or 100.00 returns false.
    return typed < minBigDecimal
}

/**
 * `true` if the field is blank or still holds the default volume for [currency].
 */
fun isDefaultVolume(volumeText: c0_2, currency: Currency2): Boolean {
    if (t_2.y(volumeText.a.b)) return true
    val parsed = parseDecimalOrZero(volumeText)
    // Same currency rule as volumeInputFor: 2500000 for VndCurrency, 100 for any other.
    val default = if (currency == VndCurrency) VndDefaultVolume else NonVndDefaultVolume
    // == on BigDecimal calls equals, which also compares scale, so a parsed 100.0 is not equal to
    // 100, although compareTo in isVolumeOutOfRange treats the two as the same.
    return parsed == default
}
