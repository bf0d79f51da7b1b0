/*
 * Implements a two-argument function object that uses its integer kind to choose one of several UI
 * renderers and hands that renderer the three stored operands plus the localEnabled flag. Each
 * secondary constructor fixes the operand order for one group of callers. Widget renderers take a
 * context, a snapshot and an intent or account key, while kinds 5 and 6 are fixed for a search-bar
 * body and its trailing action. invoke casts its first argument to n_2 and its second to Int. Most
 * kinds forward to a renderer in another file, but kinds 3, 5 and 6 and every kind not listed
 * build their content here. The unlisted-kind branch lays out a portfolio column: a header, a
 * tabbed list, and a bottom actions bar whose measured height is kept in state and used as the
 * list's bottom padding.
 */
package feedback

import a50.AccountKey
import app.ui2.ClickableModifiers
import app.ui2.ProfitLossWidgets
import android.content.Context
import android.content.Intent
import app.ui.compose2.ToolbarComponents
import app.ui.compose2.s2_2
import app.trading.model.TradingSettings
import app.task.e1_2
import app.task.j_2
import app.task.n_2
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.litefinance.cabinet.R
import app.common.model.c0_2
import app.common.util.ClearQueryCallback
import app.common.util.SearchFieldKt
import app.screens.DeviceSessionComponents
import app.widget.balance.SelreLinWidgetKt
import app.session.model.UserSession
import ui.animation.ScrollDividerElement
import app.filters.ui.IntStateCallback
import f60.CenteredArrangement
import app.interop.ModifierExtensions
import app.menu.Loaded
import app.lambda.SearchFieldCallback
import app.widget.ui.EconomicCalendarWidgetKt
import app.text2.CurrencyFormatter
import i1.h_2
import i1.v_2
import i1.y_2
import app.widget.onepair.OnePairWidgetKt
import app.ralvovo.PortfolioListContent
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeLocals
import k1.h0_2
import k6.r_2
import progress.StatusCardHolder
import o2.m_2
import o2.p_2
import app.feature2.CertificateModuleKt
import app.ui.widgets.BarcodeScannerKt
import app.ui.compose7.StepperComponentKt
import app.market3.TextStyleHolder
import app.ui.widgets.StatusComponents
import v20.TextResources
import app.dashboard.PortfolioActionCallback
import app.dashboard.PortfolioActions
import app.dashboard.PortfolioActionsBarKt
import app.dashboard.PortfolioUiState
import app.profile2.PortfolioHeaderKt
import x30.PortfolioTab
import app.util3.WidgetContent
import app.util3.s8_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Operands are untyped, and each branch of invoke casts first, second and third to what that kind
 * expects. A mismatch between constructor and kind therefore surfaces only as a ClassCastException
 * when invoke runs, not at construction.
 */
class WidgetContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val localEnabled: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Widget form: context becomes first, snapshot second and intent third. The flags argument is
     * accepted but not stored, so two calls that differ only in flags build equal objects.
     */
    constructor(context: Context, snapshot: Any?, localEnabled: Boolean, intent: Intent, flags: Int, kind: Int) : this(kind, context, snapshot, intent, localEnabled)

    /**
     * Fixes kind 6 and stores onSearchClick as second and onQueryChange as third, the reverse of
     * their parameter order. Branch 6 reads them back in that swapped order.
     */
    constructor(textFieldValue: c0_2, onQueryChange: Function1<*, *>, localEnabled: Boolean, onSearchClick: Function0<*>) : this(6, textFieldValue, onSearchClick, onQueryChange, localEnabled)

    /**
     * Generic form that stores the operands in the order given; flags is ignored.
     */
    constructor(first: Any?, second: Any?, third: Any?, localEnabled: Boolean, flags: Int, kind: Int) : this(kind, first, second, third, localEnabled)

    /**
     * Places the action in the second slot, which is where branches 10, 12 and 13 expect their
     * click callback.
     */
    constructor(first: Any?, localEnabled: Boolean, action: Function0<*>, third: Any?, flags: Int, kind: Int) : this(kind, first, action, third, localEnabled)

    /**
     * Fixes kind 5: text value first, change callback second, focus requester third. The leading
     * Boolean becomes localEnabled.
     */
    constructor(localEnabled: Boolean, textFieldValue: c0_2, onValueChange: Function1<*, *>, focusRequester: t2.p_2) : this(5, textFieldValue, onValueChange, focusRequester, localEnabled)

    /**
     * Dispatches on kind. Every branch returns Unit, and any kind outside 0 to 13 falls through to
     * the portfolio layout in the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = m_2.a
        // Sentinel used throughout: a value read back from the composer that is identical to this
        // object means nothing has been stored yet, so a fresh callback or state is built and
        // written with o0.
        val empty = j_2.a
        when (kind) {
            // Pure forwarding branch. p2 is cast only so a non-Int argument fails here; the
            // renderer receives c2.b_2.F(1) instead of p2.
            0 -> {
                p2 as Int
                AboutModelCompanion.content((first as TradingSettings), localEnabled, (second as Function0<Unit>), (third as p_2), (p1 as n_2), c2.b_2.F(1))
                return Unit
            }
            1 -> {
                p2 as Int
                val userSession = first as UserSession
                DeviceSessionComponents.sessionCardLambda(userSession, localEnabled, (second as Function0<Unit>), (third as Function0<Unit>), (p1 as n_2), c2.b_2.F(1))
                return Unit
            }
            // Widget renderers (kinds 2, 4, 7 and 8) share one shape: context, snapshot,
            // localEnabled, the intent from third, then the composer.
            2 -> {
                p2 as Int
                val context = first as Context
                val snapshot = second as SelreLinSnapshot
                SelreLinWidgetKt.SelreLinContent(context, snapshot, localEnabled, third as Intent, p1 as n_2, c2.b_2.F(1))
                return Unit
            }
            // Builds two labeled rows inline, equity then used margin, with a divider between
            // them. Each value is formatted by SelreLinWidgetKt.formatBalance from the snapshot
            // and the CurrencyFormatter in third.
            3 -> {
                val context = first as Context
                val snapshot = second as SelreLinSnapshot
                val formatter = third as CurrencyFormatter
                val composer = p1 as n_2
                val intValue = p2 as Int
                // The body runs only when composer.T accepts the low bits of p2. For example, p2 =
                // 2 gives (2 and 3) == 2, so false is passed as the second argument; otherwise the
                // branch calls composer.W() instead of emitting rows.
                if (composer.T(intValue and 1, (intValue and 3) != 2)) {
                    val title: String = context.getString(R.string.equity)
                    val value: String = SelreLinWidgetKt.formatBalance(snapshot, snapshot.equity, formatter)
                    SelreLinWidgetKt.LabeledValue(title, value, localEnabled, null, null, composer, 0, 24)
                    // Sits between the two LabeledValue calls, so reordering these lines moves the
                    // divider.
                    SelreLinWidgetKt.Divider(0, composer)
                    val title1: String = context.getString(R.string.fundsCalculationType_involved)
                    val value1: String = SelreLinWidgetKt.formatBalance(snapshot, snapshot.usingMargin, formatter)
                    SelreLinWidgetKt.LabeledValue(title1, value1, localEnabled, null, null, composer, 0, 24)
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                p2 as Int
                val context = first as Context
                val snapshot = second as EconomicCalendarSnapshot
                EconomicCalendarWidgetKt.EconomicCalendarContent(context, snapshot, localEnabled, third as Intent, p1 as n_2, c2.b_2.F(1))
                return Unit
            }
            // Search-bar body: with localEnabled it shows an editable field bound to the focus
            // requester, otherwise a static title from R.string.language.
            5 -> {
                val textFieldValue = first as c0_2
                val onValueChange = second as Function1<Any?, Unit>
                val focusRequester = third as t2.p_2
                val composer = p1 as n_2
                val intValue = p2 as Int
                if (composer.T(intValue and 1, (intValue and 3) != 2)) {
                    if (localEnabled) {
                        // Each d0 here is closed by the q(false) two lines later. Both branches
                        // open a group with a distinct key, so switching localEnabled swaps whole
                        // groups instead of mixing their contents.
                        composer.d0(-644116153)
                        // The SearchFieldCallback is created once and then reused, because its
                        // creation is not keyed on any input.
                        var callback = composer.O()
                        if (callback === empty) {
                            callback = SearchFieldCallback(14)
                            composer.o0(callback)
                        }
                        SearchFieldKt.SearchField(textFieldValue, onValueChange, callback as Function1<Any?, Unit>, androidx.compose.ui.focus.a_2.a(modifierCompanion, focusRequester), null, 0L, 0.0f, false, composer, 384, 1008)
                        composer.q(false)
                    } else {
                        composer.d0(-643894968)
                        ToolbarComponents.Title(TextResources.stringResource(R.string.language, composer), null, null, null, null, null, composer, 0, 62)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
            // Trailing action for the search bar. Non-empty query text shows a clear button;
            // otherwise localEnabled decides between a search icon and a blank 44f-sized slot.
            6 -> {
                val textFieldValue = first as c0_2
                val onQueryChange = third as Function1<Any?, Unit>
                val onSearchClick = second as Function0<Unit>
                val composer = p1 as n_2
                val intValue = p2 as Int
                val toolbar = ToolbarComponents
                if (composer.T(intValue and 1, (intValue and 3) != 2)) {
                    // Reads the query text through textFieldValue.a.b. A single typed character is
                    // enough to switch from the search icon to the clear button.
                    if (textFieldValue.a.b.length > 0) {
                        composer.d0(-157014992)
                        // The clear action captures onQueryChange, so it is rebuilt whenever that
                        // callback changes, not only when nothing is stored yet.
                        val changed = composer.g(onQueryChange)
                        var clearAction = composer.O()
                        if (changed || clearAction === empty) {
                            clearAction = ClearQueryCallback(2, onQueryChange)
                            composer.o0(clearAction)
                        }
                        toolbar.ClearButton(clearAction as Function0<Unit>, null, null, 0L, composer, 0, 14)
                        composer.q(false)
                    } else if (!localEnabled) {
                        composer.d0(-156840617)
                        toolbar.IconButton(R.drawable.ic_search_24, null, onSearchClick, null, false, (composer.k(ThemeLocals.LocalColors) as ThemeColors).iconSecondary, composer, 48, 24)
                        composer.q(false)
                    } else {
                        // Keeps a 44f-sized slot when the search is active and the text is empty,
                        // passing i1.c_2.d a modifier built with that size.
                        composer.d0(-156595035)
                        i1.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 44f))
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
            7 -> {
                p2 as Int
                val context = first as Context
                val snapshot = second as BelvaRaSnapshot
                WidgetContent.renderBelvaRa(context, snapshot, localEnabled, third as Intent, p1 as n_2, c2.b_2.F(1))
                return Unit
            }
            8 -> {
                p2 as Int
                val context = first as Context
                val snapshot = second as OnePairSnapshot
                OnePairWidgetKt.drawContent(context, snapshot, localEnabled, third as Intent, p1 as n_2, c2.b_2.F(1))
                return Unit
            }
            9 -> {
                p2 as Int
                val context = first as Context
                val snapshot = second as ProfitLossSnapshot
                ProfitLossWidgets.ProfitLossContent(context, snapshot, third as AccountKey, localEnabled, p1 as n_2, c2.b_2.F(1))
                // Unlike the other widget kinds, the account key is passed before localEnabled
                // here.
                return Unit
            }
            10 -> {
                p2 as Int
                val text = first as String
                val onClick = second as Function0<Unit>
                val secondaryText = third as String
                CertificateModuleKt.CertificateItem(text, localEnabled, onClick, secondaryText, p1 as n_2, c2.b_2.F(1))
                return Unit
            }
            11 -> {
                p2 as Int
                val text = first as String
                // This and kind 13 pass c2.b_2.F(3073) instead of F(1).
                BarcodeScannerKt.BarcodeScanner(text, second as x6.a_2, third as r_2, localEnabled, p1 as n_2, c2.b_2.F(3073))
                return Unit
            }
            12 -> {
                p2 as Int
                val holder = first as TextStyleHolder
                val onClick = second as Function0<Unit>
                val modifier = third as p_2
                StepperComponentKt.StepperComponent(holder, localEnabled, onClick, modifier, p1 as n_2, c2.b_2.F(1))
                return Unit
            }
            13 -> {
                p2 as Int
                val holder = first as StatusCardHolder
                val onClick = second as Function0<Unit>
                val modifier = third as p_2
                StatusComponents.StatusCard(holder, localEnabled, onClick, modifier, p1 as n_2, c2.b_2.F(3073))
                return Unit
            }
            else -> {
                // Portfolio screen, reached by any kind not matched above. The state, box scope
                // and action handlers come from first, second and third.
                val state = first as PortfolioUiState
                val boxScope = second as androidx.compose.foundation.layout.c_2
                val actions = third as PortfolioActions
                val composer = p1 as n_2
                val intValue = p2 as Int
                if (composer.T(intValue and 1, (intValue and 3) != 2)) {
                    // Height state starts at 0, so the list has no bottom padding until
                    // IntStateCallback stores a measured value.
                    var rememberedHeight = composer.O()
                    if (rememberedHeight === empty) {
                        rememberedHeight = e1_2(0)
                        composer.o0(rememberedHeight)
                    }
                    // Measured height of the bottom actions bar, used as the list's bottom padding
                    val actionsBarHeight = rememberedHeight as e1_2
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    // Default list arrangement. It is a var because the tab checks below may
                    // replace it with CenteredArrangement before it is stored.
                    var arrangement: h_2 = i1.j_2.c
                    val measurePolicy = v_2.a(arrangement, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = o2.a_2.c(composer, fillMaxSize)
                    val nodeFactory = n3.j_2.b
                    // Opens the column node. On the composer.O path a new node is created with
                    // nodeFactory, otherwise the existing one is reused. The measure policy,
                    // locals, key hash and modifier are then written to it through c2.b_2.B. The
                    // q(true) further down closes this node.
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    // The composite key hash is written only for a new node or when the stored
                    // value differs, which avoids rewriting an unchanged hash.
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, columnModifier, n3.j_2.d)
                    // One list state is shared by the header's ScrollDividerElement and the list.
                    // This lets the header divider respond to the list's scroll position.
                    val listState = h0_2.a(0, composer, 0, 3)
                    val baseHeaderModifier = ClickableModifiers.consumeClicks(modifierCompanion)
                    // The divider color is read from the theme each time this branch runs, and
                    // 0.5f is passed with it to ScrollDividerElement.
                    val dividerColor = (composer.k(ThemeLocals.LocalColors) as ThemeColors).divider
                    val headerModifier = androidx.compose.foundation.layout.d_2.c(o2.a_2.a(baseHeaderModifier,
                            ScrollDividerElement(listState, 0.5f, dividerColor)), 1.0f)
                    val summary = state.summary
                    val positions = state.positions
                    val positionsLoadState = state.positionsLoadState
                    val selectedTab = state.selectedTab
                    // The header is emitted even when summary is null. Only the list and the
                    // actions bar depend on summary.
                    PortfolioHeaderKt.PortfolioHeader(summary, localEnabled, actions.accountEvents, actions.depositEvents, actions.withdrawEvents, headerModifier, composer, 0)
                    if (summary != null) {
                        composer.d0(2060517348)
                        val insets = s2_2.D(composer)
                        val density = composer.k(o3.l1_2.h) as k4.c_2
                        // The arrangement is recomputed only when the tab, the positions data or
                        // load state, or the history data or load state changes. A null tab is
                        // keyed as -1 so it differs from every ordinal.
                        val arrangementChanged = composer.e(selectedTab?.ordinal ?: -1) or composer.g(positionsLoadState) or composer.g(positions) or composer.g(state.historyLoadState) or composer.g(state.history)
                        var rememberedArrangement = composer.O()
                        if (arrangementChanged || rememberedArrangement === empty) {
                            // Tabs without loaded content center their placeholder
                            when (selectedTab) {
                                null -> arrangement = CenteredArrangement()
                                PortfolioTab.SUMMARY, PortfolioTab.ACCOUNTS, PortfolioTab.STATISTICS -> {}
                                // Example: with POSITIONS selected, state Loaded and a positions
                                // object whose hasPositions is false, the list is centered; it
                                // keeps the default only when all three checks pass.
                                PortfolioTab.POSITIONS -> if (positionsLoadState != Loaded || positions == null || !positions.hasPositions) {
                                    arrangement = CenteredArrangement()
                                }
                                PortfolioTab.HISTORY -> {
                                    val history = state.history
                                    // History is centered when it is not Loaded, is null, or has
                                    // no items. The SUMMARY, ACCOUNTS and STATISTICS tabs never
                                    // change the default.
                                    if (state.historyLoadState != Loaded || history == null || history.items.isEmpty()) {
                                        arrangement = CenteredArrangement()
                                    }
                                }
                            }
                            composer.o0(arrangement)
                            rememberedArrangement = arrangement
                        }
                        val listArrangement = rememberedArrangement as h_2
                        val insetsModifier = androidx.compose.foundation.layout.d_2.c(s2_2.E(modifierCompanion, insets), 1.0f)
                        val listModifier = ModifierExtensions.weighted(y_2.a, insetsModifier)
                        // Only the bottom padding is set: the stored height is converted through
                        // density.H, so the last list item can scroll clear of the actions bar.
                        val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, density.H(actionsBarHeight.g()), 7)
                        // The list content lambda captures the state, actions, insets, box scope
                        // and list state, and is rebuilt whenever any of them changes, so the list
                        // never draws stale data.
                        val contentChanged = composer.g(state) or composer.i(actions) or composer.g(insets) or composer.g(boxScope) or composer.g(listState)
                        var listContent = composer.O()
                        if (contentChanged || listContent === empty) {
                            listContent = PortfolioListContent(state, actions, insets, boxScope, listState, 5)
                            composer.o0(listContent)
                        }
                        s8_2.a(listModifier, listState, contentPadding, false, listArrangement, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 488)
                    } else {
                        // Opens an empty group with its own key, so the q(false) below closes a
                        // group on both paths.
                        composer.d0(2055163679)
                    }
                    composer.q(false)
                    // Closes the column node opened by h0. The actions bar that follows is
                    // therefore emitted outside the column.
                    composer.q(true)
                    if (summary != null) {
                        composer.d0(-465394606)
                        var heightCallback = composer.O()
                        if (heightCallback === empty) {
                            // The callback is bound to the same height state that feeds
                            // contentPadding, so a measurement it stores changes the list's bottom
                            // padding on the next pass.
                            heightCallback = IntStateCallback(actionsBarHeight, 5)
                            composer.o0(heightCallback)
                        }
                        val measuredModifier = androidx.compose.ui.layout.a_2.f(modifierCompanion, heightCallback as Function1<Any?, Unit>)
                        val bottomCenter = o2.c_2.h
                        // The bar fills the width and is aligned with bottomCenter through the
                        // box-scope helper.
                        val actionsBarModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.b_2.a.b(measuredModifier,
                                bottomCenter), 1.0f)
                        val isActive = summary.isActive
                        val footer = state.footer
                        // The footer counts as enabled only when present and enabled; a null
                        // footer gives false.
                        val footerEnabled = footer != null && footer.isEnabled
                        val isRefreshing = state.isRefreshing
                        // Three callbacks are built with indices 0, 1 and 2, each rebuilt when
                        // actions or state change, and passed to the bar in that order. Changing
                        // an index or the order rewires which bar slot triggers which action.
                        val firstChanged = composer.i(actions) or composer.g(state)
                        var firstAction = composer.O()
                        if (firstChanged || firstAction === empty) {
                            firstAction = PortfolioActionCallback(actions, state, 0)
                            composer.o0(firstAction)
                        }
                        val onFirstAction = firstAction as Function0<Unit>
                        val secondChanged = composer.i(actions) or composer.g(state)
                        var secondAction = composer.O()
                        if (secondChanged || secondAction === empty) {
                            secondAction = PortfolioActionCallback(actions, state, 1)
                            composer.o0(secondAction)
                        }
                        val onSecondAction = secondAction as Function0<Unit>
                        val thirdChanged = composer.i(actions) or composer.g(state)
                        var thirdAction = composer.O()
                        if (thirdChanged || thirdAction === empty) {
                            thirdAction = PortfolioActionCallback(actions, state, 2)
                            composer.o0(thirdAction)
                        }
                        PortfolioActionsBarKt.PortfolioActionsBar(isActive, footerEnabled, isRefreshing, onFirstAction, onSecondAction, thirdAction as Function0<Unit>, actionsBarModifier, composer, 0)
                    } else {
                        // Opens an empty group with a key of its own, so the q(false) below stays
                        // balanced when summary is null.
                        composer.d0(-477457419)
                    }
                    composer.q(false)
                } else {
                    // Reached when composer.T rejects the p2 bits; the whole portfolio layout,
                    // including the header, is then not emitted.
                    composer.W()
                }
                return Unit
            }
        }
    }
}
