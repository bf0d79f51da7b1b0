// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.feature

import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import app.privacy.ui.AppVersionState
import account.model.AboutAppUrls
import account.AccountState
import account.ActiveAccount
import account.model.User
import app.auth.keys.OtpCredentials
import app.events.CalendarViewState
import calendartabs.CalendarTab
import camera.CameraViewState
import camera.RecognitionEvent
import camera.RecognitionFailed
import camera.RecognitionPending
import camera.RecognitionReset
import camera.RecognitionResult
import app.camera.ScanInfo
import camera.ScanState
import chart.ChartConfig
import copyscreen.CopyViewState
import copyscreen.restrictedTabs
import ralvovo.CopiersPage
import ralvovo.CopyingStatus
import app.ralvovo.model.CurrentTradesPage
import ralvovo.TraderLists
import ralvovo.TraderStats
import app.copy.config.MainTab
import app.ralvovo.model.TraderAbout
import currency2.CurrencyUSD
import currency2.Money
import app.talradex.EventViewState
import eventfilter.defaultCalendarFilter
import eventmapping.toUiKey
import events.CalendarDay
import events.CalendarDayEvents
import app.dashboard.model.CalendarEvent
import app.dashboard.model.CalendarFilter
import events.FilterOptions
import app.filter.FilterViewState
import app.form3.CheckboxField
import app.form3.Form
import form.FormViewState
import app.ralvovo.model.TradeHistory
import app.coroutine.NamedMatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import loading.LoadState
import lookup.findAccountByName
import orders.ScreenViewState
import otp.OtpViewState
import pendingorders.PendingOrdersData
import app.chart.model.Opened
import app.chart.model.PendingOrder
import app.chart.model.TradePermission
import app.chart.model.TradesSummary
import app.chart.model.Unavailable
import app.market.Signal
import text.normalize
import app.ui.compose4.TradeViewState
import app.withdrawal.Withdrawal
import app.withdrawal.WithdrawalMethods

/**
 * Suspend lambda that holds the state reducers of several screens; [kind] selects
 * the reducer that [invokeSuspend] runs on [first] and [second].
 */
