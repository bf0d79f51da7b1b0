/*
 * Keeps one immutable State in a MutableStateFlow, changed only by the handle overloads that init
 * routes each incoming message to, and exposes slices of it as flows. init must run first: it
 * stores the scope that several handlers use to re-emit their message on a shared flow, and starts
 * collecting messages. Trading handlers patch the trading init's account and investments (trades,
 * balance, margin, status), matched by server and login, and chat handlers maintain the room list,
 * room details and message maps. balance recombines the latest trading init with each quote change
 * through accountBalanceMapper, and await waits for one typed response on events.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.websocket.data.calculation.calculateAccountMargin
import com.garmetor.common.websocket.data.calculation.accountBalanceMapper
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageDeleteNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageLoadLinkNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessages
import com.garmetor.common.websocket.data.entity.ChatRoomCreateNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomListNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomListNewMessageNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomMessagesHistoryNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomOpenNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomReadNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomUserCountNetworkModel
import com.garmetor.common.websocket.data.entity.ChatSupportRatingNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserInfo
import com.garmetor.common.websocket.data.entity.ChatUserInfoNetworkModel
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.CreateTradeResponse
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.InvestmentDeleteNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentStatusNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.MessageContentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.ReadyNetworkModel
import com.garmetor.common.websocket.data.entity.RoomNetworkModel
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingDeleteTradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingSignalNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateBalanceNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateCreditNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateTradeNetworkModel
import com.garmetor.common.websocket.data.entity.UnknownResponse
import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.onStartEmit
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UserId
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Support account id.
 */
private const val SUPPORT_USER_ID = 2L


/**
 * Subclasses supply the two raw streams; everything else is derived from them here.
 */
abstract class WebSocketEventSource {
    /**
     * Set by init and used by every handler that forwards its message with launch; like any
     * lateinit property, reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Decoded server responses; init collects these and sends each to the handle overload for its
     * type.
     */
    abstract val messages: Flow<WebSocketResponse>

    /**
     * Wrapped connection events; only await reads them, keeping the WebSocketEvent.Message items
     * and unwrapping their response.
     */
    abstract val events: Flow<WebSocketEvent>

    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until every current
     * subscriber takes the value, and a value emitted while nobody subscribes is lost; the same
     * holds for every shared flow below.
     */
    private val _chatErrorEvent = MutableSharedFlow<ChatErrorNetworkModel>()
    /**
     * Fed by handle(ChatErrorNetworkModel) after the error arrives; nothing about the error is
     * kept in state.
     */
    val chatErrorEvent: MutableSharedFlow<ChatErrorNetworkModel> = _chatErrorEvent

    /**
     * Receives each quote update after handle has already merged it into the state's quotes.
     */
    private val _quoteUpdateEvent = MutableSharedFlow<QuoteUpdateNetworkModel>()
    val quoteUpdateEvent: MutableSharedFlow<QuoteUpdateNetworkModel> = _quoteUpdateEvent

    /**
     * Each chat flow below is fed only by the handle overload of its message type, from a
     * coroutine launched in coroutineScope, and is exposed as a read-only Flow.
     */
    private val _chatMessageNewEvent = MutableSharedFlow<ChatMessageNewNetworkModel>()
    val chatMessageNewEvent: Flow<ChatMessageNewNetworkModel> = _chatMessageNewEvent
    private val _chatRoomJoinedSwitch = MutableSharedFlow<ChatRoomJoinedSwitchNetworkModel>()
    val chatRoomJoinedSwitch: Flow<ChatRoomJoinedSwitchNetworkModel> = _chatRoomJoinedSwitch
    private val _chatUserBlockSwitch = MutableSharedFlow<ChatUserBlockSwitchNetworkModel>()
    val chatUserBlockSwitch: Flow<ChatUserBlockSwitchNetworkModel> = _chatUserBlockSwitch
    private val _chatRoomNotifySwitch = MutableSharedFlow<ChatRoomNotifySwitchNetworkModel>()
    val chatRoomNotifySwitch: Flow<ChatRoomNotifySwitchNetworkModel> = _chatRoomNotifySwitch
    private val _chatMessageLoadLink = MutableSharedFlow<ChatMessageLoadLinkNetworkModel>()
    val chatMessageLoadLink: Flow<ChatMessageLoadLinkNetworkModel> = _chatMessageLoadLink
    private val _chatMessageComplaint = MutableSharedFlow<ChatMessageComplaintNetworkModel>()
    val chatMessageComplaint: Flow<ChatMessageComplaintNetworkModel> = _chatMessageComplaint
    private val _chatRoomsSearchResult = MutableSharedFlow<ChatRoomSearchNetworkModel>()
    val chatRoomsSearchResult: Flow<ChatRoomSearchNetworkModel> = _chatRoomsSearchResult
    private val _chatRoomCreate = MutableSharedFlow<ChatRoomCreateNetworkModel>()
    val chatRoomCreate: Flow<ChatRoomCreateNetworkModel> = _chatRoomCreate

