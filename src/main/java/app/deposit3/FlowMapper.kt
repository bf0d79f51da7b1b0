/*
 * Adapts one upstream flow for one consumer by routing each collected value through a
 * transformation chosen by the constructor's kind number. That branch casts the value, then
 * projects a field, filters, or parses a stored preference string before forwarding to the wrapped
 * collector. Some branches forward a result, including null, for every value; others drop values
 * by emitting nothing. A value whose runtime type does not match the branch's cast throws
 * ClassCastException out of emit, and so does null where the cast target is non-null. Kind 16
 * instead forwards every element of a nested flow.
 */
package app.deposit3

import app.analytics.AnalyticsCache
import app.auth5.ActiveSession
import app.auth5.LogicResult
import app.chart.model.ChartSort
import app.config3.AnalyticsTracker
import app.coroutine.ResultWrapper
import app.copiers.PreferenceKeys
import app.ralvovo.model.AccountItem
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.History
import app.ralvovo.model.TradeHistory
import app.feedback2.SnackbarContent
import app.finance.model.TransferDirection
import app.finance.model.Wallet
import app.flow2.BannerTypes
import app.form3.Form
import app.history2.HistoryCache
import app.referral.ReferralBannerTerms
import app.serializer.traders.TradersPageResponse
import app.sync.work.FilterState
import app.transactions.TransactionsCache
import app.ui.list.ItemComparator
import app.ui2.PeriodMapper
import app.withdrawal.WithdrawalInfo
import auth.AuthProvider
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import copying.CopierSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import trading.SocketErrors

/**
 * Maps or filters each collected value into [downstream]; [kind] selects the transformation.
 */
