// Stands in for the app's servers (see StandInBackend): the profit/loss widget's chart history
// (ProfitLossApi): GET /v3/user/get-chart-history gives an account's balance over a period, one
// value per step of the resolution ("5" five minutes, "60" an hour, "240" four hours, "D" a day) and one at its end,
// worked out from the account's equity and the trades closed on it since (TradesSocket books them
// in ClosedTrades).
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.math.BigDecimal

/**
 * The trades closed on each account and its other balance operations (bookBalance): when (epoch
 * seconds), with what profit, and (for a trade closed over the socket) the trade and its close price.
 */
object ClosedTrades {
    class Closed(
        val account: AccountsStore.TradingAccount, val closeTime: Long, val profit: BigDecimal,
        val trade: TradesStore.Trade? = null, val closePrice: BigDecimal? = null,
    ) {
        val symbol: String? get() = trade?.symbol
    }

    private val closed = mutableListOf<Closed>()

    /** Books a closed trade's profit (or an operation's amount) into its account's equity and keeps it. */
    @Synchronized
    fun book(account: AccountsStore.TradingAccount, profit: BigDecimal, closeTime: Long = System.currentTimeMillis() / 1000, trade: TradesStore.Trade? = null) {
        synchronized(AccountsStore) { account.equity += profit }
        closed += Closed(account, closeTime, profit, trade, trade?.currentPrice(MarketStore.find(trade.symbol)!!))
    }

    /** The trades the socket closed on the account, newest first (they are booked as they close). */
    @Synchronized
    fun history(account: AccountsStore.TradingAccount): List<Closed> =
        closed.filter { it.account === account && it.trade != null }.reversed()

    /** The account's balance at [time]: its equity less what trades and operations booked after then brought. */
    @Synchronized
    fun balanceAt(account: AccountsStore.TradingAccount, time: Long): BigDecimal =
        closed.filter { it.account === account && it.closeTime > time }.fold(account.equity) { balance, trade -> balance - trade.profit }
}

private val STEPS = mapOf("5" to 300L, "60" to 3_600L, "240" to 14_400L, "D" to 86_400L)

internal fun profitLossRoutes() {
    route("GET", "v3/user/get-chart-history") { call ->
        val user = call.user ?: return@route sessionExpired()
        val account = AccountsStore.find(user.id, call.query["login"], call.query["server"])
            ?: return@route error(200, "ACCOUNT_NOT_FOUND", "No such account")
        val step = STEPS[call.query["resolution"]] ?: return@route error(200, "BAD_RESOLUTION", "Unknown resolution", "resolution")
        val from = call.query["from"]?.toLongOrNull()
        val to = call.query["to"]?.toLongOrNull()
        if (from == null || to == null || from > to) return@route error(200, "BAD_PERIOD", "The period ends before it starts", "from")
        val times = (generateSequence(from) { it + step }.takeWhile { it < to } + to).toList()
        json(buildJsonObject {
            put("s", "ok")
            put("t", JsonArray(times.map { JsonPrimitive(it) }))
            put("c", JsonArray(times.map { JsonPrimitive(ClosedTrades.balanceAt(account, it)) }))
        })
    }
}
