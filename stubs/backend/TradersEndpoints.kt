// Stands in for the app's servers (see StandInBackend): the calls of the trade and traders screens. TradersApi:
// the traders list and its count, favourites, a trader's card, portfolio and history, starting,
// changing, pausing and stopping a copy (and the copy form's amount), the signed-in user's own
// copiers, their trader profile ("about") and its settings form with the trader questionnaire. TradeApi and
// HistoryApi: stop-loss and take-profit events set on the chart, and an account's closed trades (those TradesSocket books in ClosedTrades).
// SignalsApi: an instrument's market sentiment, from the sides of the limits set on its chart.
// All are answered from the store below and the accounts of AccountsEndpoints; a copy's investment,
// its funding, a trader's popularity and partners: InvestmentsSocket.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

private const val PAGE_SIZE = 10
private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** Public traders, and per signed-in user the favourites and the copies they run. */
object TradersStore {
    data class PublicTrader(
        val id: Long,
        val username: String,
        val country: String,
        val risk: Int,
        val days: Int,
        val profitSharing: Int,
        val minInvestment: Int,
        val traderEquity: BigDecimal,
        /** Profit in percent for each month of the last year, oldest first. */
        val monthlyProfit: List<BigDecimal>,
    ) {
        val since: LocalDateTime = LocalDateTime.now().minusDays(days.toLong())
    }

    data class Copy(
        val traderId: Long,
        var amount: BigDecimal,
        var copyType: Int,
        var stopLoss: BigDecimal?,
        var takeProfit: BigDecimal?,
        var paused: Boolean,
        val account: String,
        val started: LocalDateTime = serverNow(),
    )

    val traders: List<PublicTrader> = listOf("Orion", "Vega", "Lyra", "Draco", "Cetus", "Auriga", "Pavo", "Norma",
        "Hydra", "Ara", "Crux", "Lupus").mapIndexed { index, name ->
        // Each trader's figures follow from its place in the list, so they are stable between runs.
        PublicTrader(
            id = 5000L + index,
            username = name,
            country = listOf("DE", "FR", "ES", "IT")[index % 4],
            risk = 1 + index % 10,
            days = 30 + index * 47,
            profitSharing = 10 + (index % 5) * 5,
            minInvestment = 10 * (1 + index % 3),
            traderEquity = BigDecimal(1000 + index * 750),
            monthlyProfit = (0 until 12).map { month -> BigDecimal((index * 7 + month * 3) % 17 - 5) },
        )
    }

    /** A stop loss or take profit set on the chart of a symbol. */
    data class ChartLimit(val symbol: String, val kind: String, val type: String, val value: BigDecimal, val direction: String)

    /** What a user set in their trader settings, and whether they answered the trader questionnaire. */
    data class Profile(var about: String = "", var showName: Boolean = true, var profitSharing: Int? = null, var minInvestment: Int? = null, var questionnaireDone: Boolean = false)

    private val profiles = mutableMapOf<Long, Profile>()

    @Synchronized
    fun profileOf(userId: Long): Profile = profiles.getOrPut(userId) { Profile() }

    private val favorites = mutableMapOf<Long, MutableSet<Long>>()
    private val chartLimits = mutableMapOf<Long, MutableList<ChartLimit>>()

    /** The limits set on the chart of [symbol], by every user. */
    @Synchronized
    fun chartLimitsOn(symbol: String): List<ChartLimit> = chartLimits.values.flatten().filter { it.symbol == symbol }

    @Synchronized
    fun chartLimitsOf(userId: Long): MutableList<ChartLimit> = chartLimits.getOrPut(userId) { mutableListOf() }
    private val copies = mutableMapOf<Long, MutableList<Copy>>()

    /** Copies that their copier closed: who copied, the copy, and when it ended. */
    val endedCopies = mutableListOf<Triple<Long, Copy, LocalDateTime>>()

    @Synchronized
    fun favoritesOf(userId: Long): MutableSet<Long> = favorites.getOrPut(userId) { mutableSetOf() }

    @Synchronized
    fun copiesOf(userId: Long): MutableList<Copy> = copies.getOrPut(userId) { mutableListOf() }

    /** Everyone copying the trader, over all users. */
    @Synchronized
    fun copiersOf(traderId: Long): List<Pair<Long, Copy>> =
        copies.flatMap { (userId, list) -> list.filter { it.traderId == traderId }.map { userId to it } }

