/*
 * Implements one two-argument suspend function whose behaviour is chosen by an integer variant, so
 * a single class can serve as many different flow transforms and trade actions. For most variants
 * the first argument is a FlowCollector, and the call ends by emitting every value of a flow built
 * from the receiver and the second argument into that collector. The remaining variants use the
 * arguments as data: they run a reducer, save a symbol, open trading or navigation for a resolved
 * account, or forward to a wrapped function. The receiver's real type depends on the variant and
 * is recovered by a cast, so a constructor pairing a variant with the wrong receiver fails with
 * ClassCastException on the first call.
 */
package app.trading

import android.accounts.Account
import androidx.lifecycle.t0_2
import app.accountdetails.AccountDetailsViewModel
import app.accountdetails.DetailsMapper
import app.accounts.AccountsBlock
import app.accounts.AccountsViewModel
import app.accountstore.AccountsStore
import app.accountsummary.AccountFlowBlock
import app.accountsummary.AccountSummaryViewModel
import app.account.TradingAccount
import app.auth.AccountSyncRepository
import app.auth.AuthTask
import app.auth.PairedFlow
import app.balance.BalanceMapper
import app.cache.QuoteCache
import app.chart.ChartViewModel
import app.collectors.ValueMapper
import app.combine.ArrayCombinedFlow
import app.display.DisplayBlock
import app.display.DisplayViewModel
import app.domain.AccountKey
import cache.model.Symbol
import app.domain.TradeRequest
import app.featureflags.Feature
import app.featureflags.FeatureStatus
import app.features.FeatureStatusProvider
import app.flowext.mapWith
import app.flowext.startWith
import app.guards.runGuarded
import app.instruments.GroupInfo
import app.chart.model.InstrumentGroup
import app.instruments.OrderItem
import app.instruments.PositionItem
import app.lambdas.CommonBlock
import app.launcher.LaunchTradeTask
import app.viewmodel2.MarketViewModel
import app.ordering.OrderViewModel
import app.orders.OrdersListModel
import app.parsing.ResponseParser
import app.periods.toChartPeriod
import app.portfolio.PortfolioCombiner
import app.portfolio.PortfolioViewModel
import app.positionlist.PositionsListModel
import app.positions.PositionsViewModel
import app.projection.ProjectedFlow
import app.quicktrade.QuickTradeViewModel
import app.range.ChartRange
import app.reduce.ReducerHolder
import app.search.SymbolSearchModel
import app.search.TradeViewModel
import app.sources.ValueFlow
import app.streams.QuoteStreamModel
import app.streams.SourceFlow
import app.tasks.OrderBlock
import app.tradelauncher.TradeLauncherViewModel
import app.tradelauncher.defaultOrderPreset
import app.tradingapi.InstrumentRequest
import trading.TradingRepository
import app.views.FlowView
import app.widget.OnePairBlock
import app.widget.OnePairFlow
import app.widget.OnePairWidgetModel
import app.widgetstate.SnapshotState
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds a variant code and an untyped receiver; both are fixed at construction and read on every
 * call, and the receiver may be a view model, repository, list, feature or another function
 * depending on the variant.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class SwitchingSuspendLambda(
    private val variant: Int,
    private val receiver: Any?,
) : suspend (Any?, Any?) -> Any? {

    // Wraps another two-argument suspend function and forwards both arguments to it.
    constructor(block: suspend (Any?, Any?) -> Any?) : this(28, block)

    /**
     * Selects the branch by variant and casts p1, p2 and the receiver as that branch needs; every
     * branch except 12 and 28 discards its work's result and falls through to return Unit.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val collector = p1 as FlowCollector<Any?>
                // A null p2 yields an empty flow, so the collector receives nothing and the call
                // returns without touching the socket client receiver.
                val source: Flow<Any?> = if (p2 != null) {
                    channelFlow(CommonBlock(p2, receiver as TradingSocketClient, null, 7))
                } else {
                    emptyFlow()
                }
                collector.emitAll(source)
            }
            1 -> {
                val dataSource = receiver as TradingDataSource
                val updates = dataSource.updates
                val collector = p1 as FlowCollector<Any?>
                val model = p2 as TradingInitNetworkModel
                // Combine emits only after all four inputs have produced a value, then re-emits
                // whenever any one changes; consecutive init values judged equivalent by
                // TradingInitEquivalence are dropped first so they do not trigger a fresh mapping.
                val balance = combine(
                    dataSource.tradingInit.distinctUntilChanged(TradingInitEquivalence),
                    updates.mapLatest(InitUpdateBlock(model, null, 0)).startWith(model.account),
                    updates.mapLatest(InitUpdateBlock(model, null, 1)).startWith(model.positions),
                    updates,
                ) { init, account, positions, quotes -> BalanceMapper(init, account, positions, quotes) }
                collector.emitAll(balance)
            }
            2 -> {
                val collector = p1 as FlowCollector<Any?>
                val list = p2 as List<*>
                // The list from p2 is captured by the mapping block once, so later changes in the
                // caller's list are not seen by this flow.
                val source = (receiver as AccountsViewModel).observeState().mapWith(AccountsBlock(list, null, 0))
                collector.emitAll(source)
            }
            3 -> {
                val chart = receiver as ChartViewModel
                val instrument = chart.instrument
                val collector = p1 as FlowCollector<Any?>
                val range = p2 as ChartRange
                // Symbol and server come from the view model's current instrument at the moment of
                // the call, while only the period comes from the range argument.
                val source = chart.chartRepository.observeChart(instrument.symbol(), toChartPeriod(range), instrument.server())
                collector.emitAll(source)
            }
            4 -> {
                val collector = p1 as FlowCollector<Any?>
                // p2 must be a Pair; its first and second values are passed on to the summary
                // block alongside the mapped state flow.
                val pair = p2 as Pair<*, *>
                val account = pair.first
                val mode = pair.second
                val source = (receiver as AccountSummaryViewModel).observeState().mapWith(ValueMapper(2, null, 22))
                collector.emitAll(flow(AccountFlowBlock(source, null, account, mode, 0)))
            }
            5 -> {
                val collector = p1 as FlowCollector<Any?>
                var source: Flow<Any?> = emptyFlow()
                // Quote events are subscribed only when p2 is true; with false the collector gets
                // an empty flow and the receiver is never cast.
                if (p2 as Boolean) {
                    val streamModel = receiver as QuoteStreamModel
                    val events = streamModel.store.events
                    source = SourceFlow(0, events, streamModel)
                }
                collector.emitAll(source)
            }
            6 -> {
                val collector = p1 as FlowCollector<Any?>
                val pair = p2 as Pair<*, *>
                val account = pair.first
                val mode = pair.second
                // Same shape as variant 4 but built on the account details state and its own
                // mapper.
                val source = (receiver as AccountDetailsViewModel).observeState().mapWith(DetailsMapper(2, null, 1))
                collector.emitAll(flow(AccountFlowBlock(source, null, account, mode, 1)))
            }
            7 -> {
                val collector = p1 as FlowCollector<Any?>
                val list = p2 as List<*>
                val items = (receiver as QuoteCache).items
                collector.emitAll(items.map(CommonBlock(list, null)))
            }
            8 -> {
                val collector = p1 as FlowCollector<Any?>
                val enabled = p2 as Boolean
                val display = receiver as DisplayViewModel
                // The enabled flag is fixed for the lifetime of this mapping, so toggling it
                // requires a new invocation.
                collector.emitAll(display.events.map(DisplayBlock(display, enabled, null, 0)))
            }
            9 -> {
                val collector = p1 as FlowCollector<Any?>
                val account = p2 as Account
                // The refresh stream is passed to the block for the given account rather than
                // emitted directly.
                val refreshes = (receiver as AccountSyncRepository).refreshes.startWith(Unit)
                collector.emitAll(flow(CommonBlock(refreshes, null, account, 18)))
            }
            10 -> {
                val collector = p1 as FlowCollector<Any?>
                val symbol = p2 as String?
                val source: Flow<Any?> = if (symbol == null) {
                    val snapshot = OnePairSnapshot(state = SnapshotState.Empty, timestamp = System.currentTimeMillis())
                    ValueFlow(18, snapshot)
                } else {
                    val dataSource = (receiver as OnePairWidgetModel).dataSource
                    // Trading init, projected updates and projected prices are combined, and the
                    // symbol is bound into the combining block.
                    val combined = combine(
                        dataSource.tradingInit,
                        ProjectedFlow(dataSource.updates, 4),
                        ProjectedFlow(dataSource.prices, 5),
                        OnePairBlock(symbol, null, 1),
                    )
                    OnePairFlow(combined, 0)
                }
                collector.emitAll(source)
            }
            11 -> {
                val collector = p1 as FlowCollector<Any?>
                // A true p2 short-circuits to an empty list instead of reading the positions store
                // state.
                val source: Flow<Any?> = if (p2 as Boolean) {
                    ValueFlow(18, emptyList<Any?>())
                } else {
                    val state = (receiver as PositionsViewModel).repository.store.state
                    MappedFlow(FlowView(state, 9), 18)
                }
                collector.emitAll(source)
            }
            12 -> {
                // With no reducer the current value p1 is returned unchanged; a reducer returning
                // null also leaves p1 in place, so this variant never yields null unless p1 is
                // null.
                val reducer = (receiver as ReducerHolder).reducer ?: return p1
                return reducer(p1, p2) ?: p1
            }
            13 -> {
                val collector = p1 as FlowCollector<Any?>
                val pair = p2 as Pair<*, *>
                // Both pair members must be Strings and are handed to the instrument request in
                // that order.
                val first = pair.first as String
                val second = pair.second as String
                val service = (receiver as TradingRepository).instruments.service
                val request = InstrumentRequest(service, first, second, ResponseParser(4))
                // flowOn moves the upstream request work to the IO dispatcher while collection
                // continues in the caller's context.
                val source = ChainedFlow(flow(t0_2(request, null, 27)), 2).flowOn(Dispatchers.IO)
                collector.emitAll(source)
            }
            14 -> {
                val collector = p1 as FlowCollector<Any?>
                val provider = p2 as FeatureStatusProvider?
                val source: Flow<Any?> = if (provider != null) {
                    provider.statusOf(receiver as Feature)
                } else {
                    ValueFlow(18, FeatureStatus.Undefined)
                }
                collector.emitAll(source)
            }
            15 -> {
                val features = receiver as List<Feature>
                val collector = p1 as FlowCollector<Any?>
                val provider = p2 as FeatureStatusProvider?
                val source: Flow<Any?> = if (provider != null) {
                    provider.statusesOf(features)
                } else {
                    // Every requested feature maps to Undefined, so features A and B give
                    // {A=Undefined, B=Undefined} and an empty list gives an empty map.
                    ValueFlow(18, features.associateWith { FeatureStatus.Undefined })
                }
                collector.emitAll(source)
            }
            16 -> {
                val collector = p1 as FlowCollector<Any?>
                val sources = (receiver as PortfolioViewModel).sources
                // distinctUntilChanged stops the collector from seeing the same combined portfolio
                // value twice in a row.
                val source = PairedFlow(sources.primary, sources.secondary, PortfolioCombiner, 1).distinctUntilChanged()
                collector.emitAll(source)
            }
            17 -> {
                val collector = p1 as FlowCollector<Any?>
                val items = p2 as List<OrderItem>
                // One quote flow per order item, each deduplicated; the receiver is cast inside
                // the lambda, so an empty list never checks it.
                val flows = items.map { item ->
                    val quote = (receiver as OrdersListModel).quotes.observe(item.symbol)
                    SourceFlow(10, quote, item).distinctUntilChanged()
                }
                // The combined result is deduplicated again, so an emission that repeats the
                // previous combined value reaches the collector once.
                val source = ArrayCombinedFlow(flows.toList().toTypedArray(), 3).distinctUntilChanged()
                collector.emitAll(source)
            }
            18 -> {
                val collector = p1 as FlowCollector<Any?>
                val client = (receiver as MarketViewModel).client
                // The channel flow runs the task block with the market view model's client.
                collector.emitAll(channelFlow(AuthTask(client, null, 24)))
            }
            19 -> {
                val collector = p1 as FlowCollector<Any?>
                val items = p2 as List<PositionItem>
                // Mirrors variant 17 for position items, with its own SourceFlow and combine
                // codes.
                val flows = items.map { item ->
                    val quote = (receiver as PositionsListModel).quotes.observe(item.symbol)
                    SourceFlow(11, quote, item).distinctUntilChanged()
                }
                val source = ArrayCombinedFlow(flows.toList().toTypedArray(), 4).distinctUntilChanged()
                collector.emitAll(source)
            }
            20 -> {
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<Any?>
                // The receiver is a four-argument transform; values must hold at least three
                // elements or indexing throws, and the transform's result is discarded.
                val transform = receiver as suspend (FlowCollector<Any?>, Any?, Any?, Any?) -> Any?
                transform(collector, values[0], values[1], values[2])
            }
            21 -> {
                val orderModel = receiver as OrderViewModel
                // The order block runs under the view model's guard, receiving the model, p1 and
                // the trade request.
                runGuarded(orderModel.guard, OrderBlock(orderModel, p1, p2 as TradeRequest, null, 13))
            }
            22 -> {
                // Only p1 is used; p2 is ignored and the symbol is stored in recent symbols.
                val symbol = p1 as String
                (receiver as SymbolSearchModel).recentSymbols.save(symbol)
            }
            23 -> {
                // Opens trading for an explicitly given account key with no symbol.
                val key = p1 as AccountKey
                val request = p2 as TradeRequest
                val tradeModel = receiver as TradeViewModel
                val trading = tradeModel.trading
                tradeModel.settings.value
                (trading as TradingRepository).openTrading(1, request, key, null)
            }
            24 -> {
                val tradeModel = receiver as TradeViewModel
                val symbol = (p1 as Symbol).value
                // An explicit group from p2 wins; otherwise the first value of the view model's
                // instrument group flow is used, and an absent value throws IllegalStateException.
                var group = p2 as InstrumentGroup?
                if (group == null) {
                    val info = tradeModel.instrumentGroup.firstOrNull() as GroupInfo?
                    group = if (info != null) InstrumentGroup(info.server, info.group) else null
                    if (group == null) {
                        throw IllegalStateException("instrumentGroup is null")
                    }
                }
                val repository = tradeModel.trading as TradingRepository
                // The request payload carries server, group and symbol, and is sent under the
                // trading_instrument event name.
                val payload = JSONObject()
                payload.put("server", group.server)
                payload.put("group", group.group)
                payload.put("symbol", symbol)
                repository.socket.send("trading_instrument", payload)
                val events = (repository.client as TradingSocketClient).instrumentEvents
                val confirmation = ValueFlow(11, ValueFlow(10, ProjectedFlow(events, 15)))
                // Waits for the first value of the confirmation flow; with no emission within 15
                // seconds timeout fails the call, and a flow that completes empty makes first
                // throw NoSuchElementException.
                confirmation.timeout(15.toDuration(DurationUnit.SECONDS)).first()
            }
            25 -> {
                val tradeModel = receiver as TradeViewModel
                val symbol = (p1 as Symbol).value
                val request = p2 as TradeRequest
                // Takes the first list from the account store; a missing list and a list without a
                // primary account both end in the same IllegalStateException.
                val accounts = (tradeModel.accounts as AccountsStore).accountList.firstOrNull() as List<*>?
                val primary = accounts?.firstOrNull { (it as TradingAccount).isPrimary } as TradingAccount?
                    ?: throw IllegalStateException("primary account is not available")
                // The key is rebuilt from the primary account's login and server, then trading
                // opens with that key and the symbol from p1.
                val key = AccountKey(primary.key.login, primary.key.server)
                tradeModel.settings.value
                (tradeModel.trading as TradingRepository).openTrading(1, request, key, symbol)
            }
            26 -> {
                val key = p1 as AccountKey
                val request = p2 as TradeRequest
                val quickTrade = receiver as QuickTradeViewModel
                // The source is read from the arguments' current value at call time and forwarded
                // to the navigator with the given key and no symbol.
                val source = quickTrade.arguments.value.source
                quickTrade.navigator.open(1, request, key, source, null)
            }
            27 -> {
                val quickTrade = receiver as QuickTradeViewModel
                val symbol = p1 as String
                val request = p2 as TradeRequest
                // Same primary-account lookup as variant 25, failing the same way when none is
                // found.
                val accounts = (quickTrade.accounts as AccountsStore).accountList.firstOrNull() as List<*>?
                val primary = accounts?.firstOrNull { (it as TradingAccount).isPrimary } as TradingAccount?
                    ?: throw IllegalStateException("primary account is not available")
                val key = AccountKey(primary.key.login, primary.key.server)
                val source = quickTrade.arguments.value.source
                // Unlike variant 26 the symbol is passed, with a key derived from the primary
                // account.
                quickTrade.navigator.open(1, request, key, source, symbol)
            }
            28 -> {
                // Forwards both arguments and returns the wrapped function's result, so this is
                // the second variant whose return value is not Unit.
                val block = receiver as suspend (Any?, Any?) -> Any?
                return block(p1, p2)
            }
            else -> {
                // Any variant outside 0 through 28 lands here and treats the receiver as a trade
                // launcher view model.
                val launcher = receiver as TradeLauncherViewModel
                val symbol = p1 as String?
                val request = p2 as TradeRequest
                var preset = launcher.state.value.preset
                val analytics = launcher.analytics
                // A non-null symbol discards the stored preset, so the default preset is used,
                // e.g. symbol given and preset P gives defaultOrderPreset, symbol null and preset
                // P gives P.
                if (symbol != null) {
                    preset = null
                }
                val resolvedPreset = preset ?: defaultOrderPreset
                // The launch task runs on the IO dispatcher with analytics, symbol, resolved
                // preset and request.
                withContext(Dispatchers.IO, LaunchTradeTask(analytics, symbol, 1, resolvedPreset, request, null))
            }
        }
        // Reached by every branch that does not return early.
        return Unit
    }
}
