/*
 * Draws one of nine pieces of Compose UI, picked by subType: a comment label, a two-button row, a
 * selectable option list, an economic calendar row, an open-position item, a pending-order list, a
 * trailing-stop sheet, a price input row, or three settings items. Each constructor stores its
 * arguments in the untyped slots first through fifth, and invoke casts each slot back to the type
 * its branch expects, so a constructor's slot order and its subType must agree. Click handlers are
 * read back from composer.O() and rebuilt only when a composer.g or composer.i check returns true
 * or the stored value is c2.j_2.a.
 */
package app.ui.content

import app.ui2.ma_2
import app.ui2.sb
import app.ui2.sf_2
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.LayoutWeightElement
import app.chart.model.Comment
import app.chart.model.TrailingStopLimits
import app.trade.input.InputParsing
import app.trading.ui.LayoutCoordinatesCallback
import app.trading.ui.TradeScreens
import app.trading.ui.state.PriceInputActions
import app.trading.ui.state.PriceInputState
import app.ui.actions.InvokeAction
import app.ui.compose2.ButtonKt
import app.ui.compose2.ButtonSize
import app.ui.compose2.ButtonStyle
import app.ui.compose2.ComposableDispatcher
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.DialogButtons
import app.ui.compose2.SettingsSectionKt
import app.ui.compose2.SheetHeaderKt
import app.ui.compose2.TextLambda
import app.ui.compose2.ThemeLambda
import app.ui.more.DelegatingAction
import app.ui.more.MoreMenuItems
import app.ui.resources.ResourcesKt
import app.ui.select.SelectionAction
import app.ui.theme.ColorsKt
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui.theme.TypographyKt
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetTheme
import app.widget.assets.AssetDisplay
import app.widget.calendar.CalendarCellContent
import app.util3.OpenPositionFormatter
import app.widget.layout.CalendarWidgetDimens
import app.widget.ui.CountryFlagResolver
import app.widget.openpositions.OpenPositionsWidgetConfig
import app.widget.openpositions.OpenPositionsWidgets
import app.widget.pendingorders.PendingOrderDimens
import app.widget.pendingorders.PendingOrderWidgets
import app.widget.quotes2.QuotesFormatter
import app.widget.rows.WidgetRows
import app.widget.trend.PositionTrends
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.litefinance.cabinet.R
import i1.h1_2
import java.util.Locale
import app.screen3.a6_2

/**
 * Named implementation of [ComposableContent] that dispatches on a sub-type int.
 */
