// Stands in for the app's socket node and servers (see StandInBackend, TradingSocket, TradesSocket,
// TradersEndpoints): the copier's investments, balance operations, and the copy program's partners
// and trade popularity. A copy (TradersStore) is funded from the copier's primary account and is an
// investment of its own: its trades mirror the open trades of the trader's account (a user's trader
// account; the public traders trade nothing here) at the copy's share of the volume, and a mirrored
// trade that the trader closes books its profit, less the trader's profit sharing (which goes to the
// trader's account), into the investment. The copier's sessions hear investment_update and
// investment_delete; a balance operation on an account (deposit, withdrawal, transfer, copy
// funding, commission) reaches the sessions that follow it as trading_update_balance.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicLong

private const val COPY_SERVER = 2L
private val PARTNER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** What the copies earned and paid, by copy account. */
object InvestmentsStore {
    private val closedProfit = mutableMapOf<String, BigDecimal>()
    private val commission = mutableMapOf<String, BigDecimal>()
    private val profitOpen = mutableMapOf<String, BigDecimal>()
    private val operations = AtomicLong(90_000_000)

    @Synchronized
    fun closedProfit(copy: TradersStore.Copy): BigDecimal = closedProfit[copy.account] ?: BigDecimal.ZERO

    @Synchronized
    fun commission(copy: TradersStore.Copy): BigDecimal = commission[copy.account] ?: BigDecimal.ZERO

    /** The trader's profit when the copy was first shown, kept from then on. */
    @Synchronized
    fun profitOpen(copy: TradersStore.Copy, now: BigDecimal): BigDecimal = profitOpen.getOrPut(copy.account) { now }

    @Synchronized
    fun book(copy: TradersStore.Copy, profit: BigDecimal, paid: BigDecimal) {
        closedProfit[copy.account] = closedProfit(copy) + profit - paid
        commission[copy.account] = commission(copy) + paid
    }

    fun nextOperation(): Long = operations.incrementAndGet()
}

private fun sessionsOf(userId: Long) = SocketServer.sessions().filter { it.userId == userId }

/** Changes an account's balance and tells the sessions that follow the account. */
internal fun bookBalance(account: AccountsStore.TradingAccount, change: BigDecimal, type: String) {
    ClosedTrades.book(account, change)
    SocketServer.sessions().filter { it.account?.login == account.login && it.account?.server == account.server }.forEach {
        it.emit("trading_update_balance", buildJsonObject {
            putJsonObject("trade") {
                put("server", account.server)
                put("login", account.login)
                put("order", InvestmentsStore.nextOperation())
                put("profit", change)
                put("type", type)
            }
        })
    }
}

/** The account a user trades on for their copiers; none for the public traders. */
fun traderAccountOf(traderId: Long): AccountsStore.TradingAccount? =
    StandInBackend.store.userById(traderId)?.let { AccountsStore.of(traderId).firstOrNull(AccountsStore::isTrader) }

private fun traderName(traderId: Long): String =
    TradersStore.trader(traderId)?.username ?: StandInBackend.store.userById(traderId)?.login ?: traderId.toString()

private fun profitSharing(traderId: Long): Int =
    TradersStore.trader(traderId)?.profitSharing ?: TradersStore.profileOf(traderId).profitSharing ?: 0

/** The copy's volume per lot of the trader: the same volume for full-volume copies, else amount over the trader's equity. */
private fun share(copy: TradersStore.Copy, trader: AccountsStore.TradingAccount): BigDecimal = when {
    copy.copyType == 1 -> BigDecimal.ONE
    trader.equity.signum() <= 0 -> BigDecimal.ZERO
    else -> copy.amount.divide(trader.equity, 6, RoundingMode.HALF_UP)
}

private fun TradersStore.Copy.asAccount() = AccountsStore.TradingAccount(
    account.toLong(), COPY_SERVER, true, "MetaTrader", "Copy", traderName(traderId), "USD", 100, amount,
)

/** The trader's market trade as this copy holds it, or null when its share rounds to no volume. */
private fun mirror(copy: TradersStore.Copy, trader: AccountsStore.TradingAccount, trade: TradesStore.Trade): TradesStore.Trade? {
    val volume = trade.volume.multiply(share(copy, trader)).setScale(2, RoundingMode.DOWN)
    if (trade.isPending || volume.signum() <= 0) return null
    return TradesStore.Trade(copy.asAccount(), trade.order, trade.symbol, trade.cmd, volume, trade.openTime, trade.openPrice, trade.sl, trade.tp)
}