    fun trader(id: Long?): PublicTrader? = traders.firstOrNull { it.id == id }
}

/** Profit over the period ("1d" ... "1y", "all") as the sum of the months it covers. */
private fun TradersStore.PublicTrader.profit(period: String?): BigDecimal {
    val months = when (period) {
        "1d", "7d", "1m" -> 1
        "3m" -> 3
        "6m" -> 6
        else -> 12
    }
    return monthlyProfit.takeLast(months).fold(BigDecimal.ZERO, BigDecimal::add)
}

private fun TradersStore.PublicTrader.investorsEquity(): BigDecimal =
    TradersStore.copiersOf(id).fold(BigDecimal.ZERO) { sum, (_, copy) -> sum + copy.amount }

private fun TradersStore.PublicTrader.toJson(userId: Long, period: String?): JsonObject = buildJsonObject {
    put("user_id", id)
    put("username", username)
    put("full_name", username)
    put("avatar_url", null as String?)
    put("avatar_name", username.take(2).uppercase())
    put("favorite", id in TradersStore.favoritesOf(userId))
    put("profit", profit(period).toPlainString())
    put("profit_sharing", profitSharing)
    put("risk", risk)
    put("days", days)
    put("investors_count", TradersStore.copiersOf(id).size)
    put("investors_equity", investorsEquity().toPlainString())
    put("trader_equity", traderEquity.toPlainString())
    put("currency", "USD")
    putJsonArray("graph") {
        var total = BigDecimal.ZERO
        monthlyProfit.forEach { total += it; add(JsonPrimitive(total.toFloat())) }
    }
}

/** Query keys filter[risk][from], filter[risk][to], filter[favorite] narrow the list. */
private fun List<TradersStore.PublicTrader>.filtered(call: BackendCall, userId: Long) = filter { trader ->
    val riskFrom = call.query["filter[risk][from]"]?.toIntOrNull()
    val riskTo = call.query["filter[risk][to]"]?.toIntOrNull()
    (riskFrom == null || trader.risk >= riskFrom) && (riskTo == null || trader.risk <= riskTo) &&
        (call.query["filter[favorite]"] != "true" || trader.id in TradersStore.favoritesOf(userId))
}

private fun List<TradersStore.PublicTrader>.sorted(sort: String?, period: String?) = when (sort) {
    "total_equity" -> sortedByDescending { it.traderEquity + it.investorsEquity() }
    "profit" -> sortedByDescending { it.profit(period) }
    "investors_count" -> sortedByDescending { TradersStore.copiersOf(it.id).size }
    "date" -> sortedBy { it.days }
    "risk" -> sortedBy { it.risk }
    else -> this
}

private fun pagination(page: Int, total: Int) = buildJsonObject {
    put("page", page)
    put("page_count", maxOf(1, (total + PAGE_SIZE - 1) / PAGE_SIZE))
    put("total_count", total)
}

private val DAILY_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy")
private val TRADE_TYPES = listOf("Buy", "Sell", "Buy Limit", "Sell Limit", "Buy Stop", "Sell Stop")

/** A trade closed over the socket as an account's history lists it. */
private fun ClosedTrades.Closed.toHistoryJson() = buildJsonObject {
    val trade = trade!!
    put("order", trade.order)
    put("open_time", historyTime(trade.openTime).format(DATE_TIME))
    put("close_time", historyTime(closeTime).format(DATE_TIME))
    put("symbol", trade.symbol)
    put("symbol_original", trade.symbol)
    put("type", TRADE_TYPES[trade.cmd])
    put("type_label", if (trade.isBuy) "label_green" else "label_red")
    put("volume", trade.volume)
    put("open_price", trade.openPrice)
    put("close_price", closePrice)
    put("profit", profit)
    put("swaps", 0)
    put("commission", 0)
    put("currency", account.currency)
    put("sl", trade.sl.takeIf { it.signum() != 0 })
    put("tp", trade.tp.takeIf { it.signum() != 0 })
    put("category", MarketStore.find(trade.symbol)!!.category)
}

private fun signedIn(call: BackendCall, handler: (Long) -> MockResponse): MockResponse =
    call.user?.let { handler(it.id) } ?: sessionExpired()