    /**
     * Chart trade messages are only forwarded here; they change no state.
     */
    private val _chartTradeOpenEvent = MutableSharedFlow<ChartTradesOpenNetworkModel>()
    val chartTradeOpenEvent: Flow<ChartTradesOpenNetworkModel> = _chartTradeOpenEvent

    /**
     * Single source for every derived flow; handlers change it with update, which retries its
     * lambda until the compare-and-set succeeds, and only dropCache assigns it directly.
     */
    private val state = MutableStateFlow(State())

    /**
     * The when covers each response type; create, update and close trade responses and
     * UnknownResponse change nothing here and can only be received through await on events.
     */
    open fun init(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        // Handlers run one after another on the collecting coroutine, so state changes follow
        // message arrival order; collection lasts until coroutineScope is cancelled.
        messages
            .onEach { message ->
                when (message) {
                    is ReadyNetworkModel -> handle(message)
                    is TradingInstrumentNetworkModel -> handle(message)
                    is TradingSignalNetworkModel -> handle(message)
                    is ToggleFavoriteInstrumentNetworkModel -> handle(message)
                    is TradingStatisticsNetworkModel -> handle(message)
                    is TradingInitNetworkModel -> handle(message)
                    is TradingUpdateTradeNetworkModel -> handle(message)
                    is TradingDeleteTradeNetworkModel -> handle(message)
                    is TradingUpdateBalanceNetworkModel -> handle(message)
                    is TradingUpdateCreditNetworkModel -> handle(message)
                    is QuoteUpdateNetworkModel -> handle(message)
                    is InvestmentUpdateNetworkModel -> handle(message)
                    is InvestmentDeleteNetworkModel -> handle(message)
                    is InvestmentStatusNetworkModel -> handle(message)
                    is ChatRoomListNetworkModel -> handle(message)
                    is ChatRoomListNewMessageNetworkModel -> handle(message)
                    is ChatRoomSearchNetworkModel -> handle(message)
                    is ChatRoomOpenNetworkModel -> handle(message)
                    is ChatRoomMessagesHistoryNetworkModel -> handle(message)
                    is ChatRoomUserCountNetworkModel -> handle(message)
                    is ChatRoomJoinedSwitchNetworkModel -> handle(message)
                    is ChatRoomNotifySwitchNetworkModel -> handle(message)
                    is ChatUserInfoNetworkModel -> handle(message)
                    is ChatUserBlockSwitchNetworkModel -> handle(message)
                    is ChatMessageNewNetworkModel -> handle(message)
                    is ChatRoomReadNetworkModel -> handle(message)
                    is ChatMessageLoadLinkNetworkModel -> handle(message)
                    is ChatMessageComplaintNetworkModel -> handle(message)
                    is ChatMessageDeleteNetworkModel -> handle(message)
                    is ChatRoomCreateNetworkModel -> handle(message)
                    is ChatSupportRatingNetworkModel -> handle(message)
                    is ChatErrorNetworkModel -> handle(message)
                    is ChartTradesOpenNetworkModel -> handle(message)
                    is CreateTradeResponse,
                        -> {}
                    is UpdateTradeResponse,
                        -> {}
                    is CloseTradeResponse,
                        -> {}
                    is UnknownResponse -> {
                        // nothing to do
                    }
                }
            }.launchIn(coroutineScope)
    }

    /**
     * Each connection's ready once: a connection's ready is dropped when it closes (dropReady), so the
     * next one's is heard even when it reads the same (the same user within the same second).
     */
    val ready: Flow<ReadyNetworkModel> = state.mapDistinctChanges { it.ready }.filterNotNull()

    /**
     * Read only inside handle(TradingInitNetworkModel), so a new filter affects the next trading
     * init and leaves the stored one as it is; an empty list disables filtering.
     */
    fun setInstrumentsFilter(symbols: List<Symbol>) {
        state.update { it.copy(instrumentsFilter = symbols) }
    }

    /**
     * The trading init slice of the state, passed through mapDistinctNotNullChanges; balance
     * restarts its combination on each value of it.
     */
    val tradingInit: Flow<TradingInitNetworkModel> = state.mapDistinctNotNullChanges { it.tradingInit }

    /**
     * Emits the same captured account once at start and again on every quotes value, so it works
     * as a tick paced by quotes rather than a source of new account data.
     */
    private fun accountQuoteUpdates(model: TradingInitNetworkModel): Flow<AccountNetworkModel> =
        quotes
            .mapLatest { model.account }
            .onStartEmit(model.account)

    /**
     * Same pattern as accountQuoteUpdates: the model's investment list, re-emitted unchanged
     * whenever quotes emits.
     */
    private fun investmentsQuoteUpdates(model: TradingInitNetworkModel): Flow<List<InvestmentNetworkModel>> =
        quotes
            .mapLatest { model.investments }
            .onStartEmit(model.investments)

