/*
 * Renders one of two Compose content blocks, chosen by the kind value that each secondary
 * constructor fixes: 0 for a single open-position row, 1 for a titled block of trade rows. Each
 * constructor packs its arguments into the seven untyped slots first through seventh, and invoke
 * casts them back in the same order. Kind 0 hands the work to OpenPositionItems.openPositionItem
 * and then adds an extra piece for every item except one. Kind 1 builds an outer layout holding a
 * title, a summary and a card with one row per trade, and each row gets five per-trade callbacks
 * that are kept across calls.
 */
package positions

import actions.PositionActions

import app.ui2.jh_2
import app.ui2.sb
import app.ui2.sf_2

import android.content.Context

import b8.g0_2

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.litefinance.cabinet.R

import common.ContentLambda

import components.Borders
import components.Spacers

import java.util.Locale

import quotes.Quote

import s70.d0_2

import theme.ColorLocals
import theme.Colors
import theme.Typography
import theme.TypographyLocals

import trades.Trade
import trades.TradesState

import tradesui.TradeAction
import tradesui.TradeViews

import app.screen3.a6_2

/**
 * Composable content with two variants: 0 draws one open position row (with a divider
 * unless it is the last item), 1 draws the trades block with its list of trade rows.
 */
class PositionsContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val fourth: Any,
    @JvmField val fifth: Any,
    @JvmField val sixth: Any,
    @JvmField val seventh: Any,
) : e80.l {

    /**
     * Kind 0 slot order: first=context, second=item, third=snapshot, fourth=quotes, fifth=locale,
     * sixth=style, seventh=actions; invoke reads the slots back in exactly this order.
     */
    constructor(
        context: Context,
        item: OpenPositionItem,
        snapshot: OpenPositionsSnapshot,
        quotes: Map<*, *>,
        locale: Locale,
        style: OpenPositionsStyle,
        actions: PositionActions,
        items: List<*>,
    ) : this(0, items, context, item, snapshot, quotes, locale, style, actions)

    /**
     * Kind 1 slot order: first=onTradeClick, second=state, then onFirstAction through
     * onFifthAction in third to seventh; items must hold only Trade elements, or the cast inside
     * the row loop throws ClassCastException.
     */
    constructor(
        items: List<*>,
        onTradeClick: (Trade) -> Unit,
        state: TradesState,
        onFirstAction: (Trade) -> Unit,
        onSecondAction: (Trade) -> Unit,
        onThirdAction: (Trade) -> Unit,
        onFourthAction: (Trade) -> Unit,
        onFifthAction: (Trade) -> Unit,
    ) : this(1, items, onTradeClick, state, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only the two secondary constructors call the private constructor, so kind is always 0 or
        // 1, and every value other than 0 takes the trades branch.
        when (kind) {
            0 -> {
                val context = first as Context
                val item = second as OpenPositionItem
                val snapshot = third as OpenPositionsSnapshot
                val quotes = fourth as Map<*, *>
                val locale = fifth as Locale
                val style = sixth as OpenPositionsStyle
                val actions = seventh as PositionActions
                val composer = composerArg as c2.n_2
                // A symbol with no entry in quotes yields a null Quote rather than an error, so
                // the row is still drawn.
                OpenPositionItems.openPositionItem(
                    context, item, snapshot, quotes[item.symbol] as Quote?, locale, style, actions, composer, 0
                )
                // The check uses equals against d0_2.N(items), so an earlier item equal to that
                // value also skips the extra call below.
                if (item != d0_2.N(items)) {
                    composer.d0(-1857997806)
                    // The first argument starts from the style's startPadding, which indents the
                    // extra element to match the row content.
                    jh_2.a(
                        g0_2.g(s6.u_2(x6.e_2.a), style.startPadding, 0.0f, 0.0f, 0.0f, 14), null,
                        k2.c_2.e(-1107951125, true, ContentLambda(12, style), composer), composer, 384, 2
                    )
                } else {
                    composer.d0(-1869404752)
                }
                // Both branches above end at this q(false) call, so the d0 and q calls stay paired
                // whichever branch runs.
                composer.q(false)
                return Unit
            }
            else -> {
                val onTradeClick = first as (Trade) -> Unit
                val state = second as TradesState
                val onFirstAction = third as (Trade) -> Unit
                val onSecondAction = fourth as (Trade) -> Unit
                val onThirdAction = fifth as (Trade) -> Unit
                val onFourthAction = sixth as (Trade) -> Unit
                val onFifthAction = seventh as (Trade) -> Unit
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                // T receives the low bit of changed and a flag that is false only when bits 0 and
                // 4 equal 0x10. For example, changed=16 gives 16 and 0x11 = 16 and the flag false,
                // while changed=0 gives a flag of true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val insets = sb.b(composer)
                    val modifier = o2.m_2.a
                    // The modifier takes the insets from sb.b and then has 1.0f applied through
                    // d_2.c before the horizontal padding is added.
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(sb.c(modifier, insets), 1.0f)
                    // This one value sets the outer horizontal padding, the card shape passed to
                    // q1.e_2.a and the trailing spacer at the end, so changing it moves all three
                    // together.
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, fullWidth)
                    val arrangement = i1.j_2.c
                    val alignment = o2.c_2.m
                    val measurePolicy = i1.v_2.a(arrangement, alignment, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = o2.a_2.c(composer, padded)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, locals, setLocals)
                    val setKeyHash = n3.j_2.g
                    // a1.a_2.w runs only when composer.O is set or the stored value differs from
                    // keyHash, which skips it when nothing has changed.
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, materialized, setModifier)
                    val tradeList = this.items
                    val groupKey: Int
                    val titleRes: Int
                    // The plural title needs at least two trades: 3 trades pick R.string.trades,
                    // while 1 trade and also 0 trades pick R.string.deal. The group key changes
                    // together with the resource.
                    if (tradeList.size > 1) {
                        groupKey = -277215064
                        titleRes = R.string.trades
                    } else {
                        groupKey = -277144694
                        titleRes = R.string.deal
                    }
                    val title = r6.a_2.z(composer, groupKey, titleRes, composer, false)
                    val titleStyle = (composer.k(TypographyLocals.localTypography) as Typography).title
                    val colorsLocal = ColorLocals.localColors
                    // The title uses the theme's Typography.title style and Colors.textPrimary,
                    // and the trailing 65530 is a bit mask passed along with the call.
                    a6_2.b(
                        title, null, (composer.k(colorsLocal) as Colors).textPrimary, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 0, 0, 65530
                    )
                    // The 8f gap separates the title from tradesSummary and the 24f gap separates
                    // the summary from the card, and both see the full trade list.
                    Spacers.verticalSpacer(8f, null, composer, 6)
                    TradeViews.tradesSummary(tradeList, null, composer, 0)
                    Spacers.verticalSpacer(24f, null, composer, 6)
                    // The card reuses the plain o2.m_2.a modifier instead of the padded one, so it
                    // fills the outer layout's padded width, with Colors.cardBackground as its
                    // colour.
                    val cardModifier = sf_2.c(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        (composer.k(colorsLocal) as Colors).cardBackground,
                        q1.e_2.a(spacing), false, null, 28
                    )
                    // The card layout repeats the outer steps with the same arrangement,
                    // alignment, node factory and setters, so the two stay structurally alike.
                    val cardMeasurePolicy = i1.v_2.a(arrangement, alignment, composer, 0)
                    val cardKeyHash = composer.P
                    val cardLocals = composer.m()
                    val cardMaterialized = o2.a_2.c(composer, cardModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, cardMeasurePolicy, setMeasurePolicy)
                    c2.b_2.B(composer, cardLocals, setLocals)
                    if (composer.O || composer.O() != cardKeyHash) {
                        a1.a_2.w(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, cardMaterialized, setModifier)
                    composer.d0(-357347886)
                    // One row per trade; every row after the first gets a divider on top.
                    tradeList.forEachIndexed { index, element ->
                        val trade = element as Trade
                        // The last argument is false only for index 0, so with three trades rows 1
                        // and 2 get the top divider and row 0 does not.
                        val rowModifier = Borders.topDivider(
                            modifier, (composer.k(ColorLocals.localColors) as Colors).divider, index != 0
                        )
                        // A new TradeAction is built only when g reports a change for the callback
                        // or for this trade, or when O() returns the c2.j_2.a value. Otherwise the
                        // lambda that O() returned is reused.
                        val clickChanged = composer.g(onTradeClick) or composer.g(trade)
                        var clickAction = composer.O()
                        val empty = c2.j_2.a
                        if (clickChanged || clickAction === empty) {
                            clickAction = TradeAction(onTradeClick, trade, 0)
                            composer.o0(clickAction)
                        }
                        // The click handler is the cached TradeAction with tag 0, applied on top
                        // of the divider modifier.
                        val clickableModifier = androidx.compose.foundation.a_2.d(
                            rowModifier, false, null, null, clickAction as () -> Unit, 7
                        )
                        // The other four actions follow the same pattern with tags 1 through 4 and
                        // their own callbacks.
                        val firstChanged = composer.g(onFirstAction) or composer.g(trade)
                        var firstAction = composer.O()
                        if (firstChanged || firstAction === empty) {
                            firstAction = TradeAction(onFirstAction, trade, 1)
                            composer.o0(firstAction)
                        }
                        val function = firstAction as () -> Unit
                        val secondChanged = composer.g(onSecondAction) or composer.g(trade)
                        var secondAction = composer.O()
                        if (secondChanged || secondAction === empty) {
                            secondAction = TradeAction(onSecondAction, trade, 2)
                            composer.o0(secondAction)
                        }
                        val function1 = secondAction as () -> Unit
                        val thirdChanged = composer.g(onThirdAction) or composer.g(trade)
                        var thirdAction = composer.O()
                        if (thirdChanged || thirdAction === empty) {
                            thirdAction = TradeAction(onThirdAction, trade, 3)
                            composer.o0(thirdAction)
                        }
                        val function2 = thirdAction as () -> Unit
                        val fourthChanged = composer.g(onFourthAction) or composer.g(trade)
                        var fourthAction = composer.O()
                        if (fourthChanged || fourthAction === empty) {
                            fourthAction = TradeAction(onFourthAction, trade, 4)
                            composer.o0(fourthAction)
                        }
                        val function3 = fourthAction as () -> Unit
                        // The fifth action gets tag 5. Each of the six reads of O() happens in a
                        // fixed order for every trade, so adding or reordering slots changes which
                        // stored value each read gets back.
                        val fifthChanged = composer.g(onFifthAction) or composer.g(trade)
                        var fifthAction = composer.O()
                        if (fifthChanged || fifthAction === empty) {
                            fifthAction = TradeAction(onFifthAction, trade, 5)
                            composer.o0(fifthAction)
                        }
                        // The row receives the shared state, the five cached action lambdas in
                        // slot order and the clickable modifier.
                        TradeViews.tradeRow(
                            trade, state, function, function1, function2, function3, fifthAction as () -> Unit,
                            clickableModifier, composer, 0
                        )
                    }
                    // The closing calls run in reverse order of opening: first the d0 call made
                    // before the loop, then the card's h0, then the outer h0. The trailing spacer
                    // sits between the last two, so it lies inside the outer layout, below the
                    // card.
                    composer.q(false)
                    composer.q(true)
                    Spacers.verticalSpacer(spacing, null, composer, 6)
                    composer.q(true)
                } else {
                    // When T returns false none of the layout above is emitted, and only W runs.
                    composer.W()
                }
                return Unit
            }
        }
    }
}
