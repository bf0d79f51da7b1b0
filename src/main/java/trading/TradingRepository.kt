/*
 * Connects the trading socket, the REST history and analytics APIs and several mappers to the
 * TradeRepository contract. The read-side flows are derived from the data store's init, session,
 * position, order, settings and limits streams, and most of them use combine, so each emits only
 * after all of its sources have emitted once. Trade commands (open, close, modify) serialize a
 * network model to JSON and send it on the socket under a command picked by TradeKind. They then
 * wait up to 15 seconds for the matching response type and throw unless its status is "confirmed".
 * History is loaded page by page into a private state flow that statusFlow and errorFlow expose:
 * page 1 rebuilds that state, and later pages merge into it.
 */
package trading

import account.AccountCredentials
import account.HistoryFilter
import charts.buildProfitChart
import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.common.websocket.data.entity.CloseTradeNetworkModel
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.CreateTradeResponse
import com.garmetor.common.websocket.data.entity.OpenTradeNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.feature.trade.data.entity.Statistics
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import flowext.withErrorHandler
import historypaging.shouldReload
import instruments.InstrumentResolver
import java.math.BigDecimal
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.json.JSONObject
import outcome.Failure
import outcome.Success
import paging.HistoryPaging
import quotes.QuoteSource
import request.RequestExecutor
import socket.TradingSocket
import socket.TradingStream
import statistics.StatisticsSummary
import tradeconverters.groupTradesByDay
import tradeconverters.historyQuery
import tradeconverters.toHistoryPaging
import tradedomain.TradeRepository
import trademapping.StatisticsMapper
import trademodel.AnalyticsStatistic
import trademodel.AnalyticsType
import trademodel.CloseTradeRequest
import trademodel.DayTrades
import app.chart.model.InstrumentAnalytics
import app.chart.model.MarketSentiment
import trademodel.ModifyTradeRequest
import trademodel.OpenTradeRequest
import trademodel.StatisticsRequest
import trademodel.StatisticsSection
import trademodel.TradeDirection
import trademodel.TradeKind
import tradestate.TradingState

