// Stands in for the app's servers (see StandInBackend): the profit/loss widget's chart history
// (ProfitLossApi): GET /v3/user/get-chart-history gives an account's balance over a period, one
// value per step of the resolution ("60" an hour, "240" four hours, "D" a day) and one at its end,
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

/** The trades closed on each account: when (epoch seconds), with what profit and on which symbol. */
object ClosedTrades {
    class Closed(val account: AccountsStore.TradingAccount, val closeTime: Long, val profit: BigDecimal, val symbol: String? = null)

    private val closed = mutableListOf<Closed>()

    /** Books a closed trade's profit into its account's equity and keeps it in the history. */
    @Synchronized
    fun book(account: AccountsStore.TradingAccount, profit: BigDecimal, closeTime: Long = System.currentTimeMillis() / 1000, symbol: String? = null) {
        synchronized(AccountsStore) { account.equity += profit }
        closed += Closed(account, closeTime, profit, symbol)
    }

    @Synchronized
    fun of(account: AccountsStore.TradingAccount): List<Closed> = closed.filter { it.account === account }

    /** The account's balance at [time]: its equity less what trades closed after then brought. */
    @Synchronized
    fun balanceAt(account: AccountsStore.TradingAccount, time: Long): BigDecimal =
        closed.filter { it.account === account && it.closeTime > time }.fold(account.equity) { balance, trade -> balance - trade.profit }
}

private val STEPS = mapOf("60" to 3_600L, "240" to 14_400L, "D" to 86_400L)

internal fun profitLossRoutes() {
    route("GET", "v3/user/get-chart-history") { call ->
        val user = call.user ?: return@route sessionExpired()
        val account = AccountsStore.find(user.id, call.query["login"], call.query["server"])
            ?: return@route error(404, "ACCOUNT_NOT_FOUND", "No such account")
        val step = STEPS[call.query["resolution"]] ?: return@route error(400, "BAD_RESOLUTION", "Unknown resolution", "resolution")
        val from = call.query["from"]?.toLongOrNull()
        val to = call.query["to"]?.toLongOrNull()
        if (from == null || to == null || from > to) return@route error(400, "BAD_PERIOD", "The period ends before it starts", "from")
        val times = (generateSequence(from) { it + step }.takeWhile { it < to } + to).toList()
        json(buildJsonObject {
            put("s", "ok")
            put("t", JsonArray(times.map { JsonPrimitive(it) }))
            put("c", JsonArray(times.map { JsonPrimitive(ClosedTrades.balanceAt(account, it)) }))
        })
    }
}
