/*
 * Packs many composable UI bodies into one Function2 class: each instance holds an integer type
 * and four untyped slots, and invoke casts the slots back to the types its branch expects before
 * drawing a screen, card, field or dialog. The constructors decide which argument goes into which
 * slot, so a constructor and the invoke branch for the same type must agree on slot order, or the
 * cast fails with a ClassCastException when invoke runs. Most branches only forward the slots and
 * the composer argument to another composable. Branches 2, 4, 9, 15, 16 and 18 build their content
 * inline and also read changedValue as an Int. invoke returns Unit on every path.
 */
package app.dispatch

import app.account2.OpenAccountKt
import accountform.AccountForm
import components.ActionRowLayouts
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.actions2.AnniversaryContestScreens
import app.ui.applicationinfo.ApplicationInfoCell
import ui.state.ApplicationDecision
import banklist.BankListFieldCompanion
import app.details.BaseViewModel
import app.task.n_2
import app.limits.CalculatorViewModel
import app.talradex.TalraDexKt
import callbacks.SearchScreen2
import cards.CardNumber
import app.competition.AnniversaryChallenge
import app.state.ChatListStore
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.litefinance.cabinet.R
import common.BottomBarItems
import app.ui2.BottomBarKt
import app.ui2.Surface2
import app.ui2.ViewFinder
import app.ui.compose2.ComposeComponentsKt
import components.DialogButtons
import app.ui.compose2.WebViewHolder
import app.ui.compose5.CardFormKt
import app.ui.compose2.ContentComposables
import composables.CurrencyFormatter
import app.contest.ContestComposablesKt
import currency.CurrencySelectorState
import currencyform.FormKt
import app.datepicker.DateComposables
import app.deposit.DepositScreens
import documents.DocumentUploadModel
import app.environment.EnvironmentPickerKt
import filters.DateFilterKt
import app.finance.DateRange
import app.finance.HoldInformation
import finance.PeriodFilter
import resource.FormState
import formscreen.FormScreen
import globalsearch.BacktestState
import app.globalsearch.GlobalSearchIntents
import app.ralvovo.ContentBuilder
import home.HomeState
import app.feature.WithdrawalIntents
import i1.h1_2
import i1.j_2
import i1.v_2
import inputs.DisplayOptions
import lambda.ListLambda
import menu.AccountMode
import app.menu.UiError
import currency2.Money
import o2.p_2
import payment.PaymentActions
import app.feature.PaymentScreens
import payment.ViewState
import questionnaire.ui.QuestionnaireScreens
import res.Texts
import search.SearchFieldKt
import servers.ServerHolder
import app.form.state.ComposeSlotLambda
import styles.ValueStyle
import survey.QuestionnaireState
import app.ui.theme.ThemeColors
import theme.ThemeLocals
import app.trading.ui.TradeOrderRows
import app.trading.ui.TradeScreens
import app.withdrawal.TransferState
import app.ui5.DocumentUploadContent
import app.ui.widgets.StatusComponents
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale

/**
 * Composable content lambdas merged into one class; [type] selects which body [invoke] runs.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke: values 0 to 28 each have their own branch, and any other
     * value, negative ones included, falls through to the ApplicationInfoCell branch.
     */
    @JvmField
    val type: Int

    /**
     * The four slots first to fourth carry no fixed meaning; each type gives them its own roles,
     * and the constructors fill them in differing orders (type 2 keeps startContent in fourth and
     * endContent in first) to match the casts in invoke.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(store: ChatListStore, items: List<*>, modifier: p_2, content: ListLambda, tag: Int) {
        // Fills the slots for branch 3: store goes in second and items in first, which is the
        // order branch 3 casts them back in.
        type = 3
        second = store
        first = items
        third = modifier
        fourth = content
    }

    /**
     * Each branch casts composerValue to n_2, and only the inline branches cast changedValue to
     * Int. A slot whose value has the wrong type throws at its cast. A null slot throws too,
     * unless it is cast to a nullable type, as startContent and endContent are in branch 2.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (type) {
            0 -> {
                // Reads the slots in declaration order first to fourth, so any constructor that
                // stores its arguments in that order serves this branch.
                val items = first as List<*>
                val onItemClick = second as Function1<*, *>
                val modifier = third as p_2
                val content = fourth as ListLambda
                val composer = composerValue as n_2
                BottomBarItems.Items(items, onItemClick, modifier, content, composer, c2.b_2.F(1))
            }
            1 -> {
                val field = first as BankListFieldCompanion
                val text = second as String
                val onDismiss = fourth as Function0<*>
                val modifier = third as p_2
                val composer = composerValue as n_2
                DepositScreens.Notice(field, text, onDismiss, modifier, composer, c2.b_2.F(1))
            }
            2 -> {
                // Only the two header slots are nullable here; footerContent and content are cast
                // as non-null and must always be set.
                val startContent = fourth as ListLambda?
                val endContent = first as ListLambda?
                val footerContent = second as ListLambda
                val content = third as k2.b_2
                val composer = composerValue as n_2
                val changed = changedValue as Int
                // The same value is passed as the last argument to both the startContent and
                // endContent calls below.
                val scopeFlags = 6
                // The arguments come from the low two bits of changed: 0 gives (0, true), 2 gives
                // (0, false) and 3 gives (1, true). The whole card is emitted only when T returns
                // true; otherwise W() runs.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The card's background is the surface field of the ThemeColors instance read
                    // through composer.k, so it follows whatever theme value that local holds.
                    val background = (composer.k(ThemeLocals.LocalThemeColors) as ThemeColors).surface
                    val shape = q1.e_2.a(28)
                    val modifier = o2.m_2.a
                    // cardModifier wraps the base modifier o2.m_2.a with the background color and
                    // shape; the header modifier below starts again from that same base modifier,
                    // not from cardModifier.
                    val cardModifier = Surface2.background(modifier, background, shape, false, null, 28)
                    val verticalArrangement = j_2.c
                    val horizontalAlignment = o2.c_2.m
                    val columnPolicy = v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, cardModifier)
                    val nodeFactory = n3.j_2.b
                    // emit the card column node
                    composer.h0()
                    // Within one node, O selects between l(nodeFactory) and r0(). The same O then
                    // decides, at the key-hash step, whether setCompositeKeyHash is applied
                    // without comparing hashes.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    // Measure policy, local map, key hash and materialized modifier are applied in
                    // this order each time a node is emitted. The header and button-row nodes
                    // below reuse the same four setter values.
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = n3.j_2.e
                    c2.b_2.B(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = n3.j_2.g
                    // The key hash is set when O is true, or when O() returns something other than
                    // compositeKeyHash. Otherwise that setter call is skipped.
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, materialized, setModifier)
                    // When both header slots are null, the header column is not emitted and only
                    // an empty group opened with key 1331231735 is closed at once. If either slot
                    // is set, the full header column is built, and a null slot simply adds nothing
                    // to it.
                    if (startContent == null && endContent == null) {
                        composer.d0(1331231735)
                        composer.q(false)
                    } else {
                        composer.d0(1334456665)
                        val spacing = 24f
                        // The header modifier gets 24f three times and 0f in the fourth position,
                        // with 8 as its last argument.
                        val headerModifier = androidx.compose.foundation.layout.a_2.q(modifier, spacing, spacing, spacing, 0.0f, 8)
                        // Unlike the card column, the header column's vertical arrangement is
                        // j_2.g(16f) instead of j_2.c, while it keeps the same horizontal
                        // alignment.
                        val headerPolicy = v_2.a(j_2.g(16f), horizontalAlignment, composer, 6)
                        val headerHash = composer.P
                        val headerLocalMap = composer.m()
                        val headerMaterialized = o2.a_2.c(composer, headerModifier)
                        // emit the header column node
                        composer.h0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, headerPolicy, setMeasurePolicy)
                        c2.b_2.B(composer, headerLocalMap, setLocalMap)
                        if (composer.O || composer.O() != headerHash) {
                            a1.a_2.w(headerHash, composer, headerHash, setCompositeKeyHash)
                        }
                        c2.b_2.B(composer, headerMaterialized, setModifier)
                        // Both header slots receive the DialogButtons instance as their first
                        // argument, so their content can call Button on it as branch 4 does.
                        val scope = DialogButtons.INSTANCE
                        // Each optional slot opens a group whose key differs by one between its
                        // null and non-null paths, and both paths end with the same q(false). That
                        // keeps the calls balanced whether or not the slot is present.
                        if (startContent == null) {
                            composer.d0(-780771569)
                        } else {
                            composer.d0(-780771568)
                            startContent.invoke(scope, composer, scopeFlags)
                        }
                        composer.q(false)
                        if (endContent == null) {
                            composer.d0(-780730897)
                        } else {
                            composer.d0(-780730896)
                            endContent.invoke(scope, composer, scopeFlags)
                        }
                        composer.q(false)
                        // q(true) follows the header node's h0, and the q(false) after it pairs
                        // with d0(1334456665). Moving either call would unbalance the groups
                        // opened above.
                        composer.q(true)
                        composer.q(false)
                    }
                    // The footer sits outside the header branch, so it is drawn under every card,
                    // aligned by HorizontalAlignElement built from o2.c_2.o.
                    val end = o2.c_2.o
                    val element = HorizontalAlignElement(end)
                    val edge = 20f
                    // The footer body is ComposeSlotLambda(3, footerContent, content) wrapped by
                    // k2.c_2.e under key 524605606, so both footerContent and content reach the
                    // footer only through that wrapper.
                    i1.c_2.c(
                        androidx.compose.foundation.layout.a_2.p(element, 4f, edge, edge, edge),
                        j_2.b,
                        null,
                        null,
                        0,
                        0,
                        k2.c_2.e(524605606, true, ComposeSlotLambda(3, footerContent, content), composer),
                        composer,
                        1572912,
                        60
                    )
                    // This q(true) matches the card column's h0 and closes the node.
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val store = second as ChatListStore
                val items = first as List<*>
                val modifier = third as p_2
                val content = fourth as ListLambda
                val composer = composerValue as n_2
                ViewFinder.Content(store, items, modifier, content, composer, c2.b_2.F(9))
            }
            4 -> {
                val onDateSelected = second as Function1<*, *>
                // Slots for branch 4 follow the dedicated constructor: first holds the date,
                // second the selection callback, and third and fourth the cancel and confirm
                // actions.
                val selectedDate = first as LocalDate
                val onCancel = third as Function0<*>
                val onConfirm = fourth as Function0<*>
                val composer = composerValue as n_2
                val changed = changedValue as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = v_2.a(j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, o2.m_2.a)
                    val nodeFactory = n3.j_2.b
                    // emit the dialog column node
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
                    // The picker is the first child of the dialog column, so it is placed above
                    // the button row.
                    DateComposables.DatePicker(0, composer, selectedDate, onDateSelected, null)
                    val end = o2.c_2.o
                    val element = HorizontalAlignElement(end)
                    val gap = 8f
                    val edge = 12f
                    // The button row modifier starts from the end-aligned element, with the gap
                    // value 8f in the first two positions and the edge value 12f in the last two.
                    val buttonRowModifier = androidx.compose.foundation.layout.a_2.p(element, gap, gap, edge, edge)
                    // h1_2.a builds the row policy here, where the columns use v_2.a, with
                    // j_2.g(gap) for the spacing between the two buttons.
                    val rowPolicy = h1_2.a(j_2.g(gap), o2.c_2.j, composer, 6)
                    val rowHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = o2.a_2.c(composer, buttonRowModifier)
                    // emit the button row node
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.O() != rowHash) {
                        a1.a_2.w(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, rowMaterialized, setModifier)
                    // Button labels come from string resources through Texts.string, so they
                    // follow the app's locale resources.
                    val cancelText = Texts.string(R.string.cancel_verb, composer)
                    val buttons = DialogButtons.INSTANCE
                    // Cancel is emitted before OK, so in the row it comes first, to the left of
                    // OK. Cancel runs onCancel and OK runs onConfirm.
                    buttons.Button(cancelText, onCancel, composer, 384)
                    buttons.Button(Texts.string(R.string.ok, composer), onConfirm, composer, 384)
                    // The first q(true) closes the button row and the second closes the outer
                    // column, in reverse order of their h0 calls.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            5 -> {
                val formState = first as FormState
                val accountMode = second as AccountMode
                val viewModel = fourth as BaseViewModel
                val modifier = third as p_2
                val composer = composerValue as n_2
                FormScreen.Content(formState, accountMode, viewModel, modifier, composer, c2.b_2.F(3073))
            }
            6 -> {
                val money = first as Money
                val options = second as DisplayOptions
                val amount = fourth as BigDecimal
                val modifier = third as p_2
                val composer = composerValue as n_2
                BottomBarKt.BottomBar(money, options, amount, modifier, composer, c2.b_2.F(1))
            }
            7 -> {
                val title = first as String
                val formValues = fourth as Map<*, *>
                val onValueChange = second as Function1<*, *>
                val modifier = third as p_2
                val composer = composerValue as n_2
                OpenAccountKt.AccountFields(title, formValues, onValueChange, modifier, composer, c2.b_2.F(3073))
            }
            8 -> {
                val accountForm = first as AccountForm
                val accountMode = second as AccountMode
                val viewModel = third as BaseViewModel
                val onDismiss = fourth as Function0<*>
                val composer = composerValue as n_2
                OpenAccountKt.AccountSummary(accountForm, accountMode, viewModel, onDismiss, composer, c2.b_2.F(1))
            }
            9 -> {
                val searchState = first as BacktestState
                val intents = second as GlobalSearchIntents
                val controller = third as o3.s2_2
                val focusRequester = fourth as t2.p_2
                val composer = composerValue as n_2
                val changed = changedValue as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // query and onValueChange are read fresh on every pass; only the third
                    // callback passed to SearchField is cached.
                    val query = searchState.query
                    val onValueChange = intents.onValueChange
                    val controllerChanged = composer.g(controller)
                    var rememberedValue = composer.O()
                    // A new SearchScreen2(26, controller) is built and stored with o0 only when
                    // g(controller) returns true or the stored value is c2.j_2.a. Otherwise the
                    // instance from an earlier pass is reused.
                    if (controllerChanged || rememberedValue === c2.j_2.a) {
                        rememberedValue = SearchScreen2(26, controller)
                        composer.o0(rememberedValue)
                    }
                    // The focus requester is attached to the field's modifier, so the callers
                    // holding focusRequester act on this field.
                    SearchFieldKt.SearchField(
                        query,
                        onValueChange,
                        rememberedValue as Function1<*, *>,
                        androidx.compose.ui.focus.a_2.a(o2.m_2.a, focusRequester),
                        null,
                        0L,
                        0.0f,
                        null,
                        false,
                        composer,
                        0,
                        1008
                    )
                } else {
                    composer.W()
                }
            }
            10 -> {
                val firstAction = first as Function0<*>
                val secondAction = second as Function0<*>
                val thirdAction = third as Function0<*>
                val fourthAction = fourth as Function0<*>
                val composer = composerValue as n_2
                // The four actions are forwarded in slot order first to fourth, so whoever builds
                // this type must store them in the order ActionRow expects.
                ActionRowLayouts.ActionRow(firstAction, secondAction, thirdAction, fourthAction, composer, c2.b_2.F(1))
            }
            11 -> {
                val uploadModel = first as DocumentUploadModel
                val modifier = third as p_2
                val headerContent = fourth as ListLambda
                val footerContent = second as ListLambda
                val composer = composerValue as n_2
                // The header and footer lambdas sit in fourth and second, as the constructor at
                // 564 stores them, and not in argument order.
                DocumentUploadContent.Content(uploadModel, modifier, headerContent, footerContent, composer, c2.b_2.F(28033))
            }
            12 -> {
                val viewState = first as ViewState
                val error = second as UiError
                val actions = fourth as PaymentActions
                val modifier = third as p_2
                val composer = composerValue as n_2
                // Branches 12 to 14 share a layout: viewState in first, actions in fourth and
                // modifier in third. Only second changes: a UiError, a BaseViewModel or a
                // TransferState.
                PaymentScreens.ErrorSection(viewState, error, actions, modifier, composer, c2.b_2.F(513))
            }
            13 -> {
                val viewState = first as ViewState
                val viewModel = second as BaseViewModel
                val actions = fourth as PaymentActions
                val modifier = third as p_2
                val composer = composerValue as n_2
                PaymentScreens.ActionSection(viewState, viewModel, actions, modifier, composer, c2.b_2.F(513))
            }
            14 -> {
                val viewState = first as ViewState
                val transferState = second as TransferState
                val actions = fourth as PaymentActions
                val modifier = third as p_2
                val composer = composerValue as n_2
                PaymentScreens.TransferSection(viewState, transferState, actions, modifier, composer, c2.b_2.F(513))
            }
            15 -> {
                val context = first as Context
                val price = second as String
                val changePercent = third as String
                val valueStyle = fourth as ValueStyle
                val composer = composerValue as n_2
                val changed = changedValue as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The labels come from context.getString, not from Texts.string, so this
                    // branch needs a Context in first. Only the change-percent value receives
                    // valueStyle; the price value passes null in that position.
                    StatusComponents.LabeledValue(context.getString(R.string.price), price, null, null, null, 0.0f, composer, 0, 124)
                    StatusComponents.Separator(0, composer)
                    StatusComponents.LabeledValue(context.getString(R.string.widgets_onePair_field_changePercent), changePercent, null, valueStyle, null, 0.0f, composer, 0, 108)
                } else {
                    composer.W()
                }
            }
            16 -> {
                val context = first as Context
                val bid = second as String
                val quote = third as OnePairQuote
                val locale = fourth as Locale
                val composer = composerValue as n_2
                val changed = changedValue as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    StatusComponents.LabeledValue(context.getString(R.string.widgets_onePair_field_bid), bid, null, null, null, 0.0f, composer, 0, 124)
                    StatusComponents.Separator(0, composer)
                    // bid arrives already formatted as a String, while the ask is formatted here
                    // from quote.ask with quote.digits and the given locale.
                    StatusComponents.LabeledValue(context.getString(R.string.widgets_onePair_field_ask), CurrencyFormatter.format(quote.ask, quote.digits, locale), null, null, null, 0.0f, composer, 0, 124)
                } else {
                    composer.W()
                }
            }
            17 -> {
                val holdInformation = first as HoldInformation
                val onClick = second as Function0<*>
                val modifier = third as p_2
                val content = fourth as Function2<*, *, *>
                val composer = composerValue as n_2
                CardFormKt.CardForm(holdInformation, onClick, modifier, content, composer, c2.b_2.F(1))
            }
            18 -> {
                val holder = first as WebViewHolder
                val homeState = second as HomeState
                val intents = third as WithdrawalIntents
                val insets = fourth as androidx.compose.foundation.layout.c_2
                val composer = composerValue as n_2
                val changed = changedValue as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // listState comes from k1.h0_2.a(0, composer, 0, 3) on each pass and is both
                    // passed to the list and included among the cache inputs below.
                    val listState = k1.h0_2.a(0, composer, 0, 3)
                    val modifier = ComposeComponentsKt.withHolder(androidx.compose.foundation.layout.d_2.c, holder)
                    // The non-short-circuit or evaluates all five g and i calls on every pass.
                    // With ||, evaluation would stop after the first true result.
                    val inputsChanged = composer.g(homeState) or composer.i(intents) or composer.g(holder) or composer.g(insets) or composer.g(listState)
                    var rememberedValue = composer.O()
                    if (inputsChanged || rememberedValue === c2.j_2.a) {
                        // A new ContentBuilder is built from all five inputs when any check above
                        // returned true or nothing usable is stored yet, and it is cached with o0
                        // for later passes.
                        val content = ContentBuilder(homeState, intents, holder, insets, listState, 0)
                        composer.o0(content)
                        rememberedValue = content
                    }
                    // The cached ContentBuilder is passed as the list's Function1 content, so
                    // changes to homeState, intents, holder or insets only reach the list when it
                    // is rebuilt.
                    ContentComposables.List(modifier, listState, null, false, null, null, null, false, null, rememberedValue as Function1<*, *>, composer, 0, 508)
                } else {
                    composer.W()
                }
            }
            19 -> {
                val year = first as String
                val range = second as String
                val holdFrom = third as String
                val holdUntil = fourth as String
                val composer = composerValue as n_2
                // All four slots are Strings here, read in order from first to fourth.
                TalraDexKt.CalendarItem(year, range, holdFrom, holdUntil, composer, c2.b_2.F(1))
            }
            20 -> {
                val anniversaryChallenge = first as AnniversaryChallenge
                val onChallengeClick = second as Function1<*, *>
                val onChallengeCancel = fourth as Function1<*, *>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // Both callbacks are Function1, one in second and one in fourth. Either
                // constructor at 588 or 596 matches this layout, because value2 there is untyped.
                AnniversaryContestScreens.ChallengeCard(anniversaryChallenge, onChallengeClick, onChallengeCancel, modifier, composer, c2.b_2.F(3073))
            }
            21 -> {
                val viewModel = first as CalculatorViewModel
                val onTpSlClick = third as Function0<*>
                val onMarginValueChange = second as Function1<*, *>
                val onLeverageSelected = fourth as Function1<*, *>
                val composer = composerValue as n_2
                // Matches the constructor at 612, which keeps onTpSlClick in third and
                // onMarginValueChange in second.
                TradeScreens.Calculator(viewModel, onTpSlClick, onMarginValueChange, onLeverageSelected, composer, c2.b_2.F(1))
            }
            22 -> {
                val orderRows = first as TradeOrderRows
                val options = second as DisplayOptions
                val time = fourth as LocalTime
                val modifier = third as p_2
                val composer = composerValue as n_2
                // OrderRow is called on the TradeOrderRows instance held in first, so that slot
                // serves as the receiver and is not passed as an argument.
                orderRows.OrderRow(options, time, modifier, composer, c2.b_2.F(3073))
            }
            23 -> {
                val dateText = first as String
                val dateRange = second as DateRange
                val onClick = fourth as Function0<*>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // The field receives the date text and the DateRange. Its onClick is read from
                // fourth and the modifier from third.
                CardNumber.CardNumberField(dateText, dateRange, onClick, modifier, composer, c2.b_2.F(3073))
            }
            24 -> {
                val entries = first as Map<*, *>
                val date = fourth as LocalDate
                val onDateClick = second as Function1<*, *>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // The entries map and the LocalDate are passed to the calendar together with a
                // Function1 click callback from second.
                ContestComposablesKt.ContestCalendar(entries, date, onDateClick, modifier, composer, c2.b_2.F(3073))
            }
            25 -> {
                val serverHolder = fourth as ServerHolder
                val environments = first as List<*>
                val onEnvironmentSelected = second as Function1<*, *>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // Matches the constructor at 620, which stores serverHolder in fourth and
                // environments in first.
                EnvironmentPickerKt.EnvironmentPicker(serverHolder, environments, onEnvironmentSelected, modifier, composer, c2.b_2.F(7))
            }
            26 -> {
                val periodFilter = first as PeriodFilter
                val onDateSelected = second as Function1<*, *>
                val onDismiss = fourth as Function0<*>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // onDateSelected comes from second and onDismiss from fourth, the same layout the
                // constructor at 596 produces.
                DateFilterKt.DateFilter(periodFilter, onDateSelected, onDismiss, modifier, composer, c2.b_2.F(1))
            }
            27 -> {
                val questionnaireState = first as QuestionnaireState
                val onMaximize = second as Function0<*>
                val onClose = fourth as Function0<*>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // The two Function0 callbacks sit in second and fourth, with the modifier in
                // third.
                QuestionnaireScreens.Questionnaire(questionnaireState, onMaximize, onClose, modifier, composer, c2.b_2.F(3073))
            }
            28 -> {
                val state = first as CurrencySelectorState
                val onCurrencySelected = second as Function1<*, *>
                val onCloseRequest = fourth as Function0<*>
                val modifier = third as p_2
                val composer = composerValue as n_2
                // The selection callback comes from second and the close request from fourth.
                FormKt.CurrencyForm(state, onCurrencySelected, onCloseRequest, modifier, composer, c2.b_2.F(3073))
            }
            else -> {
                // Any type not matched above ends here, so a wrong type value draws this cell as
                // long as the slot casts succeed.
                val description = first as String
                val decision = second as ApplicationDecision
                val onClick = third as Function0<*>
                val onDismiss = fourth as Function0<*>
                val composer = composerValue as n_2
                ApplicationInfoCell.Cell(description, decision, onClick, onDismiss, composer, c2.b_2.F(1))
            }
        }
        // Every branch draws through the composer and none produces a value of its own.
        return Unit
    }

    /**
     * Stores the slots for branch 2 crosswise: startContent goes in fourth and endContent in
     * first, matching the casts in that branch.
     */
    constructor(startContent: ListLambda?, endContent: ListLambda?, footerContent: ListLambda, content: k2.b_2) {
        type = 2
        fourth = startContent
        first = endContent
        second = footerContent
        third = content
    }

    /**
     * Stores headerContent in fourth and footerContent in second, in reverse of their argument
     * order, to match branch 11.
     */
    constructor(uploadModel: DocumentUploadModel, modifier: p_2, headerContent: ListLambda, footerContent: ListLambda, tag: Int) {
        type = 11
        first = uploadModel
        third = modifier
        fourth = headerContent
        second = footerContent
    }

    /**
     * Stores value1 to value4 straight into first to fourth, which fits branches that read the
     * slots in argument order, such as 0, 10 and 19.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, type: Int) {
        this.type = type
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    /**
     * Uses the same slot order as the constructor above, with type as the last argument.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, tag: Int, type: Int) {
        this.type = type
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    /**
     * Swaps the last two: value3 goes in fourth and modifier in third. That fits branches that
     * read the modifier from third, such as 5, 6 and 12 to 14.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, modifier: p_2, tag: Int, type: Int) {
        this.type = type
        first = value1
        second = value2
        fourth = value3
        third = modifier
    }

    /**
     * value2 goes in fourth and function in second. When the third argument's static type is
     * Function1, Kotlin picks this overload over the one at 588, which would store it in fourth.
     */
    constructor(value1: Any?, value2: Any?, function: Function1<*, *>, modifier: p_2, tag: Int, type: Int) {
        this.type = type
        first = value1
        fourth = value2
        second = function
        third = modifier
    }

    /**
     * Fixes type 4 and stores the selection callback in second and the date in first, the order
     * branch 4 reads.
     */
    constructor(onDateSelected: Function1<*, *>, selectedDate: LocalDate, onCancel: Function0<*>, onConfirm: Function0<*>) {
        type = 4
        second = onDateSelected
        first = selectedDate
        third = onCancel
        fourth = onConfirm
    }

    /**
     * Fixes type 21 with onTpSlClick in third and onMarginValueChange in second.
     */
    constructor(viewModel: CalculatorViewModel, onTpSlClick: Function0<*>, onMarginValueChange: Function1<*, *>, onLeverageSelected: Function1<*, *>, tag: Int) {
        type = 21
        first = viewModel
        third = onTpSlClick
        second = onMarginValueChange
        fourth = onLeverageSelected
    }

    /**
     * Fixes type 25 with serverHolder in fourth, environments in first, the callback in second and
     * the modifier in third.
     */
    constructor(serverHolder: ServerHolder, environments: List<*>, onEnvironmentSelected: Function1<*, *>, modifier: p_2, tag: Int) {
        type = 25
        fourth = serverHolder
        first = environments
        second = onEnvironmentSelected
        third = modifier
    }
}
