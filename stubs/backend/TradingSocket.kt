// Stands in for the app's socket node (see StandInBackend, SocketServer): user_init proves the user
// by the secret id that sign-in gave (a user with a live token), answering ready or auth_failed (an
// event that comes before it on the connection is answered once it has proved the user);
// trading_init answers the user's primary account from AccountsStore, their investments (InvestmentsSocket), the market's
// instruments, quotes and the user's favourites; prices that MarketStore sets reach each trading
// session as "q"; trading_statistics, trading_instrument, trading_favorite_update and
// trading_signals are answered from the same store; GET v3/trading/get-instruments lists it.
// Trades: TradesSocket.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The market the socket serves: instruments with their prices, each price's history, favourites per user. */
object MarketStore {
    class Instrument(
        val symbol: String, val description: String, val category: Int, val digits: Int,
        val base: String, val profit: String, val contractSize: BigDecimal, var bid: BigDecimal, val spread: BigDecimal,
    ) {
        val ask: BigDecimal get() = bid + spread
        val point: BigDecimal get() = BigDecimal.ONE.movePointLeft(digits)
        /** Prices times this are points (the spread in points is (ask - bid) times it). */
        val multiply: BigDecimal get() = BigDecimal.ONE.movePointRight(digits)
        /** The margin mode: 4 (CFD, contract size x price / leverage) for an index, 0 (forex, contract size / leverage) else. */
        val marginMode: Int get() = if (category == 7) 4 else 0
        /** The bids this store has set, oldest first, each with when (epoch seconds; the first since ever). */
        val history = mutableListOf(Long.MIN_VALUE to bid)

        /** The bids over the time from [start] (epoch seconds): the bid then, each set since and the bid now. */
        fun historySince(start: Long) =
            listOf(history.last { it.first <= start }.second) + history.filter { it.first > start }.map { it.second } + bid
    }

    private val instruments = listOf(
        Instrument("EURUSD", "Euro vs US Dollar", 1, 5, "EUR", "USD", BigDecimal(100000), BigDecimal("1.08450"), BigDecimal("0.00010")),
        Instrument("GBPUSD", "Great Britain Pound vs US Dollar", 1, 5, "GBP", "USD", BigDecimal(100000), BigDecimal("1.26310"), BigDecimal("0.00012")),
        Instrument("USDJPY", "US Dollar vs Japanese Yen", 1, 3, "USD", "JPY", BigDecimal(100000), BigDecimal("151.200"), BigDecimal("0.012")),
        Instrument("XAUUSD", "Gold vs US Dollar", 3, 2, "XAU", "USD", BigDecimal(100), BigDecimal("2320.50"), BigDecimal("0.30")),
        Instrument("US500", "S&P 500 Index", 7, 2, "USD", "USD", BigDecimal(1), BigDecimal("5210.00"), BigDecimal("0.50")),
    ).associateBy { it.symbol }

    private val favorites = mutableMapOf<Long, MutableList<String>>()

    @Synchronized
    fun all(): List<Instrument> = instruments.values.toList()

    @Synchronized
    fun find(symbol: String?): Instrument? = instruments[symbol]

    /** Sets a price; each trading session hears it as a quote of its account's server. */
    fun setBid(symbol: String, bid: BigDecimal) {
        val instrument = synchronized(this) {
            instruments[symbol]?.also { it.bid = bid; it.history += System.currentTimeMillis() / 1000 to bid }
        } ?: return
        SocketServer.sessions().forEach { session ->
            val server = session.account?.server ?: return@forEach
            session.emit("q", buildJsonArray {
                add(JsonPrimitive(server))
                add(buildJsonArray { add(instrument.quote()) })
            })
        }
    }

    @Synchronized
    fun favorites(userId: Long): MutableList<String> = favorites.getOrPut(userId) { mutableListOf() }

    @Synchronized
    fun popularity(symbol: String): Int = favorites.values.count { symbol in it }
}

private fun MarketStore.Instrument.quote() = buildJsonArray {
    add(JsonPrimitive(symbol)); add(JsonPrimitive(bid)); add(JsonPrimitive(ask))
}