    /**
     * flatMapLatest cancels the previous combination whenever a new trading init arrives; combine
     * waits until all four sources have emitted once, then calls accountBalanceMapper with the
     * latest model, account, investments and quotes on every later emission. quotes is declared
     * below but is only read when this lambda runs during collection, after the object is built.
     */
    val balance: Flow<Balance> = tradingInit
        .flatMapLatest { model ->
            combine(
                flowOf(model),
                accountQuoteUpdates(model),
                investmentsQuoteUpdates(model),
                quotes,
                accountBalanceMapper,
            )
        }

    /**
     * Statistics as last received; each statistics message replaces the previous one whole.
     */
    val tradingStatistics: Flow<TradingStatisticsNetworkModel> = state.mapDistinctNotNullChanges { it.tradingStatistics }

    /**
     * Merged quote map, keyed by String; quote updates and trading inits add to it and never
     * remove keys.
     */
    val quotes: Flow<Map<String, QuoteNetworkModel>> = state.mapDistinctNotNullChanges { it.quotes }

    /**
     * Uses mapDistinctChanges with orEmpty, so it yields an empty list while no trading init is
     * stored instead of waiting for one.
     */
    val investments: Flow<List<InvestmentNetworkModel>> = state.mapDistinctChanges { it.tradingInit?.investments.orEmpty() }

    /**
     * Favorites list of the stored trading init, changed by favorite toggle messages.
     */
    val favorites: Flow<List<String>> = state.mapDistinctNotNullChanges { it.tradingInit?.favorite }

    /**
     * Replaced whole by every TradingSignalNetworkModel, so signals for symbols missing from the
     * latest message disappear.
     */
    val tradingSignals: Flow<Map<String, TradingSignalNetworkModel.Signal>> = state.mapDistinctNotNullChanges { it.tradingSignals }

    /**
     * One instrument's details by Symbol; nothing arrives for a symbol until a
     * TradingInstrumentNetworkModel for it has been stored.
     */
    fun tradingInstrument(symbol: Symbol): Flow<InstrumentDetails> = state.mapDistinctNotNullChanges { it.tradingInstruments[symbol] }

    /**
     * Recomputes the account margin from the whole trading init with calculateAccountMargin;
     * called after trade changes so the margin matches the new trade lists, and a no-op while no
     * trading init is stored.
     */
    private fun updateAccountMargin() {
        state.update { state ->
            val tradingInit = state.tradingInit ?: return@update state
            state.copy(
                tradingInit = tradingInit.copy(
                    account = tradingInit.account.copy(
                        margin = tradingInit.calculateAccountMargin()
                    )
                )
            )
        }
    }

    /**
     * Applies transform to the trade list of every holder, the main account and each investment,
     * whose server and login both match; all others are kept as is. Example: server 3, login 100
     * changes only an investment with server 3 and login 100, unless the account has the same pair
     * too, in which case both change.
     */
    private fun updateTrades(
        server: Int,
        login: Long,
        transform: (List<TradeNetworkModel>) -> List<TradeNetworkModel>,
    ) {
        // Returns the state unchanged when no trading init is stored, so trade messages before the
        // first trading init are dropped.
        state.update { state ->
            val tradingInit = state.tradingInit ?: return@update state
            val account = if (tradingInit.account.server == server && tradingInit.account.login == login) {
                tradingInit.account.copy(trades = transform(tradingInit.account.trades))
            } else {
                tradingInit.account
            }
            val investments = tradingInit.investments.map {
                if (it.server == server && it.login == login) {
                    it.copy(trades = transform(it.trades))
                } else {
                    it
                }
            }
            // Account and investments are written back in one copy, so observers never see one
            // changed without the other.
            state.copy(tradingInit = tradingInit.copy(account = account, investments = investments))
        }
    }

    /**
     * Stored as is; the ready flow above reports it because the value differs from the null left
     * by dropReady or the initial state.
     */
    private fun handle(message: ReadyNetworkModel) {
        state.update { it.copy(ready = message) }
    }

    /**
     * Map plus keeps old keys and overwrites equal ones: {A: q1, B: q2} + {B: q3} gives {A: q1, B:
     * q3}.
     */
    private fun handle(message: QuoteUpdateNetworkModel) {
        state.update { it.copy(quotes = it.quotes + message.quotes) }
        // Re-emitted in its own coroutine so a slow subscriber does not hold up the message loop;
        // the state already holds the merged quotes when the event is seen.
        coroutineScope.launch {
            _quoteUpdateEvent.emit(message)
        }
    }

    /**
     * Keyed by Symbol built from the instrument's own symbol, so a later message for the same
     * symbol replaces the earlier details.
     */
    private fun handle(message: TradingInstrumentNetworkModel) {
        state.update {
            it.copy(
                tradingInstruments = it.tradingInstruments + (Symbol(message.instrument.symbol) to message.instrument),
            )
        }
    }

    /**
     * associateBy keeps the last signal when one symbol appears twice in the list.
     */
    private fun handle(message: TradingSignalNetworkModel) {
        state.update {
            it.copy(
                tradingSignals = message.list.associateBy { signal -> signal.symbol },
            )
        }
    }