class ReducerCoroutine(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Holds the reducer's first input: the current state for most kinds, and for kind 19 the
     * exception thrown by the intent (null allowed).
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the reducer's second input: the incoming value for most kinds, and for kind 19 the
     * NamedMatcher intent that this instance keeps between calls.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds the kind 19 failure reducer with arity 3 and stores the intent in second, so each
     * later invoke can copy it into a fresh instance.
     */
    constructor(intent: NamedMatcher, completion: Continuation<Any?>?) : this(3, completion, 19) {
        second = intent
    }

    /**
     * Each call builds a new instance, so the first and second fields of this object are never
     * overwritten by a call, and runs invokeSuspend at once with a successful Unit result. The
     * lambda never suspends, because every branch of invokeSuspend is a plain function; the
     * reducer's return value goes straight back to the caller.
     */
    override fun invoke(state: Any?, value: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<Any?>
        if (kind == 19) {
            // The failure reducer keeps its intent and only takes the thrown exception.
            val lambda = ReducerCoroutine(second as NamedMatcher, completion)
            // Only the value argument, the thrown exception, is kept; the state argument is
            // ignored for this kind.
            lambda.first = value
            return lambda.invokeSuspend(Result.success(Unit))
        }
        // Every other kind copies its kind number and takes state and value in that order.
        val lambda = ReducerCoroutine(3, completion, kind)
        lambda.first = state
        lambda.second = value
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * throwOnFailure rethrows the exception held in a failed Result, so a reducer only runs on a
     * success.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Each kind casts first and second to the types its reducer expects, so the caller must
        // pair the kind with matching inputs or a ClassCastException follows. Any kind not listed,
        // including values above 28 or below 0, falls through to the event view reducer.
        return when (kind) {
            0 -> selectWithdrawalMethod(first as Withdrawal?, second as WithdrawalMethods?)
            1 -> withTradeUpdates(first as TradeViewState, second as List<Pair<Opened, Any?>>)
            2 -> withTradesSummary(first as TradeViewState, second as TradesSummary)
            3 -> withScanProgress(first as CameraViewState, second as ScanInfo)
            4 -> withFormRecognition(first as CameraViewState, second as RecognitionEvent)
            5 -> withFormFields(first as FormViewState, second as Pair<Form, Form>)
            6 -> withCalendarEvents(first as CalendarViewState, second as Map<CalendarDay, CalendarDayEvents>)
            7 -> withCalendarTab(first as CalendarViewState, second as CalendarTab)
            8 -> withCalendarLoadState(first as CalendarViewState, second as LoadState)
            9 -> withCalendarFilterChanged(first as CalendarViewState, second as CalendarFilter)
            10 -> withTradeListOpened(first as ScreenViewState, second as List<Pair<PendingOrder, Any?>>)
            11 -> toTraderAbout(first as User, second as TraderStats)
            12 -> withCurrentTradesPage(first as CopyViewState, second as CurrentTradesPage)
            13 -> withHistoryTab(first as CopyViewState, second as TradeHistory)
            14 -> withCopyingTab(first as CopyViewState, second as MainTab)
            15 -> withChartConfig(first as CopyViewState, second as ChartConfig)
            16 -> withTraderLists(first as CopyViewState, second as TraderLists)
            17 -> withSignalsFilter(first as CopyViewState, second as AccountState)
            18 -> withStatusLoading(first as CopyViewState, second as CopyingStatus)
            19 -> withFlowCollectorFailure(first as Throwable?, second as NamedMatcher)
            20 -> withFilterLoadState(first as FilterViewState, second as LoadState)
            21 -> withFilterToggle(first as FilterViewState, second as String)
            22 -> withFilterChanged(first as FilterViewState, second as CalendarFilter)
            23 -> withFilterOptions(first as FilterViewState, second as FilterOptions)
            24 -> withPrivacyUrls(first as AppVersionState, second as AboutAppUrls)
            25 -> withPrivacyDefault(first as Map<Any?, List<Signal>>, second as HashSet<Any?>)
            26 -> withPendingOrders(first as PendingOrdersSnapshot, second as PendingOrdersData)
            27 -> withOtpCode(first as OtpViewState, second as String)
            28 -> withOtpCredentials(first as OtpViewState, second as OtpCredentials)
            else -> withEventViewState(first as EventViewState, second as CalendarEvent)
        }
    }

    /**
     * Returns the display name of the matching withdrawal account and a network name. With no
     * selected method both parts are null. The network is taken from the first network of the
     * found account whose method equals the selected method; if none matches, the selected
     * method's own networkName is used.
     */
    private fun selectWithdrawalMethod(
        selectedMethod: Withdrawal?,
        withdrawalMethods: WithdrawalMethods?
    ): Pair<String?, String?> {
        val selectedMethodInfo = selectedMethod?.let { m ->
            withdrawalMethods?.findAccountByName(m.method)
        }
        return selectedMethodInfo?.name to (selectedMethodInfo?.networks
            ?.firstOrNull { it.method == selectedMethod?.method }
            ?.networkName
            ?: selectedMethod?.networkName)
    }

    /**
     * Sorts each trade by the type of its paired value: TradePermission goes to the available
     * list, Unavailable to the unavailable list, and a pair whose value is neither ends up in
     * neither list.
     */
    private fun withTradeUpdates(
        state: TradeViewState,
        trades: List<Pair<Opened, Any?>>
    ): TradeViewState {
        val otherTrades = trades
            .mapNotNull { it.first.takeIf { _ -> it.second is TradePermission } }
        val unavailableTrades = trades
            .mapNotNull { it.first.takeIf { _ -> it.second is Unavailable } }
        var totalProfit = Money(Money.ZERO_AMOUNT, otherTrades.firstOrNull()?.profit?.currency ?: CurrencyUSD)
        for (trade in otherTrades) {
            totalProfit = trade.profit.add(totalProfit)
        }
        // The commission sum starts at zero in the currency of the first available trade's
        // commission, or USD when there are no available trades, and adds every available trade's
        // commission. The one total is written to both totalCommission and totalSwap.
        var totalSwap = Money(Money.ZERO_AMOUNT, otherTrades.firstOrNull()?.commission?.currency ?: CurrencyUSD)
        for (trade in otherTrades) {
            totalSwap = trade.commission.add(totalSwap)
        }
        return state.copy(
            availableTrades = otherTrades,
            unavailableTrades = unavailableTrades,
            totalCommission = totalSwap,
            totalSwap = totalSwap,
        )
    }

    private fun withTradesSummary(state: TradeViewState, summary: TradesSummary): TradeViewState {
        return state.copy(summary = summary)
    }

    /**
     * Chooses the scan state from the card number and progress. With a card number and progress
     * 1.0 it is COMPLETED; with a card number and progress 0.4 it is SCANNING; with no card number
     * it is IDLE whatever the progress.
     */
    private fun withScanProgress(state: CameraViewState, scanInfo: ScanInfo): CameraViewState {
        return state.copy(
            recognitionState = when {
                scanInfo.cardNumber != null && scanInfo.progress >= 1f -> ScanState.COMPLETED
                scanInfo.cardNumber != null -> ScanState.SCANNING
                else -> ScanState.IDLE
            },
        )
    }

    /**
     * The when has no else, so it must cover every RecognitionEvent case. A result and a reset
     * both set lockProgress to 0 and the state to IDLE, and a reset also turns the torch off. A
     * pending or failed event only stores the event.
     */
    private fun withFormRecognition(state: CameraViewState, data: RecognitionEvent): CameraViewState {
        return when (data) {
            RecognitionPending -> state.copy(recognition = data)
            is RecognitionResult -> {
                state.copy(
                    lockProgress = 0f,
                    recognition = data,
                    recognitionState = ScanState.IDLE,
                )
            }
            RecognitionFailed -> state.copy(recognition = data)
            RecognitionReset -> {
                state.copy(
                    lockProgress = 0f,
                    isTorchOn = false,
                    recognition = data,
                    recognitionState = ScanState.IDLE,
                )
            }
        }
    }

    /**
     * The pair holds the initial form first and the current form second. allNotificationsEnabled
     * looks only at visible checkboxes, but the change check compares all fields, visible or not.
     */
    private fun withFormFields(
        state: FormViewState,
        formDefault: Pair<Form, Form>
    ): FormViewState {
        val (initialForm, form) = formDefault
        // This is true when every visible checkbox is checked, and false when no checkbox
        // is visible.
        val allNew = form.visibleFields
            .filterIsInstance<CheckboxField>()
            .let { it.isNotEmpty() && it.all { f -> f.checked } }

        val initialFields = initialForm.fields
        val currentFields = form.fields
        // The forms count as unchanged only when both field maps have the same size and each
        // initial key has an equal value in the current map. A key missing from the current map
        // gives null, so it counts as unchanged only when its initial value is also null.
        val fieldsUnchanged = initialFields.size == currentFields.size &&
            initialFields.all { (key, field) -> currentFields[key]?.value == field.value }
        return state.copy(
            allNotificationsEnabled = allNew,
            formWasChanged = !fieldsUnchanged,
        )
    }

    private fun withCalendarEvents(
        state: CalendarViewState,
        events: Map<CalendarDay, CalendarDayEvents>
    ): CalendarViewState {
        // Converts each day key to its UI key and keeps only the day's event list. If two days
        // give the same UI key, mapKeys keeps the entry that comes later in the map.
        val uiEvents = events
            .mapKeys { (key, _) -> key.toUiKey() }
            .mapValues { (_, value) -> value.events }
        return state.copy(calendarEvents = uiEvents)
    }

    private fun withCalendarTab(state: CalendarViewState, uiItem: CalendarTab): CalendarViewState {
        return state.copy(currentCalendarEventsTab = uiItem)
    }

    /**
     * Every load-state update clears the error. nextPageLoading is true only while the state is
     * Running.
     */
    private fun withCalendarLoadState(state: CalendarViewState, domain: LoadState): CalendarViewState {
        val nextPageLoading = domain == LoadState.Running
        return state.copy(nextPageLoading = nextPageLoading, error = null)
    }

    /**
     * The filter counts as changed whenever it is not equal to the default calendar filter, so
     * setting the default values back clears the flag.
     */
    private fun withCalendarFilterChanged(state: CalendarViewState, filter: CalendarFilter): CalendarViewState {
        return state.copy(filterChanged = filter != defaultCalendarFilter)
    }

    /**
     * Splits pending orders the same way as the trade list: TradePermission means available,
     * Unavailable means unavailable, and any other paired value drops the order.
     */
    private fun withTradeListOpened(
        state: ScreenViewState,
        trades: List<Pair<PendingOrder, Any?>>
    ): ScreenViewState {
        return state.copy(
            availableTrades = trades.mapNotNull { it.first.takeIf { _ -> it.second is TradePermission } },
            unavailableTrades = trades.mapNotNull { it.first.takeIf { _ -> it.second is Unavailable } },
        )
    }

    /**
     * The arguments are positional, so their order must follow the TraderAbout constructor. Null
     * copiers and followers become 0, while viewers, rank, tradingDays and registeredDays stay
     * null. Equity here is equity plus balance as BigDecimal, for example 100 plus 50 gives 150,
     * in the trader's currency. The raw balance and equity are also passed on their own.
     */
    private fun toTraderAbout(user: User, about: TraderStats): TraderAbout {
        val copiers = about.copiers?.toInt() ?: 0
        val followers = about.followers?.toInt() ?: 0
        val viewers = about.viewers?.toInt()
        val equity = Money(
            about.equity.amount.toBigDecimal().add(about.balance.amount.toBigDecimal()),
            about.currency,
        )
        return TraderAbout(
            user.id,
            about.instruments,
            user.name,
            user.login,
            about.totalReturn,
            about.monthlyReturn,
            user.avatarUrl,
            user.country,
            copiers,
            followers,
            viewers,
            equity,
            user.status,
            about.copiersCount.toInt(),
            about.riskScore?.level ?: 0,
            about.description,
            about.currency,
            about.balance,
            about.equity,
            about.traderId,
            about.isVerified,
            about.isCopying,
            about.rank?.toInt(),
            about.tradingDays?.toInt(),
            about.strategy,
            user.registeredDays?.toInt(),
            about.history,
            about.riskScore,
        )
    }

    private fun withCurrentTradesPage(state: CopyViewState, page: CurrentTradesPage): CopyViewState {
        return state.copy(currentTradesPage = page)
    }

    private fun withHistoryTab(state: CopyViewState, domain: TradeHistory): CopyViewState {
        return state.copy(history = domain)
    }

    private fun withCopyingTab(state: CopyViewState, uiItem: MainTab): CopyViewState {
        return state.copy(currentMainTab = uiItem)
    }

    private fun withChartConfig(
        state: CopyViewState,
        chartConfig: ChartConfig
    ): CopyViewState {
        return state.copy(chartConfig = chartConfig)
    }

    /**
     * Applies normalize to the displayName of every trader, copier, partner and referral item.
     * Other item fields and the copiers total are kept. The copiers page is rebuilt from only its
     * items and total.
     */
    private fun withTraderLists(state: CopyViewState, lists: TraderLists): CopyViewState {
        val traders = lists.traders
        val partners = lists.partners
        val normalizedTraders = traders.copy(
            items = traders.items.map { it.copy(displayName = normalize(it.displayName)) }
        )
        val copiers = lists.copiers
        val normalizedCopiers = CopiersPage(
            copiers.items.map { it.copy(displayName = normalize(it.displayName)) },
            copiers.total,
        )
        val normalizedPartners = partners.copy(
            partners = partners.partners.map { it.copy(displayName = normalize(it.displayName)) },
            referrals = partners.referrals.map { it.copy(displayName = normalize(it.displayName)) },
        )
        return state.copy(traderLists = TraderLists(normalizedTraders, normalizedCopiers, normalizedPartners))
    }

    /**
     * Keeps the tabs in MainTab.entries order and removes a restricted tab unless the account is
     * an ActiveAccount with allTabsEnabled. For example, a restricted tab stays for an active
     * account with all tabs enabled, and is dropped for an active account without them or for any
     * other account state. Tabs that are not restricted always stay.
     */
    private fun withSignalsFilter(state: CopyViewState, accountState: AccountState): CopyViewState {
        return state.copy(
            tabs = MainTab.entries
                .filter { tab ->
                    !(tab in restrictedTabs && (accountState !is ActiveAccount || !accountState.allTabsEnabled))
                }
        )
    }

    private fun withStatusLoading(state: CopyViewState, status: CopyingStatus): CopyViewState {
        return state.copy(copyingStatus = status)
    }

    /**
     * Never returns. It always throws an IllegalStateException that names the intent and carries
     * the original exception as its cause, so kind 19 never gives a new state.
     */
    private fun withFlowCollectorFailure(cause: Throwable?, name: NamedMatcher): Nothing {
        throw IllegalStateException("intent \"${name.name}\" has thrown an exception", cause)
    }

    /**
     * isLoading is true only for the Running load state.
     */
    private fun withFilterLoadState(state: FilterViewState, domainState: LoadState): FilterViewState {
        return state.copy(isLoading = domainState == LoadState.Running)
    }

    /**
     * Toggles one country code. For example, with ["US", "DE"], the input "US" gives ["DE"] and
     * the input "FR" gives ["US", "DE", "FR"]. Only the first matching entry is removed, and a new
     * code is added at the end.
     */
    private fun withFilterToggle(
        state: FilterViewState,
        symbolAction: String
    ): FilterViewState {
        val currFilter = state.filter
        val newCountryCodes = currFilter.countryCodes.toMutableList().apply {
            if (symbolAction in this) {
                remove(symbolAction)
            } else {
                add(symbolAction)
            }
        }

        return state.copy(filter = currFilter.copy(countryCodes = newCountryCodes))
    }

    /**
     * Stores the new filter and marks it changed whenever it differs from the default calendar
     * filter.
     */
    private fun withFilterChanged(state: FilterViewState, newFilter: CalendarFilter): FilterViewState {
        return state.copy(
            filter = newFilter,
            filterChanged = newFilter != defaultCalendarFilter
        )
    }

    private fun withFilterOptions(state: FilterViewState, options: FilterOptions): FilterViewState {
        return state.copy(options = options)
    }

    private fun withPrivacyUrls(state: AppVersionState, url: AboutAppUrls): AppVersionState {
        return state.copy(aboutAppUrls = url)
    }

    /**
     * An empty set means no filtering, and the map is returned as it is. Otherwise each list keeps
     * only the signals whose symbolOriginal is in the set. Keys stay in the map even when their
     * list ends up empty.
     */
    private fun withPrivacyDefault(
        state: Map<Any?, List<Signal>>,
        enabledSymbols: HashSet<Any?>
    ): Map<Any?, List<Signal>> {
        if (enabledSymbols.isEmpty()) return state

        return state.mapValues { (_, history) ->
            history.filter { it.symbolOriginal in enabledSymbols }
        }
    }

    /**
     * Pairs the snapshot, unchanged, with the order list taken from the new data.
     */
    private fun withPendingOrders(
        s: PendingOrdersSnapshot,
        data: PendingOrdersData
    ): Pair<PendingOrdersSnapshot, List<*>> {
        return s to data.orders
    }

    /**
     * For example, code "123" with input "4" becomes "1234", while a code that already has six
     * characters, such as "123456", is returned unchanged.
     */
    private fun withOtpCode(state: OtpViewState, otpInputAction: String): OtpViewState {
        // Input is appended only until the code has six characters.
        val code = if (state.code.length != 6) state.code + otpInputAction else state.code
        return state.copy(code = code)
    }

    private fun withOtpCredentials(
        state: OtpViewState,
        credentials: OtpCredentials
    ): OtpViewState {
        return state.copy(otpCredentials = credentials)
    }

    private fun withEventViewState(state: EventViewState, calendarEvent: CalendarEvent): EventViewState {
        return state.copy(calendarEvent = calendarEvent)
    }
}