/** The positional instrument row of trading_init. */
private fun MarketStore.Instrument.row() = buildJsonArray {
    // Trade mode 4: full trading (the program reads 0 disabled, 1 sell only, 2 buy only, 3 close only).
    listOf<Any>(symbol, symbol, category, 4, point, digits, multiply, base, profit, base, 0, marginMode, contractSize, point,
        point.multiply(contractSize), 1, 0, 0).forEach { add(it.toJson()) }
    add(sessions())
    listOf<Any>("0.01", "100", "0.01", 0, if (category == 1) "lots" else "units", description).forEach { add(it.toJson()) }
}

private fun Any.toJson(): JsonElement = when (this) {
    is Number -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}

/** Trading around the clock every day: per weekday (0 Sunday to 6 Saturday), the [[start, end], ...] minutes of the day. */
private val sessionDays = (0..6).associate { day -> day.toString() to buildJsonArray { add(buildJsonArray { add(JsonPrimitive(0)); add(JsonPrimitive(1440)) }) } }

/** The instrument list's sessions: each day's minute lists as JSON. */
private fun sessions() = JsonObject(sessionDays)

private fun AccountsStore.TradingAccount.group() = if (real) "real" else "demo"

private fun tradingInit(userId: Long, account: AccountsStore.TradingAccount) = buildJsonObject {
    val market = MarketStore.all()
    putJsonObject("account") {
        put("server", account.server)
        put("login", account.login)
        put("read_only", 0)
        put("group", account.group())
        put("factor", 1)
        put("currency", account.currency)
        put("leverage", account.leverage)
        put("floating", TradesStore.of(account).sumOf { it.profit(MarketStore.find(it.symbol)!!) })
        put("balance", account.equity)
        put("credit", 0)
        put("margin", 0)
        put("isBet", false)
        putJsonArray("trades") { TradesStore.of(account).forEach { add(it.toJson()) } }
        put("isCent", false)
    }
    put("investments", investmentsOf(userId))
    putJsonObject("quotes") { put(account.server.toString(), buildJsonArray { market.forEach { add(it.quote()) } }) }
    putJsonObject("instruments") {
        putJsonObject(account.server.toString()) { put(account.group(), buildJsonArray { market.forEach { add(it.row()) } }) }
    }
    put("favorite", buildJsonArray { MarketStore.favorites(userId).forEach { add(JsonPrimitive(it)) } })
}

/**
 * Price at the period's start (the first of the price's history in the period, from which the program
 * counts each instrument's change), volatility (range over that history, in percent), trend (change in
 * percent), popularity, chart; the period is a count of days, weeks or months back from now ("1d", "7d", "1w", "1m").
 */
private fun statistics(period: String) = buildJsonObject {
    put("period", period)
    val unit = mapOf('w' to ChronoUnit.WEEKS, 'm' to ChronoUnit.MONTHS)[period.lastOrNull()] ?: ChronoUnit.DAYS
    val start = ZonedDateTime.now().minus(period.dropLast(1).toLongOrNull() ?: 1, unit).toEpochSecond()
    putJsonArray("statistics") {
        MarketStore.all().forEach { instrument ->
            val history = synchronized(MarketStore) { instrument.historySince(start) }
            val first = history.first()
            fun percent(value: BigDecimal) = value.multiply(BigDecimal(100)).divide(first, 2, RoundingMode.HALF_UP)
            add(buildJsonArray {
                add(JsonPrimitive(instrument.symbol))
                add(JsonPrimitive(first))
                add(JsonPrimitive(percent(history.max() - history.min())))
                add(JsonPrimitive(percent(instrument.bid - first)))
                add(JsonPrimitive(MarketStore.popularity(instrument.symbol)))
                add(buildJsonArray { history.forEach { add(JsonPrimitive(it)) } })
            })
        }
    }
}

/** One signal a symbol: its summary and trend indicator are the sign of the last price move (1 buy, -1 sell, 0 neutral). */
private fun signals() = buildJsonObject {
    val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    MarketStore.all().forEachIndexed { index, instrument ->
        val history = synchronized(MarketStore) { instrument.history.takeLast(2).map { it.second } }
        val move = (history.last() - history.first()).signum()
        putJsonObject(index.toString()) {
            put("symbol", instrument.symbol)
            put("summary", move)
            put("date", now)
            putJsonObject("indicators") { put("trend", move.toString()) }
        }
    }
}