    /**
     * A null trading init stays null, so a toggle that arrives before the first trading init is
     * lost.
     */
    private fun handle(message: ToggleFavoriteInstrumentNetworkModel) {
        state.update {
            it.copy(
                tradingInit = it.tradingInit?.copy(
                    favorite = if (message.isFavorite) {
                        // List plus appends even when the symbol is already there, so a repeated
                        // add gives a duplicate entry.
                        it.tradingInit.favorite + message.symbol
                    } else {
                        // List minus removes only the first matching entry.
                        it.tradingInit.favorite - message.symbol
                    }
                )
            )
        }
    }

    /**
     * Replaces the previous statistics whole.
     */
    private fun handle(message: TradingStatisticsNetworkModel) {
        state.update {
            it.copy(tradingStatistics = message)
        }
    }

    /**
     * Replaces the stored trading init whole with the incoming one, after narrowing the instrument
     * list of the account's group, and merges the message's quotes into the state's quote map.
     */
    private fun handle(message: TradingInitNetworkModel) {
        state.update {
            // Only the instruments of the account's server and group are filtered
            val server = message.account.server.toString()
            // The server number becomes a string because both the instruments map and the quotes
            // map are keyed by it.
            val group = message.account.group
            // A missing server or group yields an empty map or list, and that empty entry is still
            // written back at newMessage, so the nested map then holds it.
            val serverInstruments = message.instruments.instruments[server] ?: emptyMap()
            var groupInstruments = serverInstruments[group] ?: emptyList()
            // Example: filter [A] and group list [A, B] keeps [A]; an empty filter keeps [A, B].
            if (it.instrumentsFilter.isNotEmpty()) {
                groupInstruments = groupInstruments.filter { details ->
                    Symbol(details.symbol) in it.instrumentsFilter
                }
            }
            // Only the account's group list under the account's server is replaced; other servers
            // and groups keep what the message carried.
            val newMessage = message.copy(
                instruments = message.instruments.copy(
                    instruments = message.instruments.instruments +
                        (server to (serverInstruments + (group to groupInstruments))),
                )
            )
            // Uses the quotes for the account's server when that map is present and non-empty,
            // otherwise flattenQuotes of the whole message; inside takeUnless, it is that server
            // map, not the state. Existing quotes stay, equal keys take the new value.
            it.copy(
                tradingInit = newMessage,
                quotes = it.quotes + (message.quotes.value[message.account.server.toString()].takeUnless { it.isNullOrEmpty() }
                    ?: message.quotes.flattenQuotes()),
            )
        }
    }

