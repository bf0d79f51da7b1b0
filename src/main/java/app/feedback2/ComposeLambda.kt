/*
 * Draws one of many screen fragments from two captured values, with the integer kind choosing both
 * the branch and the casts applied to first and second. invoke receives a composer and a changed
 * integer, casts the captured values to the types its branch expects, and either delegates to a
 * shared composable or builds the fragment inline. Inline branches share one shape: a composer.T
 * check on the changed bits, then drawing, or else a call to composer.W. Callbacks handed to
 * children are kept through composer.O and composer.o0, and are rebuilt only when composer.g
 * reports a captured value changed.
 */
package app.feedback2

import app.ui2.mg_2
import android.content.Context
import app.account2.SequencedAction
import app.attachment.DocumentUploadViewModel
import app.auth.keys.AuthKey
import app.cabinet.application.DispatchLambda
import app.cabinet.application.DocumentsStep
import app.cabinet.application.DocumentsViewModel
import app.cabinet.application.ViewState as DocumentsViewState
import app.cabinet.ui2.NotificationsIntents
import app.cabinet.ui2.ViewState as CabinetViewState
import app.cabinet2.CardComponents
import app.chart.model.Position
import app.config.AppEnvironment
import app.zalmevik.ui2.ZalmeVikComposablesKt
import app.ralvovo.model.CopierNow
import app.ralvovo.model.CurrentTradesPage
import app.ralvovo.model.History
import app.ralvovo.model.HistoryCopier
import app.ralvovo.model.TradesTab
import app.deposit3.FinanceScreens
import app.deposit3.WalletIntents
import app.deposit3.WalletViewState
import app.events.CalendarViewState
import app.events.EventListIntents
import app.feature.PaymentScreens
import app.feature.ViewState as PaymentViewState
import app.flow.transform.AccountModePresenter
import app.flow.transform.DialogHost
import app.flow.transform.OverlayContent
import app.flow.transform.SheetHost
import app.flow.transform.SnackbarHost
import app.account.flow.ActionHandler
import app.network.model.PaymentType
import app.otp.DismissThenInvoke
import app.otp.OtpActionLambda
import app.otp.OtpScreens
import app.overlay.OverlayHostState
import app.resources.localizedString
import app.ui.compose2.CabinetComposables
import app.ui.compose2.Magnitude
import app.ui.compose2.PaddedSpacer
import app.ui.compose2.WeightSpacer
import app.ui.compose2.styledButton
import app.ui.compose2.withBorder
import app.ui.compose4.ComposeLambda as TradeLambda
import app.ui.compose4.TradeComposables
import ui.animation.BoxLayoutModifier
import app.ui.theme.ThemeColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui.theme.ThemeTypographyLocals
import app.ui2.ProfitLossWidgets
import app.ui5.SignupStepDone
import app.ui5.UploadAction
import app.ui5.UploadViewState
import app.ui7.AmountChangeAction
import app.ui7.TopBarButtons
import app.upload.form.StateBasedActionRow
import app.util3.DashboardUtils
import app.util3.UiFormatUtils
import app.util3.WidgetContent
import app.widget.openpositions.OpenPositionsWidgets
import app.task.n_2
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries
import i1.d1_2
import i1.k1_2
import java.util.Locale
import o2.m_2
import app.screen3.a6_2
import app.screen3.q3_2