private fun instrumentDetails(instrument: MarketStore.Instrument) = buildJsonObject {
    putJsonObject("instrument") {
        put("symbol", instrument.symbol)
        put("symbol_original", instrument.symbol)
        put("category", instrument.category)
        put("description", instrument.description)
        put("digits", instrument.digits)
        put("point", instrument.point)
        put("multiply", instrument.multiply)
        put("trade_mode", 4)
        put("profit_mode", 0)
        put("margin_mode", instrument.marginMode)
        put("currency_base", instrument.base)
        put("currency_profit", instrument.profit)
        put("currency_margin", instrument.base)
        put("contract_size", instrument.contractSize)
        put("stops_level", 0)
        put("tick_value", instrument.point.multiply(instrument.contractSize))
        put("tick_size", instrument.point)
        put("lot_min", "0.01")
        put("lot_max", "100")
        put("lot_step", "0.01")
        put("spread_diff", instrument.spread.divide(instrument.point))
        put("margin_rate", 1)
        put("margin_initial", 0)
        put("margin_hedged", 0)
        put("swap_mode", 0)
        put("swap_long", 0)
        put("swap_short", 0)
        put("swap_3day", 3)
        put("commission", 0)
        // The details carry each day's minute lists as their JSON text.
        putJsonObject("session") { sessionDays.forEach { (day, minutes) -> put(day, minutes.toString()) } }
        put("units", if (instrument.category == 1) "lots" else "units")
    }
}

private fun JsonElement?.field(name: String): String? = (this as? JsonObject)?.get(name)?.jsonPrimitive?.content

internal fun tradingSocketRoutes() {
    tradesSocketRoutes()
    investmentsRoutes()
    route("GET", "v3/trading/get-instruments") { call ->
        if (call.user == null) StandInBackend.sessionExpired()
        else json(buildJsonObject {
            putJsonArray("instruments") { MarketStore.all().forEach { add(buildJsonObject { put("symbol", it.symbol) }) } }
        })
    }
    SocketServer.on("user_init") { session, data ->
        val id = (data as? JsonObject)?.get("id")?.jsonPrimitive?.longOrNull
        val user = id?.let(StandInBackend.store::userById)
        val token = user?.let(StandInBackend.store::tokensOf)?.lastOrNull()
        if (user == null || token == null || data.field("secret") != "secret-${user.id}") {
            session.userId = null
            session.emit("auth_failed")
            return@on
        }
        session.userId = user.id
        session.emit("ready", buildJsonObject {
            put("id", user.id)
            put("token", token)
            put("time", System.currentTimeMillis() / 1000)
            put("time_zone", "UTC")
            put("chat_role", 0)
            put("vip_status", 0)
        })
        session.answerWaiting()
    }
    SocketServer.on("trading_init") { session, _ ->
        session.signedIn { userId ->
            val accounts = AccountsStore.of(userId)
            val account = accounts.firstOrNull { it.isPrimary } ?: accounts.first()
            session.account = account
            session.emit("trading_init", tradingInit(userId, account))
        }
    }
    SocketServer.on("trading_statistics") { session, data ->
        session.signedIn { session.emit("trading_statistics", statistics(data.field("period") ?: "1d")) }
    }
    SocketServer.on("trading_signals") { session, _ ->
        session.signedIn { session.emit("trading_signals", signals()) }
    }
    SocketServer.on("trading_instrument") { session, data ->
        session.signedIn { MarketStore.find(data.field("symbol"))?.let { session.emit("trading_instrument", instrumentDetails(it)) } }
    }
    SocketServer.on("trading_favorite_update") { session, data ->
        session.signedIn { userId ->
            val symbol = MarketStore.find(data.field("symbol"))?.symbol ?: return@signedIn
            val favorite = (data as JsonObject)["isFavorite"]?.jsonPrimitive?.booleanOrNull ?: return@signedIn
            MarketStore.favorites(userId).apply { remove(symbol); if (favorite) add(symbol) }
            session.emit("trading_favorite_update", buildJsonObject { put("symbol", symbol); put("isFavorite", favorite) })
        }
    }
}