fun mirroredTrades(copy: TradersStore.Copy): List<TradesStore.Trade> {
    val trader = traderAccountOf(copy.traderId) ?: return emptyList()
    return TradesStore.of(trader).mapNotNull { mirror(copy, trader, it) }
}

private fun floating(trades: List<TradesStore.Trade>): BigDecimal =
    trades.fold(BigDecimal.ZERO) { sum, it -> sum + it.profit(MarketStore.find(it.symbol)!!) }

/** The profit of the copy's open trades at the market's prices. */
internal fun copyFloating(copy: TradersStore.Copy): BigDecimal = floating(mirroredTrades(copy))

/** The trader's profit in percent over all its months (public traders), zero for a user trader. */
private fun traderProfit(traderId: Long): BigDecimal =
    TradersStore.trader(traderId)?.monthlyProfit?.fold(BigDecimal.ZERO, BigDecimal::add) ?: BigDecimal.ZERO

fun investmentJson(copy: TradersStore.Copy): JsonObject = buildJsonObject {
    val trades = mirroredTrades(copy)
    val closed = InvestmentsStore.closedProfit(copy)
    val name = traderName(copy.traderId)
    put("server", COPY_SERVER)
    put("login", copy.account.toLong())
    put("group", "real")
    put("factor", 1)
    put("currency", "USD")
    put("leverage", 100)
    put("floating", floating(trades))
    put("balance", copy.amount + closed)
    put("credit", 0)
    put("margin", 0)
    put("user_id", copy.traderId)
    put("name", name)
    put("avatar_url", null as String?)
    put("avatar_name", name.take(2).uppercase())
    put("date", copy.started.atZone(SERVER_OFFSET).toEpochSecond())
    put("profit_open", InvestmentsStore.profitOpen(copy, traderProfit(copy.traderId)))
    put("profit_current", traderProfit(copy.traderId))
    put("status", 0)
    put("sl", copy.stopLoss ?: BigDecimal.ZERO)
    put("tp", copy.takeProfit ?: BigDecimal.ZERO)
    put("copy_type", copy.copyType)
    put("copy_value", copy.amount)
    put("profit_closed", closed)
    putJsonArray("trades") { trades.forEach { add(it.toJson()) } }
    // The fifth field is the investor's pause flag.
    put("comment", "||||${if (copy.paused) 1 else 0}")
}

/** The investments of trading_init: one for each copy the user runs. */
internal fun investmentsOf(userId: Long) = JsonArray(synchronized(TradersStore) { TradersStore.copiesOf(userId).toList() }.map(::investmentJson))

internal fun pushInvestment(userId: Long, copy: TradersStore.Copy) = sessionsOf(userId).forEach {
    it.emit("investment_update", buildJsonObject {
        put("server", COPY_SERVER)
        put("login", copy.account.toLong())
        put("investment", investmentJson(copy))
    })
}

private fun primaryOf(userId: Long) = AccountsStore.of(userId).first { it.isPrimary }

/** Moves the change of a copy's amount out of the copier's primary account; an error when it lacks the funds. */
internal fun fundCopy(userId: Long, before: BigDecimal, after: BigDecimal): MockResponse? {
    val primary = primaryOf(userId)
    val change = after - before
    if (change > primary.equity) return StandInBackend.error(200, "NOT_ENOUGH_FUNDS", "Not enough funds on the account", "amount")
    if (change.signum() != 0) bookBalance(primary, change.negate(), "copy")
    return null
}

/** A copy that ends returns its value (amount, closed profit and open trades) to the copier's primary account. */
internal fun copyEnded(userId: Long, copy: TradersStore.Copy) {
    bookBalance(primaryOf(userId), copy.amount + InvestmentsStore.closedProfit(copy) + copyFloating(copy), "copy")
    sessionsOf(userId).forEach { it.emit("investment_delete", buildJsonObject { put("server", COPY_SERVER); put("login", copy.account.toLong()) }) }
}

/** After a trade of [userId]'s [account] opens or changes: their copiers hear their investments again. */
internal fun copiesFollow(userId: Long?, account: AccountsStore.TradingAccount) {
    if (userId == null || traderAccountOf(userId)?.login != account.login) return
    TradersStore.copiersOf(userId).forEach { (copierId, copy) -> pushInvestment(copierId, copy) }
}

