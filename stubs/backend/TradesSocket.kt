// Stands in for the app's socket node (see TradingSocket): opening, changing and closing trades
// (position_* for market trades, order_* for pending orders) on the user's own accounts at the
// market's prices. Each request gets its *_response (confirmed, or rejected with the reason) and
// the session hears trading_update_trade or trading_delete_trade; a trade's profit is in the
// account's currency (Trade.profit) and, once it closes, booked into the account's equity in
// AccountsStore and kept in ClosedTrades. The copies of a trader's account follow its trades
// (InvestmentsSocket).
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicLong

/** Open trades and pending orders by account login. */
object TradesStore {
    class Trade(
        val account: AccountsStore.TradingAccount, val order: Long, val symbol: String, val cmd: Int,
        var volume: BigDecimal, val openTime: Long, var openPrice: BigDecimal, var sl: BigDecimal, var tp: BigDecimal,
    ) {
        val isBuy: Boolean get() = cmd % 2 == 0
        val isPending: Boolean get() = cmd > 1

        /** The price the trade would close at now: bid for a buy, ask for a sell. */
        fun currentPrice(instrument: MarketStore.Instrument): BigDecimal = if (isBuy) instrument.bid else instrument.ask

        /**
         * The result at the instrument's prices in the account's currency: the price move times the
         * contracts (in the instrument's profit currency) divided by the bid of the pair that the
         * account's currency bases (yen over USDJPY on a USD account), else times the bid of the
         * pair that the profit currency bases.
         */
        fun profit(instrument: MarketStore.Instrument): BigDecimal {
            if (isPending) return BigDecimal.ZERO
            val result = (currentPrice(instrument) - openPrice).multiply(volume).multiply(instrument.contractSize)
                .let { if (isBuy) it else it.negate() }
            val market = MarketStore.all()
            return when (val currency = instrument.profit) {
                account.currency -> result
                else -> market.firstOrNull { it.base == account.currency && it.profit == currency }?.let { result.divide(it.bid, 10, RoundingMode.HALF_UP) }
                    ?: result.multiply(market.first { it.base == currency && it.profit == account.currency }.bid)
            }.setScale(2, RoundingMode.HALF_UP)
        }
    }

    private val orders = AtomicLong(50_000_000)
    private val trades = mutableMapOf<Long, MutableList<Trade>>()

    @Synchronized
    fun of(account: AccountsStore.TradingAccount): List<Trade> = trades[account.login].orEmpty().toList()

    @Synchronized
    fun open(account: AccountsStore.TradingAccount, symbol: String, cmd: Int, volume: BigDecimal, price: BigDecimal, sl: BigDecimal, tp: BigDecimal) =
        Trade(account, orders.incrementAndGet(), symbol, cmd, volume, System.currentTimeMillis() / 1000, price, sl, tp)
            .also { trades.getOrPut(account.login) { mutableListOf() } += it }

    @Synchronized
    fun find(account: AccountsStore.TradingAccount, order: Long?): Trade? = trades[account.login]?.firstOrNull { it.order == order }

    @Synchronized
    fun remove(trade: Trade) {
        trades[trade.account.login]?.remove(trade)
    }
}

internal fun TradesStore.Trade.toJson() = buildJsonObject {
    val instrument = MarketStore.find(symbol)!!
    put("server", account.server)
    put("login", account.login)
    put("order", order)
    put("symbol", symbol)
    put("cmd", cmd)
    put("volume", volume)
    put("open_time", openTime)
    put("open_price", openPrice)
    put("current_price", currentPrice(instrument))
    put("sl", sl)
    put("tp", tp)
    put("profit", profit(instrument))
    put("swaps", 0)
    put("commission", 0)
    put("margin_rate", 1)
}

private fun JsonElement?.text(name: String): String? = (this as? JsonObject)?.get(name)?.jsonPrimitive?.contentOrNull

private fun JsonElement?.number(name: String): BigDecimal? = text(name)?.toBigDecimalOrNull()

private fun SocketSession.answer(event: String, error: String?) = emit(event, buildJsonObject {
    putJsonObject("trade") {
        put("status", if (error == null) "confirmed" else "rejected")
        put("error", error)
    }
})

/** The user's account that the request names, or null. */
private fun SocketSession.account(data: JsonElement?): AccountsStore.TradingAccount? =
    userId?.let { AccountsStore.find(it, data.text("login"), data.text("server")) }

private fun open(session: SocketSession, data: JsonElement?, pending: Boolean): String? {
    val account = session.account(data) ?: return "Account not found"
    val instrument = MarketStore.find(data.text("symbol")) ?: return "Unknown instrument"
    val cmd = data.text("cmd")?.toIntOrNull()?.takeIf { if (pending) it in 2..5 else it in 0..1 } ?: return "Invalid trade type"
    val volume = data.number("volume")?.takeIf { it >= BigDecimal("0.01") && it <= BigDecimal(100) } ?: return "Invalid volume"
    val price = if (pending) data.number("price") ?: return "Invalid price" else if (cmd == 0) instrument.ask else instrument.bid
    val trade = TradesStore.open(account, instrument.symbol, cmd, volume, price,
        data.number("sl") ?: BigDecimal.ZERO, data.number("tp") ?: BigDecimal.ZERO)
    session.emit("trading_update_trade", buildJsonObject { put("trade", trade.toJson()) })
    copiesFollow(session.userId, account)
    return null
}

private fun modify(session: SocketSession, data: JsonElement?, pending: Boolean): String? {
    val account = session.account(data) ?: return "Account not found"
    val trade = TradesStore.find(account, data.text("order")?.toLongOrNull())?.takeIf { it.isPending == pending }
        ?: return "Trade not found"
    synchronized(TradesStore) {
        trade.sl = data.number("sl") ?: BigDecimal.ZERO
        trade.tp = data.number("tp") ?: BigDecimal.ZERO
        if (pending) {
            data.number("price")?.let { trade.openPrice = it }
            data.number("volume")?.let { trade.volume = it }
        }
    }
    session.emit("trading_update_trade", buildJsonObject { put("trade", trade.toJson()) })
    copiesFollow(session.userId, account)
    return null
}

private fun close(session: SocketSession, data: JsonElement?, pending: Boolean): String? {
    val account = session.account(data) ?: return "Account not found"
    val trade = TradesStore.find(account, data.text("order")?.toLongOrNull())?.takeIf { it.isPending == pending }
        ?: return "Trade not found"
    val profit = trade.profit(MarketStore.find(trade.symbol)!!)
    TradesStore.remove(trade)
    traderTradeClosed(session.userId, trade)
    ClosedTrades.book(account, profit, trade = trade)
    session.emit("trading_delete_trade", buildJsonObject {
        putJsonObject("trade") {
            put("server", account.server)
            put("login", account.login)
            put("order", trade.order)
            put("profit", profit)
            put("swaps", 0)
            put("commission", 0)
        }
    })
    return null
}

internal fun tradesSocketRoutes() {
    listOf("position" to false, "order" to true).forEach { (kind, pending) ->
        SocketServer.on("${kind}_open") { session, data -> session.answer("${kind}_open_response", open(session, data, pending)) }
        SocketServer.on("${kind}_modify") { session, data -> session.answer("${kind}_modify_response", modify(session, data, pending)) }
        SocketServer.on("${kind}_close") { session, data -> session.answer("${kind}_close_response", close(session, data, pending)) }
    }
}
