/*
 * Implements a two-argument function whose invoke draws one of twelve screen fragments, chosen by
 * the integer kind fixed at construction. Each constructor writes its arguments into the same
 * untyped slots (subject, data, callback, option, extra, modifier) plus flags, and each branch of
 * invoke casts those slots back to the types its composable expects, so a constructor and the
 * branch it serves must agree slot by slot. The first invoke argument is cast to n_2 in every
 * branch and passed on as the composer, while the second is read only by kind 2 and the fallback
 * branch. Kinds 0 to 10 have their own branches, and any other kind value runs the post-detail
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package ui.profitloss

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions2.ChallengePeriod
import app.calendar2.InstrumentsSection
import app.chart.model.AccountStatus
import app.chart.model.Comment
import app.chart.model.CommentId
import app.chart.model.OrderSide
import app.chart.model.OrderType
import app.chart.model.StatusColor
import app.commentinput.CommentInputBar
import app.contest.ContestSummary
import app.ralvovo.model.Partners
import app.chart3.ExpandState
import app.expandable.ExpandablePeriodList
import app.format.LocaleFormatterFactory
import app.instruments.InstrumentsTab
import app.partners.tabs.TabKind
import app.partners.ui.PartnersScreen
import app.payment.PaymentOption
import app.payment.status.PaymentStatus
import app.postactions.ClearInputLambda
import app.postdetail.PostCommentsContent
import app.postdetail.PostDetailViewState
import app.postdetail.PostIntents
import app.postinput.InputChangeLambda
import app.posts.PostComposables
import app.text2.LocalizedNumberFormatter
import chart.model.ThemeKey
import app.trading.ui.TradeOrderRows
import app.trading.ui.TradeScreens
import app.ui.components.TransactionList
import app.ui.theme.FormatterLocals
import app.ui.widgets.LocaleUtils
import app.widgets.ListFilter
import app.widgets.ProfitLossWidgetContent
import app.task.b_2
import app.task.n_2
import app.task.z0_2
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import o2.p_2
import java.math.BigDecimal
import java.time.LocalDate

/** Composable content lambdas of several screens, selected by [kind]. */
class ProfitLossComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Values 0 through 10 each select one branch of invoke; any other value selects the else
     * branch.
     */
    val kind: Int
    /**
     * No slot has a fixed meaning across kinds: kind 1, for example, keeps its back callback in
     * callback but its tab-select callback in subject and a click callback in modifier.
     */
    val subject: Any?
    val data: Any?
    val flags: Int
    val option: Any?
    val callback: Any?
    val extra: Any?
    val modifier: Any?

    constructor(
        tab: InstrumentsTab?,
        selection: Map<*, *>?,
        flags: Int,
        onSelect: ((Nothing) -> Any?)?,
        onBack: (() -> Any?)?,
        onOpen: ((Nothing) -> Any?)?,
        modifier: p_2?,
        defaultFlags: Int
    ) {
        // Fixes kind 7; onSelect goes to option, onBack to callback and onOpen to extra, the slots
        // branch 7 reads them from.
        kind = 7
        subject = tab
        data = selection
        this.flags = flags
        option = onSelect
        callback = onBack
        extra = onOpen
        this.modifier = modifier
    }

    /**
     * A null or mistyped slot makes the cast in the selected branch throw, so each kind must be
     * built by a constructor that fills its slots with the types that branch expects.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> {
                val paymentOption = subject as PaymentOption
                val status = data as PaymentStatus
                val onClick = callback as () -> Unit
                val onSecondaryClick = option as () -> Unit
                val itemModifier = modifier as p_2
                val title = extra as String
                val composer = composerValue as n_2
                // Most branches pass flags with its lowest bit set through b_2.F: flags 4 becomes
                // 5, while flags 5 stays 5.
                PaymentComponents.PaymentItem(paymentOption, status, onClick, onSecondaryClick, itemModifier, title, composer, b_2.F(flags or 1))
            }
            1 -> {
                val onBack = callback as () -> Unit
                val onTabSelect = subject as (Any?) -> Unit
                val tab = data as TabKind
                val partners = option as Partners
                // In this kind the modifier slot holds the partner-click callback rather than a
                // modifier, as the kind 1 constructor stores it.
                val onPartnerClick = modifier as (Any?) -> Unit
                val onFilterChange = extra as (Any?) -> Unit
                val composer = composerValue as n_2
                PartnersScreen.Content(onBack, onTabSelect, tab, partners, onPartnerClick, onFilterChange, composer, b_2.F(flags or 1))
            }
            2 -> {
                val snapshotFlow = subject as jb0.i_2
                val snapshot = data as ProfitLossSnapshot
                val configFlow = callback as jb0.i_2
                val config = option as ProfitLossConfig
                val refreshingFlow = modifier as jb0.i_2
                val context = extra as Context
                val composer = composerValue as n_2
                val changed = changedValue as Int
                // With changedValue 2 this call gets 0 and false, with 3 it gets 1 and true; the
                // widget is composed only when composer.T returns true, otherwise composer.W is
                // the sole call.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val snapshotState: z0_2 = b_2.k(snapshotFlow, snapshot, null, composer, 0, 2)
                    val configState: z0_2 = b_2.k(configFlow, config, null, composer, 0, 2)
                    // The snapshot and config flows start from the values in the data and option
                    // slots, and the refreshing flow starts from false.
                    val refreshingState: z0_2 = b_2.k(refreshingFlow, false, null, composer, 48, 2)
                    val locale = LocaleUtils.getLocale(context)
                    val localeChanged = composer.g(locale)
                    var formatter = composer.O()
                    // A new LocalizedNumberFormatter for the context's locale is built and handed
                    // to composer.o0 only when composer.g(locale) is true or the value from
                    // composer.O() is the c2.j_2.a object; otherwise that value is used as it is.
                    if (localeChanged || formatter === c2.j_2.a) {
                        formatter = LocalizedNumberFormatter(LocaleFormatterFactory(19, locale))
                        composer.o0(formatter)
                    }
                    val numberFormatter = formatter as LocalizedNumberFormatter
                    // ProfitLossWidgetContent receives the context, flags and the three states,
                    // and gets the formatter only through the FormatterLocals.localFormatter value
                    // passed alongside it.
                    b_2.a(
                        FormatterLocals.localFormatter.a(numberFormatter),
                        k2.c_2.e(
                            1320415967,
                            true,
                            ProfitLossWidgetContent(context, flags, snapshotState, configState, refreshingState),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.W()
                }
            }
            3 -> {
                // Kinds 3 and 4 both read TradeScreens from subject; the amount row reads its
                // title from extra and its string value from data, the layout the title-and-text
                // constructor writes.
                val screens = subject as TradeScreens
                val title = extra as String
                val value = data as String
                val side = callback as OrderSide
                val amount = option as BigDecimal
                val rowModifier = modifier as p_2
                val composer = composerValue as n_2
                screens.AmountRow(title, value, side, amount, rowModifier, composer, b_2.F(flags or 1))
            }
            4 -> {
                val screens = subject as TradeScreens
                val minValue = data as BigDecimal
                // The upper bound is read from the callback slot because the kind 4 constructor
                // stores maxValue there.
                val maxValue = callback as BigDecimal
                val orderType = option as OrderType
                val statusColor = extra as StatusColor
                val rowModifier = modifier as p_2
                val composer = composerValue as n_2
                screens.RangeRow(minValue, maxValue, orderType, statusColor, rowModifier, composer, b_2.F(flags or 1))
            }
            5 -> {
                // Like kind 3, the title and message strings come from extra and data; here
                // callback and option hold the two click handlers.
                val status = subject as AccountStatus
                val title = extra as String
                val message = data as String
                val onPrimaryClick = callback as () -> Unit
                val onSecondaryClick = option as () -> Unit
                val cardModifier = modifier as p_2
                val composer = composerValue as n_2
                TradeOrderRows.StatusCard(status, title, message, onPrimaryClick, onSecondaryClick, cardModifier, composer, b_2.F(flags or 1))
            }
            6 -> {
                val items = subject as List<*>
                val selectedItems = data as List<*>
                val onMoreClick = callback as () -> Unit
                val onItemSelect = option as (Any?) -> Unit
                val filter = extra as ListFilter
                val listModifier = modifier as p_2
                val composer = composerValue as n_2
                // Unlike the other branches, b_2.F gets the constant 1 and flags is passed
                // unchanged as a separate last argument.
                TransactionList.Content(items, selectedItems, onMoreClick, onItemSelect, filter, listModifier, composer, b_2.F(1), flags)
            }
            7 -> {
                val tab = subject as InstrumentsTab
                val selection = data as Map<*, *>
                val onSelect = option as (Any?) -> Unit
                val onBack = callback as () -> Unit
                val onOpen = extra as (Any?) -> Unit
                val sectionModifier = modifier as p_2
                val composer = composerValue as n_2
                // Here b_2.F gets a fixed constant instead of flags or 1, and flags goes to
                // InstrumentsSection.Content as an ordinary argument.
                val changedFlags = b_2.F(1572865)
                InstrumentsSection.Content(tab, selection, flags, onSelect, onBack, onOpen, sectionModifier, composer, changedFlags)
            }
            8 -> {
                val period = subject as ChallengePeriod
                // Both this value and the target value from option are cast to Int?, so either may
                // be null without the cast throwing.
                val currentValue = data as Int?
                val targetValue = option as Int?
                val date = extra as LocalDate
                val onClick = callback as () -> Unit
                val summaryModifier = modifier as p_2
                val composer = composerValue as n_2
                ContestSummary.Content(period, currentValue, targetValue, date, onClick, summaryModifier, composer, b_2.F(flags or 1))
            }
            9 -> {
                val themeKey = subject as ThemeKey
                val periods = data as List<*>
                val expandState = option as ExpandState
                val onPeriodSelect = extra as (Any?) -> Unit
                val onToggle = callback as () -> Unit
                val listModifier = modifier as p_2
                val composer = composerValue as n_2
                ExpandablePeriodList.Content(themeKey, periods, expandState, onPeriodSelect, onToggle, listModifier, composer, b_2.F(flags or 1))
            }
            10 -> {
                // The title is read from extra and the message from subject, mirroring the kind 10
                // constructor.
                val title = extra as String
                val message = subject as String
                val buttonText = data as String
                val onClick = callback as () -> Unit
                val onDismiss = option as () -> Unit
                val bannerModifier = modifier as p_2
                val composer = composerValue as n_2
                PostComposables.NewPostBanner(title, message, buttonText, onClick, onDismiss, bannerModifier, composer, b_2.F(flags or 1))
            }
            else -> {
                // Runs for every kind outside 0 to 10: an optional comment list for the post
                // detail, followed in every case by the comment input bar.
                val viewState = subject as PostDetailViewState
                val intents = data as PostIntents
                // In this branch callback holds the list state and modifier holds the input
                // controller, so neither slot carries a click handler or a modifier.
                val listState = callback as k1.e0_2
                val scope = option as gb0.b0_2
                val inputController = modifier as b1.e_2
                val screenState = extra as z0_2
                val composer = composerValue as n_2
                val changed = changedValue as Int
                // Same gate as kind 2: the list and the input bar are composed only when
                // composer.T returns true.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val comments = viewState.comments
                    val empty = c2.j_2.a
                    // When viewState.comments is null the list is skipped and only the input bar
                    // follows; each path passes its own constant to composer.d0, and both reach
                    // composer.q(false).
                    if (comments != null) {
                        composer.d0(-67519555)
                        val items = comments.items as Iterable<*>
                        val capacity = s70.n0.a(s70.w_2.m(items, 10))
                        // The initial map capacity is the value from s70.n0.a, raised to at least
                        // 16: a value of 5 gives 16, while 40 stays 40.
                        val mapSize = if (capacity < 16) 16 else capacity
                        // Comments keyed by their id
                        val commentsById = LinkedHashMap<Any?, Any?>(mapSize)
                        // Each comment is stored under CommentId(id); if two comments share an id,
                        // the later one replaces the earlier value but keeps the first one's place
                        // in iteration order.
                        for (item in items) {
                            val id = (item as Comment).id
                            commentsById[CommentId(id)] = item
                        }
                        if (!(1.0f > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero")
                        }
                        // This layout node gets weight 1.0 with fill set to true.
                        val element = LayoutWeightElement(1.0f, true)
                        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                        val keyHash = composer.P
                        val localMap = composer.m()
                        val materialized = o2.a_2.c(composer, element)
                        val constructor = n3.j_2.b
                        composer.h0()
                        // composer.l(constructor) runs when composer.O is true and composer.r0
                        // otherwise; then b_2.B writes the measure policy, local map and
                        // materialized modifier into the node.
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.r0()
                        }
                        b_2.B(composer, measurePolicy, n3.j_2.f)
                        b_2.B(composer, localMap, n3.j_2.e)
                        val setKeyHash = n3.j_2.g
                        // The key hash is written only when composer.O is true or composer.O()
                        // differs from keyHash.
                        if (composer.O || composer.O() != keyHash) {
                            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                        }
                        b_2.B(composer, materialized, n3.j_2.d)
                        if (!(1.0f > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The comment list inside the node gets its own weight 1.0 element and the
                        // list state from the callback slot.
                        val listElement = LayoutWeightElement(1.0f, true)
                        // The comments content lambda is rebuilt only if composer.g, composer.i or
                        // composer.e returns true for one of its captured inputs, namely the view
                        // state, intents, scope, input controller, screen state, list state, flags
                        // or the id map, or if the value from composer.O() is the c2.j_2.a object;
                        // otherwise that value is reused.
                        val dependenciesChanged = composer.g(viewState) or composer.g(intents) or composer.i(scope) or
                            composer.i(inputController) or composer.g(screenState) or composer.g(listState)
                        val flagsValue = flags
                        val anyChanged = dependenciesChanged or composer.e(flagsValue) or composer.g(commentsById)
                        var content = composer.O()
                        if (anyChanged || content === empty) {
                            val lambda = PostCommentsContent(viewState, intents, scope, inputController, screenState, listState, flagsValue, commentsById)
                            composer.o0(lambda)
                            content = lambda
                        }
                        // The content built or reused above is the only lambda passed here,
                        // together with the weighted element and the list state; the other
                        // optional arguments are null or false.
                        zc.s8_2.a(listElement, listState, null, false, null, null, null, false, null, content as (Any?) -> Unit, composer, 0, 508)
                        composer.q(true)
                    } else {
                        composer.d0(-70951937)
                    }
                    composer.q(false)
                    val inputValue = viewState.inputValue
                    // The input-change and clear callbacks each wrap intents and are rebuilt under
                    // the same rule: composer.g(intents) is true, or the value from composer.O()
                    // is the c2.j_2.a object.
                    val intentsChanged = composer.g(intents)
                    var onValueChange = composer.O()
                    if (intentsChanged || onValueChange === empty) {
                        onValueChange = InputChangeLambda(11, intents)
                        composer.o0(onValueChange)
                    }
                    val onInputChange = onValueChange as (Any?) -> Unit
                    val intentsChangedAgain = composer.g(intents)
                    var onClear = composer.O()
                    if (intentsChangedAgain || onClear === empty) {
                        onClear = ClearInputLambda(15, intents)
                        composer.o0(onClear)
                    }
                    // The input bar takes its text, send-enabled flag and hint from viewState and
                    // its event stream from intents.
                    CommentInputBar.Content(inputValue, onInputChange, onClear as () -> Unit, viewState.sendEnabled, viewState.inputHint, intents.events, null, composer, 0)
                } else {
                    composer.W()
                }
            }
        }
        // Every branch falls through to here, so invoke returns Unit whichever kind ran.
        return Unit
    }

    constructor(
        subject: Enum<*>?,
        data: Any?,
        option: Any?,
        extra: Any?,
        callback: (() -> Any?)?,
        modifier: p_2?,
        flags: Int,
        kind: Int
    ) {
        // Unlike the fixed-kind constructors, this one takes kind as a parameter, so the caller
        // chooses the branch and must supply slot values of the types that branch casts to;
        // subject must be an enum value or null.
        this.kind = kind
        this.subject = subject
        this.data = data
        this.option = option
        this.extra = extra
        this.callback = callback
        this.modifier = modifier
        this.flags = flags
    }

    constructor(
        subject: Any?,
        data: Any?,
        callback: Any?,
        option: Any?,
        modifier: Any?,
        extra: Any?,
        flags: Int,
        kind: Int
    ) {
        // The most general constructor: every slot is untyped and the caller chooses kind, so only
        // the casts in invoke check that the slots match the selected branch.
        this.kind = kind
        this.subject = subject
        this.data = data
        this.callback = callback
        this.option = option
        this.modifier = modifier
        this.extra = extra
        this.flags = flags
    }

    constructor(
        subject: Any?,
        title: String?,
        text: String?,
        callback: Any?,
        option: Any?,
        modifier: p_2?,
        flags: Int,
        kind: Int
    ) {
        // title goes to extra and text to data, the slots that kinds 3 and 5 read as their title
        // and their second string.
        this.kind = kind
        this.subject = subject
        extra = title
        data = text
        this.callback = callback
        this.option = option
        this.modifier = modifier
        this.flags = flags
    }

    constructor(
        title: String?,
        message: String?,
        buttonText: String?,
        onClick: (() -> Any?)?,
        onDismiss: (() -> Any?)?,
        modifier: p_2?,
        flags: Int
    ) {
        // Fixes kind 10; message is stored in subject and title in extra, which is where the
        // banner branch reads them.
        kind = 10
        extra = title
        subject = message
        data = buttonText
        callback = onClick
        option = onDismiss
        this.modifier = modifier
        this.flags = flags
    }

    constructor(
        items: List<*>?,
        selectedItems: List<*>?,
        onMoreClick: (() -> Any?)?,
        onItemSelect: ((Nothing) -> Any?)?,
        filter: ListFilter?,
        modifier: p_2?,
        defaultFlags: Int,
        flags: Int
    ) {
        // Fixes kind 6; flags is stored as given, and branch 6 later passes it to
        // TransactionList.Content unchanged.
        kind = 6
        subject = items
        data = selectedItems
        callback = onMoreClick
        option = onItemSelect
        extra = filter
        this.modifier = modifier
        this.flags = flags
    }

    constructor(
        onBack: (() -> Any?)?,
        onTabSelect: ((Nothing) -> Any?)?,
        tab: TabKind?,
        partners: Partners?,
        onPartnerClick: ((Nothing) -> Any?)?,
        onFilterChange: ((Nothing) -> Any?)?,
        flags: Int
    ) {
        // Fixes kind 1; the tab-select callback goes to subject and the partner-click callback to
        // modifier, matching the casts in branch 1.
        kind = 1
        callback = onBack
        subject = onTabSelect
        data = tab
        option = partners
        modifier = onPartnerClick
        extra = onFilterChange
        this.flags = flags
    }

    constructor(
        screens: TradeScreens?,
        minValue: BigDecimal?,
        maxValue: BigDecimal?,
        orderType: OrderType?,
        statusColor: StatusColor?,
        modifier: p_2?,
        flags: Int
    ) {
        // Fixes kind 4; maxValue is kept in callback and statusColor in extra, the slots branch 4
        // reads them from.
        kind = 4
        subject = screens
        data = minValue
        callback = maxValue
        option = orderType
        extra = statusColor
        this.modifier = modifier
        this.flags = flags
    }
}