class DispatchingComposable : ComposableContent {
    /**
     * Selects the branch of invoke. Values 0 through 7 each have their own branch, and any other
     * value, including negatives, falls to the default branch that draws three settings items.
     */
    val subType: Int
    /**
     * The same slot carries different types in different branches: first is a Comment for subType
     * 0, a List for 2 and 5, and a Context for 3 and 4. invoke casts without checking, so a wrong
     * type in a slot fails at its cast only when invoke runs, not at construction.
     */
    val first: Any?
    val second: Any?
    val fifth: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        value: d4.c0_2?,
        onValueChange: Function1<*, *>?,
        onClose: Function0<*>?,
        onCancel: Function0<*>?,
        onConfirm: Function0<*>?,
    ) {
        // Fixes subType to 6, the trailing-stop sheet. onClose goes to fifth, onCancel to third
        // and onConfirm to fourth, which are the slots branch 6 reads them from.
        subType = 6
        first = value
        second = onValueChange
        fifth = onClose
        third = onCancel
        fourth = onConfirm
    }

    /**
     * Runs the branch for subType and always returns Unit. scope is never read. composerArg is
     * cast to c2.n_2 in every branch, while changedArg is read only by subTypes 0, 1, 2, 6 and the
     * default branch, which are the branches gated on composer.T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (subType) {
            0 -> {
                // comment must be non-null because of the non-null cast; quotedComment may be null
                // and controls whether the label is clickable.
                val comment = first as Comment
                val quotedComment = second as Comment?
                val interactionSource = third as g1.l?
                val pressedState = fourth as c2.z0_2?
                val onLongClick = fifth as Function0<*>?
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                // The second argument is false only when bits 0 and 4 of changed are exactly 0 and
                // 1. For example, changed 16 gives 16 and 0x11 equal to 16, so false; changed 17
                // gives 17 and changed 0 gives 0, so both are true. When composer.T returns false,
                // the else branch calls composer.W() and nothing is drawn on this pass.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Content is drawn only when comment.content is non-null. Both branches open a
                    // d0 group, so the single q(false) after the if/else closes whichever one ran.
                    if (comment.content != null) {
                        composer.d0(-1722643334)
                        var modifier: o2.p_2 = o2.m_2.a
                        // A quoted comment makes the label clickable with interactionSource, the
                        // toggle action and onLongClick. Without one, the modifier stays the bare
                        // o2.m_2.a, and an empty d0 group keeps both branches' group structure
                        // alike.
                        if (quotedComment != null) {
                            composer.d0(-1722577273)
                            // The StateToggleAction is reused from composer.O() unless
                            // composer.g(pressedState) is true or the stored value is c2.j_2.a. A
                            // new one is therefore built on the first pass, or when pressedState
                            // differs, and is handed to composer.o0 so later passes read it back.
                            val stateChanged = composer.g(pressedState)
                            var onClick = composer.O()
                            if (stateChanged || onClick == c2.j_2.a) {
                                onClick = StateToggleAction(pressedState, 1)
                                composer.o0(onClick)
                            }
                            modifier = androidx.compose.foundation.a_2.e(
                                modifier,
                                interactionSource,
                                null,
                                onClick as Function0<*>,
                                onLongClick,
                                444,
                            )
                            composer.q(false)
                        } else {
                            composer.d0(-1722301900)
                            composer.q(false)
                        }
                        // The label shows quotedComment, not comment. It is called even when
                        // quotedComment is null, in which case it gets the unmodified companion
                        // modifier.
                        CommentComposables.CommentLabel(quotedComment, modifier, false, null, composer, 0, 12)
                    } else {
                        composer.d0(-1726239458)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            1 -> {
                // Slot mapping comes from the subType 1 constructor: fifth is the primary click,
                // first is the secondary click, and second holds the DialogButtons that both
                // buttons' theme and text lambdas read.
                val onPrimaryClick = fifth as Function0<*>?
                val onSecondaryClick = first as Function0<*>?
                val buttons = second as DialogButtons?
                val primaryText = third as String?
                val secondaryText = fourth as String?
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.q(o2.m_2.a, 0.0f, 0.0f, 16f, 0.0f, 11)
                    val measurePolicy = h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
                    // Emits the layout node and applies its measure policy, locals and modifier.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, modifier)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    // When composer.O is true, composer.l(nodeFactory) runs, otherwise
                    // composer.r0(). The key hash is written only when composer.O is true or
                    // composer.O() differs from compositeKeyHash.
                    if (composer.O) {
                        composer.l(nodeFactory)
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
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Both buttons get a LayoutWeightElement of 1 with fill set to true. Equal
                    // weights give the two buttons equal shares of the space left after the 8
                    // spacer.
                    val primaryWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val style = ButtonStyle.Primary
                    val size = ButtonSize.Small
                    val cornerRadius = 12f
                    // The primary button comes first: Primary style, Small size, a q1.e_2.a shape
                    // of radius 12, ThemeLambda index 1, and its label from TextLambda index 0
                    // over buttons and primaryText.
                    ButtonKt.Button(
                        style, size, onPrimaryClick, primaryWeight, false, false, null, q1.e_2.a(cornerRadius), null,
                        ThemeLambda(buttons, 1),
                        k2.c_2.e(-63685351, true, TextLambda(buttons, primaryText, 0), composer),
                        composer, 54, 6, 368,
                    )
                    ComposeComponentsKt.HorizontalSpacer(8f, null, composer, 6)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondaryWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The secondary button repeats the primary's size and shape with Secondary
                    // style and onSecondaryClick. ThemeLambda index 2 and TextLambda index 1 over
                    // secondaryText are the only other differences.
                    ButtonKt.Button(
                        ButtonStyle.Secondary, size, onSecondaryClick, secondaryWeight, false, false, null,
                        q1.e_2.a(cornerRadius), null,
                        ThemeLambda(buttons, 2),
                        k2.c_2.e(279170, true, TextLambda(buttons, secondaryText, 1), composer),
                        composer, 54, 6, 368,
                    )
                    // Closes the h0 block opened for the button row.
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            2 -> {
                // options is cast to a non-null List, so null options fail here. labelResOf must
                // return a Number for every option, because that number is used as a string
                // resource id.
                val options = first as List<*>
                val onSelect = second as Function1<*, *>?
                val expandedState = fourth as c2.z0_2?
                val labelResOf = fifth as Function1<Any?, *>
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val modifierCompanion = o2.m_2.a
                    // The column modifier combines a 16 padding, a 1.0 fraction, the theme's
                    // surface colour, and a q1.e_2.a shape built from the same 16.
                    val modifier = sf_2.c(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(padding, 0.0f, 2, modifierCompanion),
                            1.0f,
                        ),
                        (composer.k(ColorsKt.LocalColors) as ThemeColors).surface,
                        q1.e_2.a(padding),
                        false,
                        null,
                        28,
                    )
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, modifier)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    // This d0 group wraps the whole loop and is closed by the q(false) after it.
                    // Each row inside opens its own h0 block, which is closed by q(true) at the
                    // end of its iteration.
                    composer.d0(1238206996)
                    for (option in options) {
                        // The per-row SelectionAction carries onSelect, the option and
                        // expandedState. It is rebuilt when onSelect or this option differs, or on
                        // the first pass. The non-short-circuit or makes both composer checks run
                        // on every iteration.
                        val selectionChanged = composer.g(onSelect) or composer.i(option)
                        var onClick = composer.O()
                        if (selectionChanged || onClick == c2.j_2.a) {
                            onClick = SelectionAction(2, onSelect, option, expandedState)
                            composer.o0(onClick)
                        }
                        val clickable = androidx.compose.foundation.a_2.d(
                            modifierCompanion, false, null, null, onClick as Function0<*>, 7,
                        )
                        val itemPadding = 12f
                        // Each row is clickable over its whole area, with padding 16 and 12. The
                        // row arrangement also uses 12 as the gap between the toggle icon and the
                        // label.
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(clickable, padding, itemPadding)
                        val rowPolicy = h1_2.a(i1.j_2.g(itemPadding), o2.c_2.k, composer, 54)
                        val rowKeyHash = composer.P
                        val rowLocalMap = composer.m()
                        val rowMaterialized = o2.a_2.c(composer, rowModifier)
                        val rowNodeFactory = n3.j_2.b
                        composer.h0()
                        if (composer.O) {
                            composer.l(rowNodeFactory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, rowPolicy, n3.j_2.f)
                        c2.b_2.B(composer, rowLocalMap, n3.j_2.e)
                        val setRowKeyHash = n3.j_2.g
                        if (composer.O || composer.O() != rowKeyHash) {
                            a1.a_2.w(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                        }
                        c2.b_2.B(composer, rowMaterialized, n3.j_2.d)
                        // The toggle is on only for an option equal to third, the selected value.
                        // With options [A, B, C] and third equal to B, only B's row is checked.
                        // Equality uses ==, so every option equal to third is checked.
                        ComposeComponentsKt.ToggleIconButton(option == third, null, null, false, composer, 48, 28)
                        // labelResOf maps the option to a resource id. toInt() on the returned
                        // Number feeds stringResource, so a non-Number result fails at the cast.
                        val label = ResourcesKt.stringResource((labelResOf.invoke(option) as Number).toInt(), composer)
                        if (!(1.0f > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill makes the label take the width the toggle icon leaves
                        // in the row.
                        val weight = LayoutWeightElement(1.0f, true)
                        val textStyle = (composer.k(TypographyKt.LocalTypography) as ThemeTypography).body
                        a6_2.b(
                            label, weight, (composer.k(ColorsKt.LocalColors) as ThemeColors).textPrimary, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528,
                        )
                        composer.q(true)
                    }
                    composer.q(false)
                    // Closes the outer column's h0 block, after the loop's d0 group has been
                    // closed.
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            3 -> {
                // This branch never reads changedArg and has no composer.T gate, so it draws on
                // every invoke.
                val context = first as Context?
                val event = second as EconomicCalendarEventItem
                val primaryText = third as String?
                val secondaryText = fourth as String?
                val valueText = fifth as String?
                val composer = composerArg as c2.n_2
                // The flag resource id comes from the event's countryCode through
                // CountryFlagResolver with the given context, and is shown at the calendar flag
                // width and height.
                val flagRes = CountryFlagResolver.getFlagResId(context, event.countryCode)
                zc.g9_2.a(
                    k6.a_2(flagRes),
                    null,
                    ma_2.a(c8.u_2.f(CalendarWidgetDimens.flagWidth), CalendarWidgetDimens.flagHeight),
                    0,
                    null,
                    composer,
                    48,
                    24,
                )
                ServiceLocator.HorizontalSpace(CalendarWidgetDimens.flagSpacing, 6, composer, null)
                // The middle cell is drawn by ComposableDispatcher 9 with event, secondaryText and
                // primaryText. The two texts are passed in that order, secondary before primary.
                android.support.v4.media.session.a_2.a(
                    s6.u_2(x6.d_2.a), 0, 0,
                    k2.c_2.e(-1061425524, true, ComposableDispatcher(9, event, secondaryText, primaryText), composer),
                    composer, 3072, 6,
                )
                ServiceLocator.HorizontalSpace(CalendarWidgetDimens.columnSpacing, 6, composer, null)
                // The last cell is fixed to impactWidth and holds CalendarCellContent 11 with
                // event and valueText, after columnSpacing.
                val impactWidth = CalendarWidgetDimens.impactWidth
                android.support.v4.media.session.a_2.a(
                    s6.u_2(x6.c_2(impactWidth)), 0, 2,
                    k2.c_2.e(-1046195773, true, CalendarCellContent(11, event, valueText), composer),
                    composer, 3072, 2,
                )
            }
            4 -> {
                // Only config is cast to a non-null type; context, position, snapshot and locale
                // are passed on nullable. Like the calendar row, this branch has no composer.T
                // gate.
                val context = first as Context?
                val position = second as OpenPositionItem?
                val snapshot = third as OpenPositionsSnapshot?
                val locale = fourth as Locale?
                val config = fifth as OpenPositionsWidgetConfig
                val composer = composerArg as c2.n_2
                // Draw order is status icon, itemSpacing, the formatted position line, then an
                // optional details row preceded by another itemSpacing.
                OpenPositionsWidgets.renderStatusIcon(context, position, composer, 0)
                val spacing = OpenPositionsWidgets.itemSpacing
                ServiceLocator.VerticalSpace(spacing, 6, composer, null)
                // The line text is built from snapshot, position and locale. Its colour follows
                // PositionTrends.trendOf(position), mapped by QuotesFormatter.trendColor.
                val line = OpenPositionFormatter.formatPositionLine(snapshot, position, locale, composer)
                val textStyle = WidgetTheme.styles.body
                val color = QuotesFormatter.trendColor(PositionTrends.trendOf(position))
                ServiceLocator.WidgetText(line, s6.u_2(x6.e_2.a), textStyle, color, null, 1, composer, 196608, 16)
                // Details appear only when config.showDetails is true. Both branches open a d0
                // group, and the q(false) after them closes whichever one ran.
                if (config.showDetails) {
                    composer.d0(490303482)
                    ServiceLocator.VerticalSpace(spacing, 6, composer, null)
                    // The detail row content is ComposableDispatcher 13 over context, position and
                    // locale.
                    WidgetRows.WidgetRow(
                        null, 0,
                        k2.c_2.e(1402370611, true, ComposableDispatcher(13, context, position, locale), composer),
                        composer, 3072, 7,
                    )
                } else {
                    composer.d0(477073488)
                }
                composer.q(false)
            }
            5 -> {
                // orders must be non-null, and every element must be a PendingOrderItem or the
                // cast inside the loop fails.
                val orders = first as List<*>
                val context = second as Context?
                val assetDisplays = third as Map<Any?, Any?>
                val locale = fourth as Locale?
                val launchIntent = fifth as Intent?
                val composer = composerArg as c2.n_2
                orders.forEachIndexed { index, element ->
                    var action: n6.e_2? = null
                    val item = element as PendingOrderItem
                    // A gap goes before every order except the first, so three orders get two
                    // itemSpacing gaps. An empty list draws nothing.
                    if (index > 0) {
                        composer.d0(-887612092)
                        ServiceLocator.VerticalSpace(PendingOrderDimens.itemSpacing, 6, composer, null)
                    } else {
                        composer.d0(-1756481581)
                    }
                    composer.q(false)
                    // assetDisplay is looked up by the order's symbol. A symbol missing from the
                    // map gives null, which is passed to the row as is.
                    val assetDisplay = assetDisplays[item.symbol] as AssetDisplay?
                    if (launchIntent != null) {
                        // Intent(launchIntent) makes a fresh copy for each row. putExtra therefore
                        // changes only that copy, and launchIntent is left as passed in.
                        val intent = Intent(launchIntent)
                        // Each row's intent carries the extra deep_link_value set to portfolio
                        // before being wrapped by n6.g_2.a into the row's action.
                        intent.putExtra("deep_link_value", "portfolio")
                        action = n6.g_2.a(intent)
                    }
                    PendingOrderWidgets.PendingOrderRow(context, item, assetDisplay, locale, action, composer, 0)
                }
            }
            6 -> {
                // Slots follow the subType 6 constructor: value and onValueChange in first and
                // second, onCancel in third, onConfirm in fourth, onClose in fifth.
                val value = first as d4.c0_2?
                val onValueChange = second as Function1<*, *>?
                val onClose = fifth as Function0<*>?
                val onCancel = third as Function0<*>?
                val onConfirm = fourth as Function0<*>?
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                // Gated the same way as the other branches that read changedArg; when composer.T
                // returns false, only composer.W() runs.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val modifierCompanion = o2.m_2.a
                    // The column's padding of 16 is combined with the sb.b(composer) value through
                    // sb.c.
                    val modifier = sb.c(
                        androidx.compose.foundation.layout.a_2.q(modifierCompanion, padding, 0.0f, padding, padding, 2),
                        sb.b(composer),
                    )
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, modifier)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = n3.j_2.e
                    c2.b_2.B(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, materialized, setModifier)
                    // The sheet header gets TradeScreens' title and actions, with content
                    // ComposeContentLambda(onClose, 19), so onClose is reached only through that
                    // lambda.
                    SheetHeaderKt.SheetHeader(
                        null,
                        TradeScreens.headerTitle,
                        k2.c_2.e(-2140921573, true, ComposeContentLambda(onClose, 19), composer),
                        TradeScreens.headerActions,
                        composer,
                        3504,
                        1,
                    )
                    ComposeComponentsKt.VerticalSpacer(padding, null, composer, 6)
                    // The trailingStop title uses textPrimary and the title style, followed by an
                    // 8 gap and the description in textSecondary with the description style.
                    val title = ResourcesKt.stringResource(R.string.trailingStop, composer)
                    val localColors = ColorsKt.LocalColors
                    val titleColor = (composer.k(localColors) as ThemeColors).textPrimary
                    val localTypography = TypographyKt.LocalTypography
                    a6_2.b(
                        title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(localTypography) as ThemeTypography).title, composer, 0, 0, 65530,
                    )
                    ComposeComponentsKt.VerticalSpacer(8f, null, composer, 6)
                    a6_2.b(
                        ResourcesKt.stringResource(R.string.trailingStop_description, composer), null,
                        (composer.k(localColors) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.k(localTypography) as ThemeTypography).description, composer, 0, 0,
                        65530,
                    )
                    val sectionSpacing = 24f
                    ComposeComponentsKt.VerticalSpacer(sectionSpacing, null, composer, 6)
                    // The below-minimum flag is recomputed only when value differs or nothing is
                    // stored yet; otherwise the stored Boolean is reused. With a minimum of 10, an
                    // input parsing to 5 gives a negative compareTo and true, while 10 gives 0 and
                    // false.
                    val valueChanged = composer.g(value)
                    var belowMinimum = composer.O()
                    val empty = c2.j_2.a
                    if (valueChanged || belowMinimum == empty) {
                        belowMinimum = InputParsing.parseValue(value).compareTo(TrailingStopLimits.minimum) < 0
                        composer.o0(belowMinimum)
                    }
                    val isBelowMinimum = belowMinimum as Boolean
                    // The same isBelowMinimum flag drives the input row's error state and, further
                    // down, the confirm button's enabled state, so the two always agree.
                    TradeScreens.PriceInputRow(
                        value,
                        onValueChange,
                        isBelowMinimum,
                        androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                        composer,
                        3072,
                    )
                    ComposeComponentsKt.VerticalSpacer(sectionSpacing, null, composer, 6)
                    // The button row reuses nodeFactory, setMeasurePolicy, setLocalMap,
                    // setCompositeKeyHash and setModifier captured for the column, since they are
                    // the same n3.j_2 values. The row has 16 spacing between its buttons.
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = h1_2.a(i1.j_2.g(padding), o2.c_2.j, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = o2.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.O() != rowKeyHash) {
                        a1.a_2.w(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val cancelWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The cancel click is InvokeAction(onCancel, 9), rebuilt only when onCancel
                    // differs or on the first pass. The cancel button stays enabled whatever the
                    // input.
                    val cancelChanged = composer.g(onCancel)
                    var onCancelClick = composer.O()
                    if (cancelChanged || onCancelClick == empty) {
                        onCancelClick = InvokeAction(onCancel, 9)
                        composer.o0(onCancelClick)
                    }
                    ButtonKt.SecondaryButton(
                        onCancelClick as Function0<*>, cancelWeight, false, false, null, null, null, null,
                        TradeScreens.cancelButtonContent, composer, 100663296, 252,
                    )
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val confirmWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // Confirm is disabled exactly when the input is below the minimum. In the
                    // earlier example, 5 disables confirm and 10 enables it.
                    val confirmEnabled = !isBelowMinimum
                    val confirmChanged = composer.g(onConfirm)
                    var onConfirmClick = composer.O()
                    // The confirm click is InvokeAction(onConfirm, 10), rebuilt under the same
                    // rule as the cancel action.
                    if (confirmChanged || onConfirmClick == empty) {
                        onConfirmClick = InvokeAction(onConfirm, 10)
                        composer.o0(onConfirmClick)
                    }
                    ButtonKt.PrimaryButton(
                        onConfirmClick as Function0<*>, confirmWeight, confirmEnabled, false, null, null, null, null,
                        TradeScreens.confirmButtonContent, composer, 100663296, 248,
                    )
                    // Two q(true) calls follow because two h0 blocks were opened here, the button
                    // row and the outer column, and every h0 block in this method ends with its
                    // own q(true).
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            7 -> {
                // inputState and inputActions are cast to non-null types. The other three slots
                // may be null. This branch has no composer.T gate.
                val coroutineScope = first as gb0.b0_2?
                val listState = second as c1.v1_2?
                val inputState = third as PriceInputState
                val inputActions = fifth as PriceInputActions
                val positionState = fourth as c2.z0_2?
                val composer = composerArg as c2.n_2
                // The LayoutCoordinatesCallback is rebuilt only when coroutineScope or listState
                // differs, or on the first pass. positionState is captured at the time it is
                // built.
                val dependenciesChanged = composer.i(coroutineScope) or composer.g(listState)
                var onPositioned = composer.O()
                if (dependenciesChanged || onPositioned == c2.j_2.a) {
                    onPositioned = LayoutCoordinatesCallback(positionState, coroutineScope, listState, 2)
                    composer.o0(onPositioned)
                }
                val callback = onPositioned as Function1<*, *>
                // The callback is attached to the modifier first, followed by an 8 padding and a
                // 1.0 fraction.
                val modifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.ui.layout.a_2.f(o2.m_2.a, callback),
                        0.0f, 8f, 0.0f, 0.0f, 13,
                    ),
                    1.0f,
                )
                // The price input row shows inputState.value and inputState.isError, and reports
                // edits through inputActions.onValueChange.
                TradeScreens.PriceInputRow(inputState.value, inputActions.onValueChange, inputState.isError, modifier, composer, 0)
            }
            else -> {
                // Default branch for every subType outside 0 to 7. It draws three SettingsItem
                // rows, in top, middle and bottom order.
                val onTopClick = first as Function1<*, *>?
                val sheetState = second as c2.q2_2?
                val onMiddleClick = third as Function1<*, *>?
                val onBottomClick = fifth as Function1<*, *>?
                val visibleState = fourth as c2.z0_2?
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = o2.m_2.a
                    val topModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    // Each item's DelegatingAction takes its own callback plus visibleState,
                    // sheetState and an index of 0, 1 or 2. An item's action is rebuilt when its
                    // callback or sheetState differs; visibleState is not part of that check.
                    val topChanged = composer.g(onTopClick) or composer.g(sheetState)
                    var topAction = composer.O()
                    val empty = c2.j_2.a
                    if (topChanged || topAction == empty) {
                        topAction = DelegatingAction(onTopClick, visibleState, sheetState, 0)
                        composer.o0(topAction)
                    }
                    // Every item uses a 1.0 fraction modifier and its content from MoreMenuItems.
                    // Only the action and the content differ between the three items.
                    SettingsSectionKt.SettingsItem(
                        topAction as Function0<*>, topModifier, false, null, MoreMenuItems.topItemContent, composer,
                        24624, 12,
                    )
                    val middleModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val middleChanged = composer.g(onMiddleClick) or composer.g(sheetState)
                    var middleAction = composer.O()
                    if (middleChanged || middleAction == empty) {
                        middleAction = DelegatingAction(onMiddleClick, visibleState, sheetState, 1)
                        composer.o0(middleAction)
                    }
                    SettingsSectionKt.SettingsItem(
                        middleAction as Function0<*>, middleModifier, false, null, MoreMenuItems.middleItemContent,
                        composer, 24624, 12,
                    )
                    val bottomModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val bottomChanged = composer.g(onBottomClick) or composer.g(sheetState)
                    var bottomAction = composer.O()
                    if (bottomChanged || bottomAction == empty) {
                        bottomAction = DelegatingAction(onBottomClick, visibleState, sheetState, 2)
                        composer.o0(bottomAction)
                    }
                    SettingsSectionKt.SettingsItem(
                        bottomAction as Function0<*>, bottomModifier, false, null, MoreMenuItems.bottomItemContent,
                        composer, 24624, 12,
                    )
                } else {
                    composer.W()
                }
            }
        }
        // Every branch, including a skipped one, ends here with Unit.
        return Unit
    }

    /**
     * Types fourth as c2.z0_2?, matching subTypes 0 and 7 and the default branch, which cast
     * fourth to that state type. Note the parameter order puts fifth before fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fifth: Any?, fourth: c2.z0_2?, subType: Int) {
        this.subType = subType
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    /**
     * General form: each argument goes to the slot of the same name, with subType given by the
     * caller. Any int is accepted; values outside 0 to 7 select the default branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, subType: Int) {
        this.subType = subType
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        options: List<*>?,
        onSelect: Function1<*, *>?,
        expandedState: c2.z0_2?,
        selected: Any?,
        labelResOf: Function1<*, *>?,
    ) {
        // Fixes subType to 2. selected is stored in third, where branch 2 compares it with each
        // option to decide which toggle is on.
        subType = 2
        first = options
        second = onSelect
        fourth = expandedState
        third = selected
        fifth = labelResOf
    }

    constructor(
        onPrimaryClick: Function0<*>?,
        onSecondaryClick: Function0<*>?,
        buttons: DialogButtons?,
        primaryText: String?,
        secondaryText: String?,
    ) {
        // Fixes subType to 1. onPrimaryClick goes to fifth and onSecondaryClick to first, the
        // slots branch 1 reads the two clicks from.
        subType = 1
        fifth = onPrimaryClick
        first = onSecondaryClick
        second = buttons
        third = primaryText
        fourth = secondaryText
    }
}