internal class FlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Generic casts are unchecked, so only the outer type (List, Map, Set) is verified here; a
     * wrong element type fails later when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The kind is fixed per instance, so every value this collector receives goes through the
        // same branch.
        when (kind) {
            0 -> {
                val all = value as List<Wallet>
                // Keeps only wallets whose actions include Withdrawal; an empty input or no match
                // emits an empty list rather than skipping.
                val filtered = all.filter { it.actions.contains(TransferDirection.Withdrawal) }
                downstream.emit(filtered)
            }
            1 -> {
                val info = value as WithdrawalInfo?
                downstream.emit(info?.accountCurrency)
            }
            2 -> {
                val wrapper = value as ResultWrapper<*>
                // Wrappers holding a null value are dropped, so the downstream collector only sees
                // wrappers that carry data.
                if (wrapper.value != null) {
                    downstream.emit(wrapper)
                }
            }
            3 -> {
                val caches = value as Map<String, AnalyticsCache>
                // Replaces each cache with its inner value and keeps the same keys.
                val resolved = caches.mapValues { it.value.value }
                downstream.emit(resolved)
            }
            4 -> downstream.emit((value as TradingInitNetworkModel).accountInstruments)
            5 -> {
                val tracker = value as AnalyticsTracker
                val stored = tracker.values[SocketErrors.tradingSortKey] as String?
                val result = stored?.let { sortString ->
                    ChartSort.fromValue(sortString)
                }
                // The elvis covers both a missing key and any null returned by fromValue, so this
                // branch always emits a non-null sort.
                downstream.emit(result ?: ChartSort.Popular)
            }
            6 -> {
                val is24 = (value as HistoryCache?)?.value
                downstream.emit(is24)
            }
            7 -> downstream.emit((value as HistoryCache?)?.paginationInfo)
            8 -> downstream.emit((value as TransactionsCache).items)
            9 -> downstream.emit((value as TransactionsCache).pagination)
            10 -> {
                val form = value as Form
                if (form.fieldsById.isNotEmpty()) {
                    downstream.emit(form)
                }
            }
            11 -> {
                val form22 = value as Form
                if (form22.fieldsById.isNotEmpty()) {
                    downstream.emit(form22)
                }
            }
            12 -> {
                val expiredSession = value as Boolean
                // Only false passes; true is dropped, and a null value throws at the cast above
                // instead of being filtered.
                if (expiredSession != true) {
                    downstream.emit(value)
                }
            }
            13 -> {
                val logicResult = value as LogicResult
                // Emits true only for ActiveSession results and false for every other LogicResult.
                val isActiveSession = logicResult is ActiveSession
                downstream.emit(isActiveSession)
            }
            14 -> {
                val map = value as Map<*, *>
                if (map.isNotEmpty()) {
                    downstream.emit(map)
                }
            }
            15 -> downstream.emit((value as TradingStatisticsNetworkModel).value)
            16 -> {
                val rawFlow = value as Flow<Any?>
                // emitAll collects the inner flow to completion inside this emit, so the upstream
                // stays suspended until that flow finishes.
                delegateEmit(rawFlow)
            }
            // Drops nulls and forwards any other value unchanged.
            17 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            18 -> {
                val tracker2 = value as AnalyticsTracker
                val banner = tracker2.values[BannerTypes.BANNERS] as String?
                val value1 = if (banner?.split(",")?.contains("terms") == true) {
                    ReferralBannerTerms()
                } else {
                    null
                }
                downstream.emit(value1)
            }
            19 -> {
                val enabled = value as Set<AuthProvider>
                val all = AuthProvider.all
                val sorted = all.sortedWith(ItemComparator(27))
                // Emits the first provider in comparator order that is not enabled, or null when
                // every provider is enabled.
                val firstOrNull = sorted.firstOrNull { provider ->
                    !enabled.contains(provider)
                }
                downstream.emit(firstOrNull)
            }
            20 -> {
                val state = value as FilterState
                // toHashSet builds a new set, so duplicate items collapse to one entry.
                val added = state.signalsFilter.items.toHashSet()
                downstream.emit(added)
            }
            21 -> downstream.emit((value as TradersPageResponse?)?.pagination)
            22 -> downstream.emit((value as TradeHistory?)?.pagination)
            23 -> downstream.emit((value as CopierSource).copiers())
            24 -> {
                val tracker3 = value as AnalyticsTracker
                val value7 = tracker3.values[PreferenceKeys.favoriteSortKey] as String?
                val value2 = if (value7 != null) {
                    // Keys are lowercase snake case and matched case-sensitively: "total_equity"
                    // gives TotalEquity, and "Risk" throws.
                    val Category = when (value7) {
                        "investors_count" -> CategoryKind.InvestorsCount
                        "default" -> CategoryKind.Default
                        "total_equity" -> CategoryKind.TotalEquity
                        "risk" -> CategoryKind.Risk
                        "date" -> CategoryKind.Date
                        "profit" -> CategoryKind.Profit
                        else -> throw IllegalStateException("unknown sort: $value7")
                    }
                    // An unrecognised stored string throws out of emit and fails the collecting
                    // flow, while a missing key emits null.
                    Category
                } else {
                    null
                }
                downstream.emit(value2)
            }
            25 -> {
                val tracker4 = value as AnalyticsTracker
                val account = tracker4.values[PreferenceKeys.tradersCategoryKey] as String?
                val value3 = if (account != null) {
                    // This key expects capitalised names, unlike the sort key above, so "risk"
                    // throws here; a missing key emits null.
                    val item = when (account) {
                        "Favorite" -> AccountItem.Favorite
                        "InvestorsCount" -> AccountItem.InvestorsCount
                        "TotalEquity" -> AccountItem.TotalEquity
                        "Risk" -> AccountItem.Risk
                        "Date" -> AccountItem.Date
                        "Profit" -> AccountItem.Profit
                        else -> throw IllegalStateException("unknown traders category - $account")
                    }
                    item
                } else {
                    null
                }
                downstream.emit(value3)
            }
            26 -> {
                val tracker5 = value as AnalyticsTracker
                val value8 = tracker5.values[PreferenceKeys.tradersPeriodKey] as String?
                val value4 = value8?.let {
                    // A missing key emits null without calling codeToPeriod.
                    PeriodMapper.codeToPeriod(it)
                }
                downstream.emit(value4)
            }
            27 -> {
                val flow1 = value as TradersPageResponse?
                val value5 = flow1?.let { entity ->
                    History(entity.traders, null)
                }
                downstream.emit(value5)
            }
            28 -> {
                // Anything that is not SnackbarContent, including null, is silently dropped.
                if (value is SnackbarContent) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Any kind without its own branch uses the same SnackbarContent-only rule as kind
                // 28.
                if (value is SnackbarContent) {
                    downstream.emit(value)
                }
            }
        }
    }

    private suspend fun delegateEmit(
        flow: Flow<Any?>
    ) {
        // Each element of the nested flow reaches the downstream collector in order, through the
        // same collector used by every other branch.
        downstream.emitAll(flow)
    }
}