/** A trade closed on a trader's account: each copy books its mirrored profit less the trader's share. */
internal fun traderTradeClosed(userId: Long?, trade: TradesStore.Trade) {
    val instrument = MarketStore.find(trade.symbol)!!
    val trader = userId?.let(::traderAccountOf)?.takeIf { it.login == trade.account.login } ?: return
    TradersStore.copiersOf(userId).forEach { (copierId, copy) ->
        val profit = mirror(copy, trader, trade)?.profit(instrument) ?: return@forEach
        val paid = if (profit.signum() > 0) {
            profit.multiply(BigDecimal(profitSharing(userId))).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        } else BigDecimal.ZERO
        InvestmentsStore.book(copy, profit, paid)
        if (paid.signum() > 0) bookBalance(trader, paid, "commission")
        pushInvestment(copierId, copy)
    }
}

/** The symbols the trader's account traded (open and closed), most traded first, with the shares that won and lost. */
internal fun popularity(traderId: Long): JsonArray {
    val account = traderAccountOf(traderId) ?: return JsonArray(emptyList())
    val results = TradesStore.of(account).filter { !it.isPending }.map { it.symbol to it.profit(MarketStore.find(it.symbol)!!) } +
        ClosedTrades.history(account).mapNotNull { closed -> closed.symbol?.let { it to closed.profit } }
    return buildJsonArray {
        results.groupBy({ it.first }, { it.second }).entries.sortedByDescending { it.value.size }.forEach { (symbol, profits) ->
            add(buildJsonObject {
                put("symbol", symbol)
                put("symbol_original", symbol)
                put("description", MarketStore.find(symbol)?.description ?: symbol)
                put("count", profits.size.toString())
                put("positive", 100f * profits.count { it.signum() > 0 } / profits.size)
                put("negative", 100f * profits.count { it.signum() < 0 } / profits.size)
            })
        }
    }
}

/** Those who brought the trader's copiers: each user whose referrals name a copier, with the copies of their referrals. */
internal fun partnersOf(traderId: Long): JsonArray = buildJsonArray {
    val copies = TradersStore.copiersOf(traderId).mapNotNull { (copierId, copy) ->
        StandInBackend.store.userById(copierId)?.let { it to copy }
    }
    copies.flatMap { (copier, copy) -> MoreStore.referrersOf(copier.login).map { it to (copier to copy) } }
        .groupBy({ it.first }, { it.second }).forEach { (partnerId, referrals) ->
            val partner = StandInBackend.store.userById(partnerId) ?: return@forEach
            val registered = AccountsStore.of(partnerId).minOf { it.created }
            add(buildJsonObject {
                put("fullName", partner.fullName ?: partner.login)
                put("userName", partner.login)
                put("avatar_url", null as String?)
                put("avatar_name", partner.login.take(2).uppercase())
                put("email", partner.email)
                put("regDate", registered.format(PARTNER_DATE))
                put("regDateFormat", registered.toLocalDate().toString())
                put("clientUid", partnerId.toString())
                put("country", partner.country.orEmpty())
                put("country_name", partner.country.orEmpty())
                // The stand-in sets no partner share of the trader's commission.
                put("commissionPercent", 0)
                put("commission", 0.0)
                put("commissionFormat", "0.00 USD")
                put("investorsCount", referrals.size)
                putJsonArray("investors") { referrals.forEach { (copier, copy) -> add(referralJson(traderId, copier, copy)) } }
            })
        }
}

private fun referralJson(traderId: Long, copier: BackendStore.User, copy: TradersStore.Copy) = buildJsonObject {
    put("account", copy.account)
    put("user_id", copier.id)
    put("is_trader", traderAccountOf(copier.id) != null)
    put("name", copier.login)
    put("avatar_url", null as String?)
    put("avatar_name", copier.login.take(2).uppercase())
    put("date", copy.started.format(PARTNER_DATE))
    put("duration", Duration.between(copy.started, serverNow()).toDays())
    put("copy_type", copy.copyType.toString())
    put("profit_sharing", profitSharing(traderId))
    put("pause", copy.paused)
    put("floating_acc", copyFloating(copy).toDouble())
    put("amount_acc", copy.amount.toDouble())
    put("profit_acc", InvestmentsStore.closedProfit(copy).toDouble())
    put("commission_acc", InvestmentsStore.commission(copy).toDouble())
    put("ref_uid", copier.id)
}

internal fun investmentsRoutes() {
    route("GET", "v3/profile/copiers-partner") { call ->
        val user = call.user ?: return@route sessionExpired()
        json(buildJsonObject {
            putJsonObject("result") {
                put("currency", "USD")
                put("partners", partnersOf(user.id))
            }
        })
    }
}