/**
 * Bodies of several composable lambdas; [kind] selects the body, which works on the
 * captured values [first] and [second].
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<n_2, Int, Unit> {

    /**
     * Secondary form with kind last. The third Int is dropped, and first and second keep their
     * order, so ComposeLambda(a, b, 0, 9) equals ComposeLambda(9, a, b).
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Fixes kind 24 and swaps the argument order, making owner first and account second. This
     * matches the casts in branch 24; passing them the other way through the primary constructor
     * would fail those casts.
     */
    constructor(account: AccountModePresenter, owner: OtpActionLambda) : this(24, owner, account)

    /**
     * Returns nothing. Only the inline branches read changed; delegating branches pass c2.b_2.F of
     * a fixed constant in its place.
     */
    override fun invoke(composer: n_2, changed: Int) {
        // Any kind outside 0 to 28 falls to the last branch, which expects a PaymentType and an
        // o2.p_2. A kind that does not match the captured types throws ClassCastException at its
        // cast.
        when (kind) {
            // Kinds 0 to 4 each cast first to a different lambda type and pass it the
            // AccountModePresenter held in second.
            0 -> (first as BarCompanion).Content(second as AccountModePresenter, composer, c2.b_2.F(1))
            1 -> (first as FromAccountLambda).Content(second as AccountModePresenter, composer, c2.b_2.F(1))
            2 -> (first as InfoComposable).Content(second as AccountModePresenter, composer, c2.b_2.F(1))
            3 -> (first as AmountLabelLambda).Content(second as AccountModePresenter, composer, c2.b_2.F(1))
            4 -> (first as AccountRowLambda).Content(second as AccountModePresenter, composer, c2.b_2.F(1))
            5 -> {
                val state = first as UploadViewState
                val model = second as DocumentUploadViewModel
                // The guard passes changed and 1, plus whether the low two bits differ from 2. For
                // changed = 2 that gives 0 and false; for changed = 3 it gives 1 and true. When
                // composer.T returns false, nothing is drawn and composer.W runs instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Outside the DOCUMENT_UPLOAD stage the plain m_2.a modifier is passed; only
                    // at that stage is BoxLayoutModifier.INSTANCE used.
                    val mod = if (state.stage != SignupStepDone.DOCUMENT_UPLOAD)
                        m_2.a else BoxLayoutModifier.INSTANCE
                    UploadAction(model, mod, composer, 0)
                } else {
                    composer.W()
                }
            }
            // Draws the same UploadAction as kind 5, but with a caller-supplied modifier and no
            // stage check.
            6 -> UploadAction(first as DocumentUploadViewModel, second as o2.p_2, composer, c2.b_2.F(1))
            7 -> {
                val state = first as CabinetViewState
                val navigation = second as NotificationsIntents
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val mod = androidx.compose.foundation.layout.d_2.c(m_2.a, 1.0f)
                    val inset = 16f
                    // The same 16f inset is used for all four sides.
                    val pad = d1_2(inset, inset, inset, inset)
                    // Uses or rather than ||, so composer.g runs for both values every time
                    // instead of stopping at the first true result.
                    val argsChanged = composer.g(state) or composer.g(navigation)
                    // The value from composer.O is reused as the chart's callback. A new
                    // ActionHandler(12, state, navigation) is built and stored through composer.o0
                    // only when a captured value changed or the stored value is c2.j_2.a itself.
                    var handler = composer.O()
                    if (argsChanged || handler === c2.j_2.a) {
                        handler = ActionHandler(12, state, navigation)
                        composer.o0(handler)
                    }
                    // Only the modifier, padding and handler are supplied; every other optional
                    // argument is null or false.
                    DashboardUtils.PriceChart(mod, null, pad, false, null, null, null, false, null,
                        handler as Function1<*, *>, composer, 390, 506)
                } else {
                    composer.W()
                }
            }
            8 -> {
                val state = first as DocumentsViewState
                val model = second as DocumentsViewModel
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The action row is drawn only at the UploadDocuments step; every other step
                    // draws nothing.
                    if (state.stage == DocumentsStep.UploadDocuments) {
                        composer.d0(-211436161)
                        val mod = androidx.compose.foundation.layout.a_2.q(
                            m_2.a, 0f, 0f, 16f, 0f, 11)
                        StateBasedActionRow(model.formState, mod, composer, 48, 0)
                    } else {
                        composer.d0(-214911323)
                    }
                    // Each path calls composer.d0 with its own key, and this single
                    // composer.q(false) pairs with whichever call ran. Any added path therefore
                    // needs its own composer.d0 call to keep the calls matched.
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            // Renders the quote using the captured Locale.
            9 -> WidgetContent.renderQuote(first as OnePairQuote, second as Locale, composer, c2.b_2.F(1))
            10 -> {
                val state = first as WalletViewState
                val intents = second as WalletIntents
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The account item appears only while withdrawalAmount is non-null, and that
                    // amount is passed on unchanged.
                    if (state.withdrawalAmount != null) {
                        composer.d0(-199259120)
                        // The modifier is built in two steps: d_2.c with 1f over m_2.a, then a_2.o
                        // with 16f around it.
                        val mod = androidx.compose.foundation.layout.a_2.o(
                            16f, 0f, 2, androidx.compose.foundation.layout.d_2.c(m_2.a, 1f))
                        FinanceScreens.AccountItem(state.withdrawalAmount, intents, mod, composer, 384)
                    } else {
                        composer.d0(-205776901)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            11 -> {
                val env = first as AppEnvironment
                val intents = second as WalletIntents
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Switches on ordinal, so reordering the AppEnvironment constants changes
                    // which environment shows the panel. Any ordinal other than 0 or 1 throws the
                    // exception built by b8.u_2.o.
                    when (env.ordinal) {
                        0 -> {
                            composer.d0(726223376)
                            // Despite its name, pad holds navigateBackIntent. It fills the panel's
                            // first argument, the same slot that kinds 21 and 24 fill with a
                            // Function0.
                            val pad = intents.navigateBackIntent
                            CabinetComposables.Quinary.Panel(pad, null, 0L, 0f, composer, 0, 14)
                            composer.q(false)
                        }
                        1 -> {
                            // Ordinal 1 draws nothing but still pairs its composer.d0 call with
                            // composer.q(false).
                            composer.d0(726225706)
                            composer.q(false)
                        }
                        else -> throw b8.u_2.o(726221622, composer, false)
                    }
                } else {
                    composer.W()
                }
            }
            12 -> {
                val state = first as PaymentViewState
                val mod = second as o2.p_2
                // Kinds 12 and 13 delegate directly, passing the captured modifier through.
                PaymentScreens.PaymentInfoSection(state, mod, composer, c2.b_2.F(1))
            }
            13 -> {
                val position = first as Position
                val mod = second as o2.p_2
                TradeComposables.tradeTabs(position, mod, composer, c2.b_2.F(1))
            }
            14 -> {
                val intents = first as EventListIntents
                val state = second as CalendarViewState
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Starts from m_2.a with 44f through d_2.l, then applies a_2.q with 6f in the
                    // third position and flag 11. Kind 8 uses the same a_2.q form with 16f.
                    val mod = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.l(m_2.a, 44f), 0f, 0f, 6f, 0f, 11)
                    // The tint comes from iconColor of LocalColors and is passed into q3_2.i to
                    // build the colors.
                    val tint = (composer.k(ThemeColorLocals.LocalColors) as ThemeColors).iconColor
                    val colors = q3_2.i(tint, 0L, composer, 13)
                    // onIconClick is the first argument. The content is a TradeLambda of kind 7
                    // over the calendar state, wrapped by k2.c_2.e with a fixed key.
                    q3_2.d(intents.onIconClick, mod, false, colors,
                        k2.c_2.e(1317962579, true, TradeLambda(7, state), composer),
                        composer, 196656, 20)
                } else {
                    composer.W()
                }
            }
            15 -> {
                val context = first as Context
                val item = second as OpenPositionItem
                // Draws the status icon for one open position, using the captured Context.
                OpenPositionsWidgets.renderStatusIcon(context, item, composer, c2.b_2.F(1))
            }
            16 -> {
                val host = first as SheetHost
                val mod = second as o2.p_2
                // Kinds 16 to 19 each pass one overlay host and a modifier to OverlayContent. They
                // differ only in the host type and the constant given to c2.b_2.F.
                OverlayContent.SheetHostContent(host, mod, composer, c2.b_2.F(7))
            }
            17 -> {
                val host = first as DialogHost
                val mod = second as o2.p_2
                OverlayContent.DialogHostContent(host, mod, composer, c2.b_2.F(7))
            }
            18 -> {
                val host = first as SnackbarHost
                val mod = second as o2.p_2
                OverlayContent.SnackbarHostContent(host, mod, composer, c2.b_2.F(7))
            }
            19 -> {
                val host = first as OverlayHostState
                val mod = second as o2.p_2
                OverlayContent.OverlayHost(host, mod, composer, c2.b_2.F(49))
            }
            20 -> {
                val field = first as d4.c0_2
                val listener = second as Function1<*, *>
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The target alpha is 0 when field.a.b has length zero and 1 otherwise. For
                    // example, an empty field gives 0f, while "5" gives 1f.
                    val targetAlpha = if (field.a.b.length == 0) 0.0f else 1f
                    val label = "clear button alpha transition"
                    // The animated value comes back untyped, so it is read as a Number and
                    // converted to Float before mg_2.b applies it to the modifier.
                    val av = (b1.g_2.b(targetAlpha, null, label, composer, 3072, 22).value as Number).toFloat()
                    val mod = androidx.compose.foundation.layout.a_2.q(
                        mg_2.b(m_2.a, av), 0f, 0f, 6f, 0f, 11)
                    val argsChanged = composer.g(field) or composer.g(listener)
                    var action = composer.O()
                    if (argsChanged || action === c2.j_2.a) {
                        // AmountChangeAction over the field and listener is cached the same way as
                        // kind 7's handler.
                        action = AmountChangeAction(field, listener)
                        composer.o0(action)
                    }
                    // In this call the flags come first and the modifier comes last.
                    TopBarButtons.renderCloseButton(384, composer, action as Function0<*>, mod)
                } else {
                    composer.W()
                }
            }
            21 -> {
                val callback = first as Function0<*>
                val mode = second as AccountModePresenter
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val panel = CabinetComposables.Quinary
                    val argsChanged = composer.g(callback) or composer.g(mode)
                    var pad = composer.O()
                    if (argsChanged || pad === c2.j_2.a) {
                        // SequencedAction combines the callback and mode with the constant 6. It
                        // is cached until either value changes and is then passed to
                        // Quinary.Panel.
                        pad = SequencedAction(callback, mode, 6)
                        composer.o0(pad)
                    }
                    panel.Panel(pad as Function0<*>, null, 0L, 0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            22 -> {
                // Only second is read; first is unused in this branch.
                val key = second as AuthKey
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    OtpScreens.renderNumberedTitle(key, composer, 0)
                } else {
                    composer.W()
                }
            }
            23 -> {
                val key = first as AuthKey
                val mod = second as o2.p_2
                // The key comes first and the modifier second, with c2.b_2.F(385) in place of
                // changed.
                OtpScreens.renderSchemeMessage(key, mod, composer, c2.b_2.F(385))
            }
            24 -> {
                val mode = second as AccountModePresenter
                val owner = first as OtpActionLambda
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val panel = CabinetComposables.Quinary
                    val argsChanged = composer.g(mode) or composer.g(owner)
                    var pad = composer.O()
                    if (argsChanged || pad === c2.j_2.a) {
                        // DismissThenInvoke(mode, owner, 1) becomes the panel callback. This
                        // branch is the one the two-argument constructor builds.
                        pad = DismissThenInvoke(mode, owner, 1)
                        composer.o0(pad)
                    }
                    panel.Panel(pad as Function0<*>, null, 0L, 0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            25 -> {
                val list = (first as History).list
                val listener = second as Function1<*, *>
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A non-empty list draws copier cards; an empty list draws the History empty
                    // state instead.
                    if (list.isNotEmpty()) {
                        composer.d0(-38046182)
                        // Every element goes through the loop and its cast, even when it is not
                        // drawn. Elements from index 3 onward only run the alternate composer.d0
                        // and the closing composer.q(false). With five copiers, indices 0 to 2
                        // draw cards, and indices 3 and 4 draw nothing.
                        list.forEachIndexed { index, item ->
                            val card = item as HistoryCopier
                            // Only the first three copiers are shown.
                            if (index < 3) {
                                composer.d0(-1628498220)
                                val base = androidx.compose.foundation.layout.d_2.c(m_2.a, 1f)
                                val separatorColor = (composer.k(ThemeColorLocals.LocalColors) as ThemeColors).divider
                                // The border flag is index != 0, so the first card gets false and
                                // the second and third get true.
                                val mod = withBorder(base, separatorColor, index != 0)
                                val argsChanged = composer.g(listener) or composer.g(card)
                                var onClick = composer.O()
                                if (argsChanged || onClick === c2.j_2.a) {
                                    // The click handler is cached per card as DispatchLambda(10,
                                    // listener, card); kind 27 uses 11 for its CopierNow cards.
                                    onClick = DispatchLambda(10, listener, card)
                                    composer.o0(onClick)
                                }
                                val clickable = androidx.compose.foundation.a_2.d(
                                    mod, false, null, null, onClick as Function0<*>, 7)
                                // History cards pass both start and end dates, formatted with the
                                // same long date formatter. They pass null in the slot where kind
                                // 27 passes currentProfit.
                                ZalmeVikComposablesKt.TraderCardContent(card.title, card.imageUrl, card.result,
                                    card.startDate.format(UiFormatUtils.longDateFormatter()),
                                    card.status,
                                    clickable, card.endDate.format(UiFormatUtils.longDateFormatter()),
                                    null, composer, 0, 128)
                            } else {
                                composer.d0(-1630983583)
                            }
                            composer.q(false)
                        }
                        // Pairs with the composer.d0 call made before the loop.
                        composer.q(false)
                    } else {
                        composer.d0(-37214018)
                        val tab = TradesTab.History
                        // The empty-state modifier applies a_2.o with 16f over d_2.c, then d_2.e
                        // with 256f.
                        val empty = androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.a_2.o(
                                16f, 0f, 2, androidx.compose.foundation.layout.d_2.c), 256f)
                        ZalmeVikComposablesKt.EmptyTabState(tab, empty, null, composer, 54, 4)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
            }
            26 -> {
                val onClick = first as Function0<*>
                val page = second as CurrentTradesPage
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Row: spacer, title, counter in a box, weighted spacer, button, spacer.
                    val verticalAlignment = o2.c_2.k
                    // The row policy comes from i1.h1_2.a, combining i1.j_2.a with the vertical
                    // alignment o2.c_2.k.
                    val rowPolicy = i1.h1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val modifier = m_2.a
                    val rowModifier = o2.a_2.c(composer, modifier)
                    val nodeFactory = n3.j_2.b
                    // Each layout node here follows a fixed order. First composer.h0 runs; then
                    // composer.l with the node factory when composer.O is true, or composer.r0
                    // otherwise. Next, the policy, locals, key hash and modifier are set through
                    // the n3.j_2 setters. The node ends at a later composer.q(true).
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy = n3.j_2.f
                    c2.b_2.B(composer, rowPolicy, setPolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, rowLocals, setLocals)
                    val setKeyHash = n3.j_2.g
                    // The key hash is written only when composer.O is true or the value from
                    // composer.O() differs from rowKeyHash; otherwise that setter is skipped.
                    if (composer.O || composer.O() != rowKeyHash) {
                        a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, rowModifier, setModifier)
                    val spacing = 16f
                    PaddedSpacer(spacing, null, composer, 6)
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 0f, 8f, 0f, 11)
                    val title = localizedString(com.litefinance.cabinet.R.string.traders_myProfile_copyingMe_tab, composer)
                    val titleColor = (composer.k(ThemeColorLocals.LocalColors) as ThemeColors).textPrimary
                    val typographyLocal = ThemeTypographyLocals.LocalTypography
                    a6_2.b(title, titleModifier, titleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        (composer.k(typographyLocal) as ThemeTypography).title, composer, 48, 3120, 55288)
                    // The box is nested inside the row, with its policy from i1.p_2.d on o2.c_2.a
                    // and false. It reuses the row's node factory and setters.
                    val boxPolicy = i1.p_2.d(o2.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = o2.a_2.c(composer, modifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, boxPolicy, setPolicy)
                    c2.b_2.B(composer, boxLocals, setLocals)
                    if (composer.O || composer.O() != boxKeyHash) {
                        a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, boxModifier, setModifier)
                    // The counter shows page.total in body typography.
                    ZalmeVikComposablesKt.CounterText(page.total,
                        (composer.k(typographyLocal) as ThemeTypography).body, null, composer, 0, 4)
                    // This composer.q(true) pairs with the box's composer.h0, so the spacer and
                    // button that follow are children of the row, not the box.
                    composer.q(true)
                    WeightSpacer(k1_2.a, null, composer, 6)
                    // The captured onClick is the button's first argument, with Magnitude.Small
                    // and ReferralContent as its content.
                    styledButton(onClick, null, false, false, Magnitude.Small, null, null, null,
                        ZalmeVikComposablesKt.ReferralContent, composer, 100687872, 238)
                    PaddedSpacer(spacing, null, composer, 6)
                    // Pairs with the row's composer.h0 at the start of the branch.
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            27 -> {
                val state = first as CurrentTradesPage
                val listener = second as Function1<*, *>
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val list = state.list
                    // Mirrors kind 25, but for CopierNow items and the Now tab.
                    if (list.isNotEmpty()) {
                        composer.d0(1411846207)
                        list.forEachIndexed { index, item ->
                            val card = item as CopierNow
                            // Only the first three copiers are shown.
                            if (index < 3) {
                                composer.d0(-398195429)
                                val base = androidx.compose.foundation.layout.d_2.c(m_2.a, 1f)
                                val separatorColor = (composer.k(ThemeColorLocals.LocalColors) as ThemeColors).divider
                                val mod = withBorder(base, separatorColor, index != 0)
                                val argsChanged = composer.g(listener) or composer.g(card)
                                var onClick = composer.O()
                                if (argsChanged || onClick === c2.j_2.a) {
                                    // The cached handler is DispatchLambda(11, listener, card),
                                    // built once per card until the listener or card changes.
                                    onClick = DispatchLambda(11, listener, card)
                                    composer.o0(onClick)
                                }
                                val clickable = androidx.compose.foundation.a_2.d(
                                    mod, false, null, null, onClick as Function0<*>, 7)
                                // Now cards pass null for the end date and supply currentProfit in
                                // the slot that History cards leave null.
                                ZalmeVikComposablesKt.TraderCardContent(card.title, card.imageUrl, card.result,
                                    card.startDate.format(UiFormatUtils.longDateFormatter()),
                                    card.status,
                                    clickable, null, card.currentProfit, composer, 1572864, 0)
                            } else {
                                composer.d0(-400874914)
                            }
                            composer.q(false)
                        }
                        composer.q(false)
                    } else {
                        composer.d0(1412668637)
                        // The empty state uses TradesTab.Now with the same modifier chain as kind
                        // 25.
                        val tab = TradesTab.Now
                        val empty = androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.a_2.o(
                                16f, 0f, 2, androidx.compose.foundation.layout.d_2.c), 256f)
                        ZalmeVikComposablesKt.EmptyTabState(tab, empty, null, composer, 54, 4)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
            }
            28 -> {
                val context = first as Context
                val series = second as ProfitLossSeries
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The chart's third argument is the constant true; the variable only gives it
                    // a name.
                    val mod = true
                    ProfitLossWidgets.ProfitLossChart(context, series, mod, composer, 384)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Fallback for every other kind, including negative values and values above 28.
                val paymentType = first as PaymentType
                val mod = second as o2.p_2
                CardComponents.renderStatusRow(paymentType, mod, composer, c2.b_2.F(1))
            }
        }
    }
}