private fun withTrader(call: BackendCall, key: String, handler: (Long, TradersStore.PublicTrader) -> MockResponse) =
    signedIn(call) { userId ->
        TradersStore.trader(call.query[key]?.toLongOrNull())?.let { handler(userId, it) }
            ?: error(200, "TRADER_NOT_FOUND", "No such trader")
    }

private fun decimal(value: JsonObject, key: String): BigDecimal? =
    value[key]?.jsonPrimitive?.content?.takeIf { it != "null" }?.toBigDecimalOrNull()

/** One of those who copy the trader [userId], as their current copiers lists show them. */
private fun copierNowJson(userId: Long, copierId: Long, copy: TradersStore.Copy): JsonObject {
    val name = StandInBackend.store.userById(copierId)?.login ?: copierId.toString()
    return buildJsonObject {
        put("user_id", copierId)
        put("name", name)
        put("avatar_url", null as String?)
        put("avatar_name", name.take(2).uppercase())
        put("currency", "USD")
        put("date", copy.started.format(DATE_TIME))
        put("duration", java.time.Duration.between(copy.started, serverNow()).toDays())
        put("copy_type", copy.copyType.toString())
        put("profit_sharing", TradersStore.trader(userId)?.profitSharing ?: 0)
        put("amount", copy.amount.setScale(2, RoundingMode.HALF_UP).toDouble())
        put("floating", copyFloating(copy).toDouble())
        put("profit", InvestmentsStore.closedProfit(copy).toDouble())
        put("commission", InvestmentsStore.commission(copy).toDouble())
        put("account", copy.account)
        put("pause", copy.paused)
    }
}

/** One who copied and stopped, as the copiers history shows them. */
private fun copierEndedJson(copierId: Long, copy: TradersStore.Copy, endedAt: LocalDateTime): JsonObject {
    val name = StandInBackend.store.userById(copierId)?.login ?: copierId.toString()
    return buildJsonObject {
        put("user_id", copierId)
        put("name", name)
        put("avatar_url", null as String?)
        put("avatar_name", name.take(2).uppercase())
        put("date_start", copy.started.format(DATE_TIME))
        put("date_end", endedAt.format(DATE_TIME))
        put("profit_start", copy.amount.setScale(2, RoundingMode.HALF_UP).toDouble())
        put("profit_end", copy.amount.setScale(2, RoundingMode.HALF_UP).toDouble())
        put("profit", 0.0)
        put("commission", 0.0)
        put("currency", "USD")
    }
}

/** Those who copied [userId] and stopped, latest first. */
private fun endedCopiersOf(userId: Long) =
    synchronized(TradersStore) { TradersStore.endedCopies.filter { it.second.traderId == userId }.reversed() }