/**
 * Two TradingSocket instances come in. socket is used only for sending, and dataStore is read as a
 * stream and cast back to TradingSocket to read command responses.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class TradingRepository(
    private val socket: TradingSocket,
    dataStore: TradingSocket,
    private val tradingApi: TradingApi,
    private val requestExecutor: RequestExecutor,
    private val analyticsApi: HistoryApi,
    private val json: Json,
    private val tradeMapper: TradeMapper,
    private val instrumentResolver: InstrumentResolver,
    private val statisticsMapper: StatisticsMapper,
    private val quoteSource: QuoteSource,
) : TradeRepository {
    /**
     * Shadows the constructor parameter with its TradingStream type, so the flows below see only
     * the stream side. The command methods restore the socket type with an explicit cast.
     */
    private val dataStore: TradingStream = dataStore

    /**
     * Re-observes instruments only when the symbol list in the init payload changes. flatMapLatest
     * cancels the observation of the old list when a new list arrives, so instruments from a stale
     * symbol set are never combined with newer init data.
     */
    private val initFlow = dataStore.tradingInit
        .distinctUntilChanged { old, new -> old.symbols == new.symbols }
        .map { it.symbols }
        .flatMapLatest { symbols -> instrumentResolver.observe(symbols) }

    val historyFlow = dataStore.session.map { it.history }

    /**
     * combine waits for a first value from the session, init, positions and initFlow. After that
     * it remaps the whole state whenever any one of them emits.
     */
    val stateFlow = combine(
        dataStore.session,
        dataStore.tradingInit,
        dataStore.positions,
        initFlow,
    ) { session, init, positions, instruments ->
        tradeMapper.mapState(session, init, positions, instruments)
    }

    val accountFlow = requestExecutor.state.map { it.account }
    val positionFlow = requestExecutor.state.map { it.position }

    private val pendingState = MutableStateFlow(value = null)
    val balanceFlow = dataStore.tradingInit.map { it.balance }
    val equityFlow = dataStore.tradingInit.map { it.equity }

    /**
     * Positions reach mapTradeParams only as their count. A change inside a position that keeps
     * the count the same still emits again, because map emits a count for every positions value it
     * receives.
     */
    val tradeParamsFlow = combine(
        dataStore.tradingInit,
        dataStore.orders,
        dataStore.positions.map { it.size },
        quoteSource.quotes().withErrorHandler { },
    ) { init, orders, positionCount, quotes ->
        tradeMapper.mapTradeParams(init, orders, positionCount, quotes)
    }
    /**
     * Stays null until loadTradingState stores a result, so statusFlow and errorFlow emit null
     * until the first history load finishes.
     */
    private val tradingState = MutableStateFlow<TradingState?>(null)
    val statusFlow = tradingState.map { it?.statistics }
    val errorFlow = tradingState.map { it?.paging }
    val summaryFlow =
        combine(
            dataStore.tradingInit,
            dataStore.positions,
            initFlow,
        ) { init, positions, instruments ->
            statisticsMapper.mapSummary(init, positions, instruments)
        }

    val marginFlow = dataStore.tradingInit.map { it.margin }

    /**
     * Rebuilds the trend from the account id together with the settings and limits. Like the other
     * combine flows, it emits nothing until all three sources have produced a value.
     */
    val trendFlow = combine(
        dataStore.tradingInit.map { it.accountId },
        dataStore.settings,
        dataStore.limits,
    ) { accountId, settings, limits ->
        tradeMapper.mapTrend(accountId, settings, limits)
    }

    override suspend fun sendStatisticsRequest(params: StatisticsRequest) {
        // Stores the requested period in the executor state before sending, so the state already
        // holds the new period while the socket request is in flight.
        requestExecutor.update { it.copy(period = params.period) }
        val command = "trading_statistics"
        val data = JSONObject().put("period", params.period)
        socket.send(command, data)
    }

    override suspend fun closeTrade(params: CloseTradeRequest) {
        val networkModel = CloseTradeNetworkModel(
            params.credentials.login,
            params.credentials.token,
            params.ticket,
        )
        val string = json.encodeToString(CloseTradeNetworkModel.serializer(), networkModel)
        val data = JSONObject(string)

        // This waits for the first close response seen from just before the send, for at most 15
        // seconds. The timeout throws instead of returning, and any status other than "confirmed"
        // throws the server's message.
        val response = coroutineScope {
            // UNDISPATCHED runs the collector up to its first suspension right away, so it is
            // subscribed to responses before either close command below is sent.
            val pending = async(start = CoroutineStart.UNDISPATCHED) {
                (dataStore as TradingSocket).responses
                    .map { it.payload }
                    .filterIsInstance<CloseTradeResponse>()
                    .first()
            }
            when (params.kind) {
                TradeKind.POSITION -> socket.send("position_close", data)
                TradeKind.ORDER -> socket.send("order_close", data)
            }
            // If no response arrives in time, withTimeout throws, and coroutineScope cancels the
            // still-waiting pending child before the exception leaves closeTrade.
            withTimeout(15.seconds) { pending.await() }
        }
        if (response.data.status != "confirmed") throw tradeError(response.data.message)
    }

    @Throws(ApiError.Generic::class)
    override suspend fun openTrade(params: OpenTradeRequest) {
        // Operation code: market buy/sell, or limit/stop depending on the price against bid and ask
        val orderType = when (params.kind) {
            TradeKind.POSITION -> when (params.direction) {
                TradeDirection.SELL -> 1
                TradeDirection.BUY -> 0
            }
            TradeKind.ORDER -> when (params.direction) {
                // Worked example: a SELL order priced 1.0990 against a bid of 1.1000 gives 5, and
                // the same order at 1.1010 gives 3. A BUY order at 1.2050 against an ask of 1.2040
                // gives 4, and at 1.2030 it gives 2.
                TradeDirection.SELL -> if (params.price < params.bid) 5 else 3
                TradeDirection.BUY -> if (params.price > params.ask) 4 else 2
            }
        }
        // Only orders carry a price. Market positions send null, and the server fills them at the
        // current quote.
        val limitPrice = when (params.kind) {
            TradeKind.POSITION -> null
            TradeKind.ORDER -> params.price.toPlainString()
        }
        // toPlainString keeps the decimals out of exponent form, for example 0.00001 rather than
        // 1E-5. A missing stop loss or take profit is sent as BigDecimal.ZERO's plain form.
        val networkModel = OpenTradeNetworkModel(
            orderType,
            params.credentials.login,
            params.credentials.token,
            params.comment.orEmpty(),
            params.volume.toPlainString(),
            limitPrice,
            params.stopLoss?.toPlainString() ?: BigDecimal.ZERO.toPlainString(),
            params.takeProfit?.toPlainString() ?: BigDecimal.ZERO.toPlainString(),
        )
        val string = json.encodeToString(OpenTradeNetworkModel.serializer(), networkModel)
        val data = JSONObject(string)

        when (params.kind) {
            TradeKind.POSITION -> socket.send("position_open", data)
            TradeKind.ORDER -> socket.send("order_open", data)
        }

        // Collection of the response stream starts after the send returns. timeout makes first()
        // throw if no CreateTradeResponse is emitted within 15 seconds.
        val response = (dataStore as TradingSocket).responses
            .map { it.payload }
            .filterIsInstance<CreateTradeResponse>()
            .timeout(15.seconds)
            .first()
        if (response.data.status != "confirmed") throw tradeError(response.data.message)
    }

    override suspend fun loadTradingState(
        page: Int,
        filter: HistoryFilter,
        credentials: AccountCredentials,
        symbol: String?,
    ) {
        val current = tradingState.value
        // A symbol narrows the history to that symbol with type "trading". Without one, the
        // query is empty. The skip is checked against the same query.
        val filters = emptyMap<String, String>() +
            (if (symbol == null) emptyMap() else mapOf("symbol" to symbol, "type" to "trading"))
        // When history was already loaded, the call returns early unless shouldReload says that
        // the page, the query built from the same filters, or the filter calls for a fresh fetch.
        if (current != null && !shouldReload(current, historyQuery(page, filters), filter)) {
            return
        }
        // Every failure is captured as Failure here, and the next steps decide whether it is
        // rethrown or turned into an empty result.
        val result = try {
            Success(analyticsApi.getHistory(page, credentials.token, credentials.login, filters))
        } catch (e: Throwable) {
            Failure(e)
        }
        if (result is Failure) {
            val error = result.error
            // Cancellation is rethrown first so that a cancelled caller is never turned into an
            // empty history or wrapped as another error.
            if (error is CancellationException) throw error
        }
        val input = when (result) {
            is Success -> result.value
            is Failure -> {
                val error = result.error
                // A symbol rejected by the server yields an empty history instead of an error
                if (error !is ApiError || !error.fieldErrors.keys.contains("symbol")) throw error
                // Zero pagination with no statistics and no trades gives an empty section with a
                // total count of 0, instead of keeping the old one.
                UserHistoryResponse(
                    PaginationResponse(0, 0, 0),
                    Statistics(emptyMap()),
                    emptyList(),
                )
            }
        }
        // Suspends until the data store has emitted at least one init value, which the day
        // grouping needs.
        val initModel = dataStore.tradingInit.first()
        // Page 1, or any page with no state loaded yet, builds a fresh section. Every other page
        // merges into the current one.
        val previous = if (page == 1) null else current
        val item = if (previous != null) {
            val oldSection = previous.statistics
            val days = groupTradesByDay(input.history, initModel, input.statistics, instrumentResolver)
            // Append the newly loaded page to the days already shown
            val merged = LinkedHashMap(oldSection.tradesByDay)
            for ((date, day) in days) {
                val existing = merged[date]
                if (existing == null) {
                    merged[date] = day
                    continue
                }
                // For a date already shown, the new page's day summary replaces the old one and
                // the trades are joined without equal duplicates. For example, old trades t1, t2
                // plus new trades t2, t3 give t1, t2, t3. Dates that were not shown before are
                // added after the existing ones, in the LinkedHashMap's insertion order.
                merged[date] = DayTrades(day.summary, (existing.trades + day.trades).distinct())
            }
            // The profit summary and total count from the first page are kept as they are, because
            // later pages only add days.
            StatisticsSection(oldSection.summary, oldSection.totalCount, merged)
        } else {
            val chart = buildProfitChart(input.statistics.chartData, 100, false)
            val summary = StatisticsSummary(input.statistics.totalProfit, chart)
            StatisticsSection(
                summary,
                input.pagination.total,
                groupTradesByDay(input.history, initModel, input.statistics, instrumentResolver),
            )
        }
        val paging = if (previous != null) {
            val oldPaging = previous.paging
            // Only the page number comes from the new response. The page size and page count stay
            // as they were set by the first page's pagination.
            HistoryPaging(input.pagination.page, oldPaging.pageSize, oldPaging.pageCount)
        } else {
            toHistoryPaging(input.pagination)
        }
        // The filters are stored with the result so that the next call's shouldReload check
        // compares against the query that produced this state.
        tradingState.value = TradingState(item, paging, filters)
    }

    override suspend fun loadInstrumentAnalytics(symbol: String): InstrumentAnalytics {
        val input = tradingApi.getInstrumentAnalytics(symbol)
        // Entries without publishedAt are dropped. Type 1 maps to Technical and any other value
        // maps to Fundamental. The finished list is sorted so that the newest publication comes
        // first.
        val analytics = input.data.analytics.orEmpty().mapNotNull { network ->
            val publishedAt = network.publishedAt ?: return@mapNotNull null
            val type = if (network.type == 1) AnalyticsType.Technical else AnalyticsType.Fundamental
            val instrument = instrumentResolver.findInstrument(symbol, null, null)
            AnalyticsStatistic(
                network.id,
                symbol,
                network.title,
                network.description,
                network.text,
                network.imageUrl,
                type,
                network.source,
                network.rating,
                network.views,
                publishedAt,
                instrument,
            )
        }.sortedWith(compareByDescending { it.publishedAt })
        // Sentiment is optional, so a response without it gives a null MarketSentiment rather than
        // zero counts.
        val sentiment = input.data.sentiment?.let { sentiment ->
            MarketSentiment(sentiment.buyers, sentiment.sellers)
        }
        return InstrumentAnalytics(analytics, sentiment)
    }

    @Throws(ApiError.Generic::class)
    override suspend fun modifyTrade(contract: ModifyTradeRequest) {
        val networkModel = UpdateTradeNetworkModel(
            contract.credentials.login,
            contract.credentials.token,
            contract.ticket,
            contract.lots.toPlainString(),
            contract.price.toPlainString(),
            contract.stopLoss?.toPlainString() ?: BigDecimal.ZERO.toPlainString(),
            contract.takeProfit?.toPlainString() ?: BigDecimal.ZERO.toPlainString(),
        )
        val string = json.encodeToString(UpdateTradeNetworkModel.serializer(), networkModel)
        val data = JSONObject(string)

        when (contract.kind) {
            TradeKind.POSITION -> socket.send("position_modify", data)
            TradeKind.ORDER -> socket.send("order_modify", data)
        }

        // Same wait as openTrade, but for an UpdateTradeResponse. A status other than "confirmed"
        // throws before any local statistics change.
        val response = (dataStore as TradingSocket).responses
            .map { it.payload }
            .filterIsInstance<UpdateTradeResponse>()
            .timeout(15.seconds)
            .first()
        if (response.data.status != "confirmed") throw tradeError(response.data.message)

        // After a confirmed modify, a supplied update is applied to the statistics on the IO
        // dispatcher. Without one, the ticket's entry is removed instead.
        val update = contract.update
        if (update != null) {
            withContext(Dispatchers.IO) {
                statisticsMapper.apply(update)
            }
            return
        }
        // A ticket that does not parse as a Long skips the removal entirely, so the method returns
        // without touching the statistics.
        contract.ticket.toLongOrNull()?.let { ticket ->
            withContext(Dispatchers.IO) {
                statisticsMapper.remove(ticket)
            }
        }
    }
}