    /**
     * Adds the trade profit to the main account's balance when server and login match it;
     * otherwise adds it to every investment with that server and login, and also to its
     * profitClosed when the trade type is "commission". Example: balance 100, profitClosed 10,
     * commission profit -2 gives 98 and 8; another type with profit 5 gives 105 and 10. The margin
     * is not recalculated here.
     */
    private fun handle(message: TradingUpdateBalanceNetworkModel) {
        state.update {
            // Both server and login must match for the message to count as the main account's.
            val isCurrentAccount =
                it.tradingInit != null
                    && it.tradingInit.account.server == message.trade.server
                    && it.tradingInit.account.login == message.trade.login
            it.copy(
                tradingInit = it.tradingInit?.copy(
                    account = if (isCurrentAccount) {
                        it.tradingInit.account.copy(balance = it.tradingInit.account.balance + message.trade.profit)
                    } else {
                        it.tradingInit.account
                    },
                    investments = if (isCurrentAccount) {
                        // When the main account matched, investments are left untouched even if
                        // one shares its server and login.
                        it.tradingInit.investments
                    } else {
                        it.tradingInit.investments.map { investment ->
                            if (investment.server == message.trade.server && investment.login == message.trade.login) {
                                investment.copy(
                                    balance = investment.balance + message.trade.profit,
                                    profitClosed = if (message.trade.type == "commission") {
                                        investment.profitClosed + message.trade.profit
                                    } else {
                                        investment.profitClosed
                                    }
                                )
                            } else {
                                investment
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Keeps the latest credit message whole in state; nothing else is changed.
     */
    private fun handle(message: TradingUpdateCreditNetworkModel) {
        state.update {
            it.copy(tradingUpdateCredit = message)
        }
    }

    /**
     * Upserts the trade by order number in the matching holder's list, then recalculates the
     * margin in a second state update after the trade lists change.
     */
    private fun handle(message: TradingUpdateTradeNetworkModel) {
        updateTrades(
            server = message.trade.server,
            login = message.trade.login,
        ) { trades ->
            val isTradeExists = trades.map { it.order }.contains(message.trade.order)
            // Example: orders [1, 2] and an incoming order 2 give [1, new 2] with the position
            // kept; an incoming order 3 gives [1, 2, 3].
            if (isTradeExists) {
                trades.map {
                    if (it.order == message.trade.order) {
                        message.trade
                    } else {
                        it
                    }
                }
            } else {
                trades + message.trade
            }
        }
        // Runs after updateTrades so the margin is calculated from the updated trade lists.
        updateAccountMargin()
    }

    /**
     * Removes the trade by order number, credits its closing result to the account or the matching
     * investments, then recalculates the margin; these are three separate state updates.
     */
    private fun handle(message: TradingDeleteTradeNetworkModel) {
        updateTrades(
            server = message.trade.server,
            login = message.trade.login,
        ) { trades ->
            val isTradeExists = trades.firstOrNull { it.order == message.trade.order }
            if (isTradeExists != null) {
                // Removes the one found element; any further trade with the same order stays.
                trades - isTradeExists
            } else {
                trades
            }
        }
        // The balance change is applied even when no trade with that order was in the list.
        state.update {
            // Closing result is profit plus commission plus swaps: 10, -1 and -0.5 give 8.5.
            val profit = message.trade.profit + message.trade.commission + message.trade.swaps
            val isCurrentAccount =
                it.tradingInit != null
                    && it.tradingInit.account.server == message.trade.server
                    && it.tradingInit.account.login == message.trade.login
            it.copy(
                tradingInit = it.tradingInit?.copy(
                    account = if (isCurrentAccount) {
                        it.tradingInit.account.copy(balance = it.tradingInit.account.balance + profit)
                    } else {
                        it.tradingInit.account
                    },
                    investments = if (isCurrentAccount) {
                        // As with balance updates, a match on the main account leaves investments
                        // alone.
                        it.tradingInit.investments
                    } else {
                        it.tradingInit.investments.map { investment ->
                            if (investment.server == message.trade.server && investment.login == message.trade.login) {
                                // For an investment the closing result raises both balance and
                                // profitClosed, whatever the trade type.
                                investment.copy(
                                    balance = investment.balance + profit,
                                    profitClosed = investment.profitClosed + profit,
                                )
                            } else {
                                investment
                            }
                        }
                    }
                )
            )
        }
        // After the trade is gone and the balance moved, margin is recalculated from the remaining
        // trades.
        updateAccountMargin()
    }

    /**
     * Upserts an investment by server and login: investments (1, 10) and (1, 11) with an incoming
     * (1, 11) replace the second in place, while an incoming (2, 5) is appended.
     */
    private fun handle(message: InvestmentUpdateNetworkModel) {
        // The new list is built from the current snapshot before update; with no trading init it
        // starts empty, and the write below keeps the trading init null, so nothing is stored.
        val investments = state.value.tradingInit?.investments.orEmpty()
        val newInvestments = if (investments.any { it.server == message.server && it.login == message.login }) {
            investments.map {
                if (it.server == message.server && it.login == message.login) {
                    message.investment
                } else {
                    it
                }
            }
        } else {
            investments + message.investment
        }
        state.update {
            it.copy(tradingInit = it.tradingInit?.copy(investments = newInvestments))
        }
    }

    /**
     * Deletes the first investment with the message's server and login; an unknown pair leaves the
     * list unchanged.
     */
    private fun handle(message: InvestmentDeleteNetworkModel) {
        val investments = state.value.tradingInit?.investments.orEmpty()
        val model = investments.firstOrNull { it.server == message.server && it.login == message.login }
        state.update {
            it.copy(
                tradingInit = it.tradingInit?.copy(
                    investments = if (model != null) {
                        // List minus removes the first element equal to the one found in the
                        // snapshot.
                        it.tradingInit.investments - model
                    } else {
                        it.tradingInit.investments
                    },
                ),
            )
        }
    }

    /**
     * Sets the status of every investment with the message's server and login; with no trading
     * init the state is written back with a null trading init, which changes nothing.
     */
    private fun handle(message: InvestmentStatusNetworkModel) {
        state.update { state ->
            state.tradingInit?.let { tradingInit ->
                state.copy(
                    tradingInit = tradingInit.copy(
                        investments = state.tradingInit.investments.map { investment ->
                            if (investment.server == message.server && investment.login == message.login) {
                                investment.copy(status = message.status)
                            } else {
                                investment
                            }
                        },
                    )
                )
            } ?: state.copy(tradingInit = null)
        }
    }

    /**
     * Values follow the map's insertion order: replacing a room keeps its position, a new room
     * goes last.
     */
    val chatRooms: Flow<List<ChatRoomNetworkModel>> = state.mapDistinctChanges { it.chatRooms.values.toList() }

    /**
     * Adds the room only if its id is not yet in the list; an existing entry is never overwritten
     * here.
     */
    fun addChatRoomIfNotExist(room: ChatRoomNetworkModel) {
        if (!state.value.chatRooms.containsKey(room.id)) {
            state.update {
                it.copy(chatRooms = it.chatRooms + (room.id to room))
            }
        }
    }

    /**
     * Replaces the room list whole, so rooms added earlier but missing from this list are dropped;
     * for duplicate ids the last one wins.
     */
    private fun handle(message: ChatRoomListNetworkModel) {
        state.update {
            it.copy(chatRooms = message.list.associateBy { room -> room.id })
        }
    }

    /**
     * A known room gets the new date and message preview and its unread count raised by one (3
     * becomes 4), keeping its other fields; an unknown room is built from the message with one
     * unread message and notifications on.
     */
    private fun handle(message: ChatRoomListNewMessageNetworkModel) {
        val oldRoom = state.value.chatRooms[message.room.id]
        val newRoom = oldRoom?.copy(
            date = message.room.date,
            message = message.room.message,
            new = oldRoom.new + 1,
        ) ?: ChatRoomNetworkModel(
            id = message.room.id,
            type = message.room.type,
            tab = message.room.tab,
            date = message.room.date,
            title = message.room.title,
            avatarUrl = message.room.avatarUrl,
            avatarName = message.room.avatarName,
            message = message.room.message,
            new = 1,
            notify = true,
        )
        state.update {
            it.copy(chatRooms = it.chatRooms + (newRoom.id to newRoom))
        }
    }

    /**
     * Search results are only forwarded to chatRoomsSearchResult; the state is not changed.
     */
    private fun handle(message: ChatRoomSearchNetworkModel) {
        coroutineScope.launch {
            _chatRoomsSearchResult.emit(message)
        }
    }

    /**
     * Stores the room's details and first page of messages under a key made from room id and user
     * id, replacing anything kept for that key, so opening a room again discards messages loaded
     * before.
     */
    private fun handle(message: ChatRoomOpenNetworkModel) {
        val roomId = RoomIdWithUserId.create(message.room.id, message.room.userId)
        // Messages are keyed by their id; an empty first page means there is nothing to load, so
        // allMessagesLoaded starts true.
        val roomMessages = ChatMessages(
            list = message.messages.associateBy { it.id },
            allMessagesLoaded = message.messages.isEmpty(),
        )
        state.update {
            it.copy(
                chatRoomDetails = it.chatRoomDetails + (roomId to message.room),
                chatRoomMessages = it.chatRoomMessages + (roomId to roomMessages),
            )
        }
    }

    /**
     * Searches the detail keys for the first one whose room id matches, so nothing arrives until
     * that room has been opened.
     */
    fun chatRoomDetails(roomId: RoomIdWithUserId.RoomId): Flow<RoomNetworkModel> =
        state.mapDistinctNotNullChanges { it.chatRoomDetails.entries.find { entry -> entry.key.roomId == roomId }?.value }

    /**
     * Gives the room id of the first opened room whose key holds this user id.
     */
    fun chatRoomId(userId: UserId): Flow<RoomIdWithUserId.RoomId> =
        state.mapDistinctNotNullChanges { it.chatRoomDetails.keys.find { roomId -> roomId.userId == userId }?.roomId }

    /**
     * Merges an older page into a room that was already opened; for a room that was not opened the
     * message is ignored.
     */
    private fun handle(message: ChatRoomMessagesHistoryNetworkModel) {
        val roomId = state.value.chatRoomMessages.keys.find { it.roomId.value == message.roomId }
        val messageList = state.value.chatRoomMessages[roomId]
        if (messageList != null && roomId != null) {
            // History entries come first and existing entries win on equal ids: stored {5, 6} plus
            // page {3, 4} gives {3, 4, 5, 6}; an empty page marks the history as fully loaded.
            val newMessageList = ChatMessages(
                list = message.messages.associateBy { it.id } + messageList.list,
                allMessagesLoaded = message.messages.isEmpty()
            )
            state.update {
                it.copy(
                    chatRoomMessages = it.chatRoomMessages + (roomId to newMessageList),
                )
            }
        }
    }

    /**
     * Updates the user count of an opened room found by room id; for any other room the message is
     * ignored.
     */
    private fun handle(message: ChatRoomUserCountNetworkModel) {
        val oldRoom = state.value.chatRoomDetails.entries.find { it.key.roomId.value == message.roomId }?.value
        if (oldRoom != null) {
            val newRoom = oldRoom.copy(users = message.usersCount)
            // The key is rebuilt from the stored room's id and userId with RoomIdWithUserId.create
            // and the entry is written under it.
            val roomId = RoomIdWithUserId.create(newRoom.id, newRoom.userId)
            state.update {
                it.copy(chatRoomDetails = it.chatRoomDetails + (roomId to newRoom))
            }
        }
    }

    /**
     * Sets the joined flag on an opened room; leaving (false) also drops the room's loaded
     * messages. The event is forwarded whether or not the room was found.
     */
    private fun handle(message: ChatRoomJoinedSwitchNetworkModel) {
        val oldRoom = state.value.chatRoomDetails.entries.find { it.key.roomId.value == message.roomId }?.value
        if (oldRoom != null) {
            val newRoom = oldRoom.copy(joined = message.value)
            val roomId = RoomIdWithUserId.create(newRoom.id, newRoom.userId)
            state.update {
                it.copy(
                    chatRoomDetails = it.chatRoomDetails + (roomId to newRoom),
                    chatRoomMessages = if (message.value) {
                        it.chatRoomMessages
                    } else {
                        it.chatRoomMessages - roomId
                    },
                )
            }
        }
        coroutineScope.launch {
            _chatRoomJoinedSwitch.emit(message)
        }
    }

    /**
     * Sets the notify flag on the room list entry and on the opened room's details, each only
     * where it exists; the event is always forwarded.
     */
    private fun handle(message: ChatRoomNotifySwitchNetworkModel) {
        val oldChatRoom = state.value.chatRooms[message.roomId]?.copy(notify = message.value)
        val oldRoom = state.value.chatRoomDetails.entries.find { it.key.roomId.value == message.roomId }?.value
        val newRoom = oldRoom?.copy(notify = message.value)
        state.update {
            it.copy(
                chatRooms = if (oldChatRoom != null) it.chatRooms + (oldChatRoom.id to oldChatRoom) else it.chatRooms,
                chatRoomDetails = if (newRoom != null) {
                    it.chatRoomDetails + (RoomIdWithUserId.create(newRoom.id, newRoom.userId) to newRoom)
                } else {
                    it.chatRoomDetails
                },
            )
        }
        coroutineScope.launch {
            _chatRoomNotifySwitch.emit(message)
        }
    }

    /**
     * Looks up a room's messages by the raw room id, matching the first key with that room id.
     */
    fun chatRoomMessages(id: Long): Flow<ChatMessages> =
        state.mapDistinctNotNullChanges { it.chatRoomMessages.entries.find { entry -> entry.key.roomId.value == id }?.value }

    /**
     * Emits a user's info once a ChatUserInfoNetworkModel for that id has been stored.
     */
    fun chatUserInfo(id: UserId): Flow<ChatUserInfo> = state.mapDistinctNotNullChanges { it.chatUserInfo[id] }

    /**
     * Keyed by the info's own id; a later message for the same user replaces it.
     */
    private fun handle(message: ChatUserInfoNetworkModel) {
        state.update {
            it.copy(chatUserInfo = it.chatUserInfo + (message.userInfo.id to message.userInfo))
        }
    }

    /**
     * Works on the first opened room whose key holds the target user; if no such room is stored,
     * state is left alone but the event is still forwarded.
     */
    private fun handle(message: ChatUserBlockSwitchNetworkModel) {
        val key = state.value.chatRoomMessages.keys.find { it.userId == message.userIdTarget }
        if (key != null) {
            // Blocking removes both the room's details and its messages.
            if (message.value) {
                state.update {
                    it.copy(
                        chatRoomDetails = it.chatRoomDetails - key,
                        chatRoomMessages = it.chatRoomMessages - key,
                    )
                }
            } else {
                // Unblocking clears userBlock on the details, if present, and replaces the
                // messages with an empty list marked fully loaded, so earlier messages are
                // discarded.
                val oldRoom = state.value.chatRoomDetails[key]
                val newRoom = oldRoom?.copy(userBlock = false)
                val newChatMessages = ChatMessages(list = emptyMap(), allMessagesLoaded = true)
                state.update {
                    it.copy(
                        chatRoomDetails = if (newRoom != null) it.chatRoomDetails + (key to newRoom) else it.chatRoomDetails,
                        chatRoomMessages = it.chatRoomMessages + (key to newChatMessages),
                    )
                }
            }
        }
        coroutineScope.launch {
            _chatUserBlockSwitch.emit(message)
        }
    }

    /**
     * Adds or replaces the message by its id in the room's loaded messages, only when that room's
     * messages are stored; the room list entry is not changed here, and the event is always
     * forwarded.
     */
    private fun handle(message: ChatMessageNewNetworkModel) {
        val roomId = state.value.chatRoomMessages.keys.find { it.roomId.value == message.roomId }
        val oldMessages = if (roomId != null) state.value.chatRoomMessages[roomId] else null
        if (oldMessages != null) {
            val newMessages = oldMessages.copy(
                list = oldMessages.list + (message.message.id to message.message),
            )
            // roomId is non-null here because oldMessages can only be found through it.
            state.update {
                it.copy(chatRoomMessages = it.chatRoomMessages + (roomId!! to newMessages))
            }
        }
        coroutineScope.launch {
            _chatMessageNewEvent.emit(message)
        }
    }

    /**
     * Resets the unread count of the room list entry to zero; a room missing from the list is
     * ignored.
     */
    private fun handle(message: ChatRoomReadNetworkModel) {
        val oldChatRoom = state.value.chatRooms[message.roomId]
        val newChatRoom = oldChatRoom?.copy(new = 0)
        if (newChatRoom != null) {
            state.update {
                it.copy(chatRooms = it.chatRooms + (message.roomId to newChatRoom))
            }
        }
    }

    /**
     * Forwarded only; the state is not changed.
     */
    private fun handle(message: ChatMessageLoadLinkNetworkModel) {
        coroutineScope.launch {
            _chatMessageLoadLink.emit(message)
        }
    }

    /**
     * Forwarded only; the state is not changed.
     */
    private fun handle(message: ChatMessageComplaintNetworkModel) {
        coroutineScope.launch {
            _chatMessageComplaint.emit(message)
        }
    }

    /**
     * Removes the deleted message by id from the room's loaded messages, then updates the room
     * list entry from message.last; either step is skipped when its room is not stored.
     */
    private fun handle(message: ChatMessageDeleteNetworkModel) {
        val roomId = state.value.chatRoomMessages.keys.find { it.roomId.value == message.deleted.roomId }
        val oldMessages = roomId?.let { state.value.chatRoomMessages[it] }
        if (oldMessages != null) {
            val newMessages = oldMessages.copy(
                list = oldMessages.list - message.deleted.id,
            )
            state.update {
                it.copy(chatRoomMessages = it.chatRoomMessages + (roomId!! to newMessages))
            }
        }
        // When no room key was found the lookup key is null and finds no entry, so the list update
        // is skipped.
        val oldChatRoom = state.value.chatRooms[roomId?.roomId?.value]
        // A null last message gives a null date and an empty preview; the unread count drops by
        // one but not below zero: 3 gives 2, 0 stays 0.
        val newChatRoom = oldChatRoom?.copy(
            date = message.last?.date,
            message = message.last?.message.orEmpty(),
            new = (oldChatRoom.new - 1).coerceAtLeast(0),
        )
        if (newChatRoom != null) {
            state.update {
                it.copy(chatRooms = it.chatRooms + (newChatRoom.id to newChatRoom))
            }
        }
    }

    /**
     * Forwarded only; the state is not changed.
     */
    private fun handle(message: ChatRoomCreateNetworkModel) {
        coroutineScope.launch {
            _chatRoomCreate.emit(message)
        }
    }

    /**
     * Replaces the content of the rated message in the support room with a content holding only
     * SupportHistory with the rating, all other content fields null; ignored when that room or
     * message is not stored.
     */
    private fun handle(message: ChatSupportRatingNetworkModel) {
        // The support chat is the room whose user id is 2
        val roomId = state.value.chatRoomMessages.keys.find { it.userId.value == SUPPORT_USER_ID }
        val messages = if (roomId != null) state.value.chatRoomMessages[roomId] else null
        if (messages != null) {
            val oldMessage = messages.list[message.messageId]
            if (oldMessage != null) {
                val newMessage = oldMessage.copy(
                    content = MessageContentNetworkModel(
                        null,
                        null,
                        null,
                        MessageContentNetworkModel.SupportHistory(message.rating),
                    )
                )
                val newMessages = messages.copy(
                    list = messages.list + (newMessage.id to newMessage),
                )
                state.update {
                    it.copy(chatRoomMessages = state.value.chatRoomMessages + (roomId!! to newMessages))
                }
            }
        }
    }

    /**
     * Forwarded only; the state is not changed.
     */
    private fun handle(message: ChatErrorNetworkModel) {
        coroutineScope.launch {
            _chatErrorEvent.emit(message)
        }
    }

    /**
     * Forwarded only; the state is not changed.
     */
    private fun handle(message: ChartTradesOpenNetworkModel) {
        coroutineScope.launch {
            _chartTradeOpenEvent.emit(message)
        }
    }

    /**
     * Suspends for the first response of type T on events; timeout runs after the type filter, so
     * the 15-second timer is only reset by a T, and with no T in time collection fails with
     * TimeoutCancellationException.
     */
    suspend inline fun <reified T : WebSocketResponse> await(): T =
        events
            .filterIsInstance<WebSocketEvent.Message>()
            .map { it.response }
            .filterIsInstance<T>()
            .timeout(15.seconds)
            .first()

    /**
     * Replaces the whole state, so ready, the instruments filter and the chat data are cleared as
     * well; flows built with the not-null variants then emit nothing until new data arrives.
     */
    fun dropCache() {
        state.value = State()
    }

    /** Forgets the ready of a closed connection; the rest of the cache stays. */
    fun dropReady() {
        state.update { it.copy(ready = null) }
    }

    /**
     * Immutable snapshot changed only by copy; chatRoomDetails and chatRoomMessages share
     * RoomIdWithUserId keys, while chatRooms is keyed by the bare room id.
     */
    data class State(
        val ready: ReadyNetworkModel? = null,
        val instrumentsFilter: List<Symbol> = emptyList(),
        val tradingInit: TradingInitNetworkModel? = null,
        val tradingUpdateBalance: TradingUpdateBalanceNetworkModel? = null,
        val tradingUpdateCredit: TradingUpdateCreditNetworkModel? = null,
        val tradingStatistics: TradingStatisticsNetworkModel? = null,
        val tradingInstruments: Map<Symbol, InstrumentDetails> = emptyMap(),
        val tradingSignals: Map<String, TradingSignalNetworkModel.Signal> = emptyMap(),
        val quotes: Map<String, QuoteNetworkModel> = emptyMap(),
        val chatRooms: Map<Long, ChatRoomNetworkModel> = emptyMap(),
        val chatRoomsSearchResult: List<ChatRoomSearchItem> = emptyList(),
        val chatRoomDetails: Map<RoomIdWithUserId, RoomNetworkModel> = emptyMap(),
        val chatRoomMessages: Map<RoomIdWithUserId, ChatMessages> = emptyMap(),
        val chatUserInfo: Map<UserId, ChatUserInfo> = emptyMap(),
    )

}