internal fun tradersRoutes() {
    route("GET", "v3/traders/get-traders") { call ->
        signedIn(call) { userId ->
            val period = call.query["period"]
            val list = TradersStore.traders.filtered(call, userId).sorted(call.query["sort"], period)
            val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            json(buildJsonObject {
                putJsonObject("traders") {
                    put("data", JsonArray(list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { it.toJson(userId, period) }))
                    put("page", page)
                    put("page_total", maxOf(1, (list.size + PAGE_SIZE - 1) / PAGE_SIZE))
                    put("pagination", pagination(page, list.size))
                    put("has_favorite", TradersStore.favoritesOf(userId).isNotEmpty())
                    put("favorite_count", TradersStore.favoritesOf(userId).size)
                }
            })
        }
    }
    route("GET", "v3/traders/get-traders-count") { call ->
        signedIn(call) { userId ->
            json(buildJsonObject {
                put("count", TradersStore.traders.filtered(call, userId).size)
                putJsonArray("filters") {
                    add(buildJsonObject {
                        put("name", "risk")
                        put("type", "slider")
                        put("title", "Risk")
                        put("label", "Risk score")
                        put("min", TradersStore.traders.minOf { it.risk })
                        put("max", TradersStore.traders.maxOf { it.risk })
                        put("step", 1)
                        put("digits", 0)
                        put("min_default", call.query["filter[risk][from]"]?.toIntOrNull())
                        put("max_default", call.query["filter[risk][to]"]?.toIntOrNull())
                    })
                }
            })
        }
    }
    route("GET", "v3/traders/switch-favorite") { call ->
        withTrader(call, "trader") { userId, trader ->
            val favorites = TradersStore.favoritesOf(userId)
            val added = synchronized(TradersStore) { if (!favorites.remove(trader.id)) favorites.add(trader.id) else false }
            json(buildJsonObject { put("action", added) })
        }
    }
    route("GET", "v3/traders/get-trader-info") { call ->
        withTrader(call, "id") { userId, trader ->
            json(buildJsonObject {
                putJsonObject("trader") {
                    put("data", JsonObject(trader.toJson(userId, "all") + buildJsonObject {
                        put("country", trader.country)
                        put("country_name", trader.country)
                        put("about", "")
                        put("partner_percent", 0)
                        put("is_copying", TradersStore.copiesOf(userId).any { it.traderId == trader.id })
                        put("min_investment", trader.minInvestment)
                        put("profit_day_change", trader.monthlyProfit.last().toInt())
                        put("investors_equity", trader.investorsEquity().toDouble())
                        put("trader_equity", trader.traderEquity.toDouble())
                    }))
                    putJsonObject("trades") {
                        put("popularity", popularity(trader.id))
                        put("type", null as String?)
                    }
                    putJsonArray("bars") {
                        val now = YearMonth.now()
                        trader.monthlyProfit.forEachIndexed { index, profit ->
                            add(buildJsonObject {
                                put("month", now.minusMonths((11 - index).toLong()).toString())
                                put("profit", profit.toDouble())
                                put("investors", TradersStore.copiersOf(trader.id).size)
                                put("risk", trader.risk)
                            })
                        }
                    }
                }
            })
        }
    }
    route("GET", "v3/traders/get-portfolio") { call ->
        // The stand-in trades nothing on its own: a trader's portfolio holds the copies that it runs.
        withTrader(call, "id") { _, trader ->
            json(buildJsonObject {
                putJsonArray("list") {
                    TradersStore.copiesOf(trader.id).forEach { copy ->
                        val copied = TradersStore.trader(copy.traderId) ?: return@forEach
                        add(buildJsonObject {
                            put("server", 2)
                            put("login", copy.account.toLongOrNull() ?: 0L)
                            put("user_id", copied.id)
                            put("name", copied.username)
                            put("avatar_url", null as String?)
                            put("avatar_name", copied.username.take(2).uppercase())
                            put("cmd", 0)
                            put("amount", copy.amount.toPlainString())
                            put("open_time", copy.started.format(DATE_TIME))
                            put("open_profit", "0")
                            put("current_profit", "0")
                            put("sl", copy.stopLoss?.toPlainString())
                            put("tp", copy.takeProfit?.toPlainString())
                            put("profit", "0")
                            put("currency", "USD")
                            put("detaching", false)
                        })
                    }
                }
            })
        }
    }
    route("GET", "v3/traders/get-history") { call ->
        withTrader(call, "id") { _, _ ->
            // No closed trades are kept: the history is empty on every page.
            val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            json(buildJsonObject {
                putJsonArray("history") {}
                put("pagination", pagination(page, 0))
            })
        }
    }
    route("POST", "v3/traders/copy-action") { call ->
        signedIn(call) { userId ->
            val body = runCatching { Json.parseToJsonElement(call.request.body.clone().readUtf8()).jsonObject }.getOrNull()
                ?: return@signedIn error(200, "BAD_REQUEST", "The request has no body")
            val trader = TradersStore.trader(body["id"]?.jsonPrimitive?.content?.toLongOrNull())
                ?: return@signedIn error(200, "TRADER_NOT_FOUND", "No such trader")
            val amount = decimal(body, "amount") ?: BigDecimal.ZERO
            if (amount < BigDecimal(trader.minInvestment)) {
                return@signedIn error(200, "AMOUNT_TOO_SMALL", "The least amount is ${trader.minInvestment} USD", "amount")
            }
            val copies = TradersStore.copiesOf(userId)
            val existing = synchronized(TradersStore) { copies.firstOrNull { it.traderId == trader.id } }
            val paused = body["investor_pause"]?.jsonPrimitive?.intOrNull == 1
            fundCopy(userId, existing?.amount ?: BigDecimal.ZERO, amount)?.let { return@signedIn it }
            if (existing == null) {
                synchronized(TradersStore) {
                    copies += TradersStore.Copy(
                        traderId = trader.id, amount = amount, copyType = body["copy_type"]?.jsonPrimitive?.intOrNull ?: 0,
                        stopLoss = decimal(body, "stop_loss"), takeProfit = decimal(body, "take_profit"), paused = paused,
                        account = (8_000_000L + userId * 100 + copies.size).toString(),
                    )
                }
            } else {
                existing.amount = amount
                existing.copyType = body["copy_type"]?.jsonPrimitive?.intOrNull ?: existing.copyType
                existing.stopLoss = decimal(body, "stop_loss")
                existing.takeProfit = decimal(body, "take_profit")
                existing.paused = paused
            }
            copies.firstOrNull { it.traderId == trader.id }?.let { pushInvestment(userId, it) }
            json(buildJsonObject {
                put("result", if (existing == null) "You copy ${trader.username}" else "The copy of ${trader.username} is changed")
            })
        }
    }
    route("GET", "v3/traders/copy-close") { call ->
        withTrader(call, "id") { userId, trader ->
            val removed = synchronized(TradersStore) {
                val ended = TradersStore.copiesOf(userId).filter { it.traderId == trader.id }
                TradersStore.endedCopies += ended.map { Triple(userId, it, serverNow()) }
                ended.forEach { copyEnded(userId, it) }
                TradersStore.copiesOf(userId).removeAll(ended)
            }
            if (removed) json(buildJsonObject { put("result", "You no longer copy ${trader.username}") })
            else error(200, "NOT_COPYING", "You don't copy ${trader.username}")
        }
    }
    listOf("copy-pause" to true, "copy-resume" to false).forEach { (path, pause) ->
        route("GET", "v3/user/$path") { call ->
            signedIn(call) { userId ->
                val copy = synchronized(TradersStore) { TradersStore.copiesOf(userId).firstOrNull { it.account == call.query["account"] } }
                if (copy == null) error(200, "ACCOUNT_NOT_FOUND", "No copy runs on this account")
                else success().also { copy.paused = pause; pushInvestment(userId, copy) }
            }
        }
    }
    route("GET", "v3/user/get-copiers") { call ->
        // Those who copy the signed-in user, as the trader they copy.
        signedIn(call) { userId ->
            json(buildJsonObject {
                putJsonArray("list") { TradersStore.copiersOf(userId).forEach { (copierId, copy) -> add(copierNowJson(userId, copierId, copy)) } }
            })
        }
    }
    route("GET", "v3/user/get-copiers-history") { call ->
        // Those who copied the signed-in user and stopped, latest first, a page at a time.
        signedIn(call) { userId ->
            val page = call.query["page"]?.toIntOrNull() ?: 1
            val ended = endedCopiersOf(userId)
            json(buildJsonObject {
                putJsonArray("list") {
                    ended.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { (copierId, copy, endedAt) -> add(copierEndedJson(copierId, copy, endedAt)) }
                }
                put("pagination", pagination(page, ended.size))
            })
        }
    }
    route("GET", "v3/user/copiers") { call ->
        // The trader's copiers at a glance: who copies now, who stopped, and the partners who brought them.
        signedIn(call) { userId ->
            val current = TradersStore.copiersOf(userId)
            val ended = endedCopiersOf(userId)
            json(buildJsonObject {
                putJsonObject("copies_current") {
                    putJsonArray("currents") { current.forEach { (copierId, copy) -> add(copierNowJson(userId, copierId, copy)) } }
                    put("total_count", current.size)
                }
                putJsonObject("copies_history") {
                    putJsonArray("history") { ended.forEach { (copierId, copy, endedAt) -> add(copierEndedJson(copierId, copy, endedAt)) } }
                    put("total_count", ended.size)
                }
                putJsonObject("copies_partner") {
                    val partners = partnersOf(userId)
                    put("currency", "USD")
                    put("partners", partners)
                    put("partner_total_count", partners.size)
                    put("referals_total_count", partners.sumOf { (it as JsonObject).getValue("investorsCount").jsonPrimitive.content.toInt() })
                }
            })
        }
    }
    route("GET", "v3/traders/copy-action") { call ->
        // The copy form starts with the amount of the running copy, else the trader's least amount.
        withTrader(call, "id") { userId, trader ->
            val copy = synchronized(TradersStore) { TradersStore.copiesOf(userId).firstOrNull { it.traderId == trader.id } }
            accountForm(
                "Copy ${trader.username}",
                formField("amount", "Amount", "TEXT", (copy?.amount ?: BigDecimal(trader.minInvestment)).toPlainString(), "Enter an amount"),
            )
        }
    }
    route("GET", "v3/user/about") { call ->
        // The signed-in user as a trader: their trader account (set by trader-enable), their
        // settings and those who copy them. The stand-in trades nothing, so the profit stays zero.
        signedIn(call) { userId ->
            val accounts = AccountsStore.of(userId)
            val traderAccount = accounts.firstOrNull { AccountsStore.isTrader(it) }
            val account = traderAccount ?: accounts.first { it.isPrimary }
            val profile = TradersStore.profileOf(userId)
            val copiers = TradersStore.copiersOf(userId)
            val investorsEquity = copiers.fold(BigDecimal.ZERO) { sum, (_, copy) -> sum + copy.amount }
            json(buildJsonObject {
                putJsonObject("about") {
                    putJsonArray("bars") {
                        val now = YearMonth.now(SERVER_OFFSET)
                        (11 downTo 0).map { now.minusMonths(it.toLong()) }.forEach { month ->
                            add(buildJsonObject {
                                put("month", month.toString())
                                put("profit", "0")
                                put("investors", copiers.count { YearMonth.from(it.second.started) <= month })
                                put("risk", null as Int?)
                            })
                        }
                    }
                    putJsonObject("data") {
                        put("about", profile.about)
                        put("days", traderAccount?.let { java.time.Duration.between(it.created, serverNow()).toDays() } ?: 0)
                        put("profit", "0")
                        put("equity", account.equity.toPlainString())
                        put("can_be_trader", traderAccount == null)
                        put("show_name", if (profile.showName) 1 else 0)
                        put("profit_sharing", profile.profitSharing)
                        put("public_link", call.request.requestUrl?.resolve("/traders/$userId")?.toString())
                        put("investors_equity", investorsEquity.toPlainString())
                        put("trader_equity", account.equity.toPlainString())
                        put("investors_count", copiers.size)
                        put("risk", null as Int?)
                        put("min_investment", profile.minInvestment)
                        put("profit_partner_sharing", null as Int?)
                        put("profit_day_change", "0")
                        put("currency", account.currency)
                    }
                    putJsonObject("trades") {
                        val popular = popularity(userId)
                        put("popularity", popular)
                        putJsonObject("type") { put("total", popular.sumOf { (it as JsonObject).getValue("count").jsonPrimitive.content.toInt() }); put("list", null as String?) }
                    }
                }
            })
        }
    }
    route("GET", "v3/user/trader-edit") { call ->
        signedIn(call) { userId ->
            val profile = TradersStore.profileOf(userId)
            val user = StandInBackend.store.userById(userId)
            val funded = AccountsStore.of(userId).any { it.real && it.equity > BigDecimal.ZERO }
            json(buildJsonObject {
                putJsonArray("form") {
                    add(formField("about", "About me", "TEXT", profile.about, "Tell your copiers about you"))
                    add(formField("profit_sharing", "Profit sharing, %", "TEXT", profile.profitSharing?.toString(), "Enter a share"))
                    add(formField("min_investment", "Least investment", "TEXT", profile.minInvestment?.toString(), "Enter an amount"))
                }
                putJsonObject("profile_settings") {
                    put("need_trader_questionnaire", !profile.questionnaireDone)
                    put("need_username", user?.login.isNullOrBlank())
                    put("need_balance", !funded)
                }
            })
        }
    }
    route("POST", "v3/user/trader-edit") { call ->
        signedIn(call) { userId ->
            val sharing = call.fields["profit_sharing"]?.takeIf { it.isNotBlank() }?.let { it.toIntOrNull() ?: return@signedIn error(200, "VALIDATION", "A whole number", "profit_sharing") }
            val least = call.fields["min_investment"]?.takeIf { it.isNotBlank() }?.let { it.toIntOrNull() ?: return@signedIn error(200, "VALIDATION", "A whole number", "min_investment") }
            synchronized(TradersStore) {
                TradersStore.profileOf(userId).apply {
                    call.fields["about"]?.let { about = it }
                    sharing?.let { profitSharing = it }
                    least?.let { minInvestment = it }
                }
            }
            success()
        }
    }
    route("GET", "v3/questionnaire-trader") { call ->
        // One step: the trading experience, which the settings ask for once.
        signedIn(call) {
            json(buildJsonObject {
                put("title", "Trader questionnaire")
                put("description", null as String?)
                putJsonArray("form") { add(formField("experience", "Trading experience, years", "TEXT", null, "Enter your experience")) }
                put("step", 1)
                put("max_step", 1)
            })
        }
    }
    route("POST", "v3/questionnaire-trader") { call ->
        signedIn(call) { userId ->
            if (call.fields["experience"].isNullOrBlank()) error(200, "VALIDATION", "Enter your experience", "experience")
            else json(buildJsonObject { put("code", "done"); put("step", null as Int?) })
                .also { synchronized(TradersStore) { TradersStore.profileOf(userId).questionnaireDone = true } }
        }
    }
    // The accounts list sends the account's login and server, which must name one of the user's
    // accounts; the trader profile's reset sends neither.
    route("GET", "v3/mt/reset-trader") { call ->
        signedIn(call) { userId ->
            if (call.query["login"] != null && AccountsStore.find(userId, call.query["login"], call.query["server"]) == null) {
                error(200, "ACCOUNT_NOT_FOUND", "No such account")
            } else {
                success()
            }
        }
    }
    listOf("stop-loss", "take-profit").forEach { kind ->
        route("GET", "v3/chart/create-event-chart-$kind") { call ->
            signedIn(call) { userId ->
                val symbol = call.query["symbol"].orEmpty()
                val value = call.query["value"]?.toBigDecimalOrNull()
                when {
                    symbol.isBlank() -> error(200, "BAD_SYMBOL", "No symbol", "symbol")
                    value == null -> error(200, "BAD_VALUE", "The value is not a number", "value")
                    else -> success().also {
                        synchronized(TradersStore) {
                            TradersStore.chartLimitsOf(userId) += TradersStore.ChartLimit(
                                symbol, kind, call.query["type"].orEmpty(), value, call.query["direction"].orEmpty(),
                            )
                        }
                    }
                }
            }
        }
    }
    route("GET", "v3/trading/analytics") { call ->
        // The stand-in writes no signals or notes of its own on an instrument; the sentiment is the
        // share of buyers and sellers among the chart limits set on it, none while there are none.
        signedIn(call) {
            val symbol = call.query["symbol"].orEmpty()
            if (SearchCatalog.instruments.none { it.symbol == symbol }) return@signedIn error(200, "SYMBOL_NOT_FOUND", "No such instrument", "symbol")
            val limits = TradersStore.chartLimitsOn(symbol)
            json(buildJsonObject {
                putJsonObject("result") {
                    put("signals", null as String?)
                    put("analytics", null as String?)
                    if (limits.isEmpty()) put("marketSentiment", null as String?) else putJsonObject("marketSentiment") {
                        val purchase = BigDecimal(limits.count { it.direction == "buy" } * 100).divide(BigDecimal(limits.size), 2, RoundingMode.HALF_UP)
                        put("purchase", purchase.toPlainString())
                        put("sale", (BigDecimal(100) - purchase).toPlainString())
                    }
                }
            })
        }
    }
    route("POST", "v3/user/get-history") { call ->
        // The account's trades closed over the socket (ClosedTrades) that the filter of the form
        // fields keeps, newest first, a page at a time; their profit per close day and in all, in its currency.
        signedIn(call) { userId ->
            val account = AccountsStore.find(userId, call.query["login"], call.query["server"])
                ?: return@signedIn error(200, "ACCOUNT_NOT_FOUND", "No such account")
            val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            withFilteredHistory(account, call.fields) { trades ->
                json(buildJsonObject {
                    put("pagination", pagination(page, trades.size))
                    putJsonObject("statistics") {
                        put("currency", account.currency)
                        putJsonObject("daily") {
                            trades.groupBy { historyTime(it.closeTime).toLocalDate() }
                                .forEach { (day, closed) -> put(day.format(DAILY_DAY), closed.sumOf { it.profit }.toPlainString()) }
                        }
                        put("total", trades.sumOf { it.profit }.toPlainString())
                    }
                    putJsonArray("history") { trades.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it.toHistoryJson()) } }
                })
            }
        }
    }
}
