// Stands in for the app's servers (see StandInBackend): the trading-account calls of the account
// screens (AccountsApi): the list (also the balance widget's, with each account's equity, margin
// and free margin from its open trades at the store's prices), the primary account, set primary, hide and show, new accounts
// and their limits, demo removal, restoring a dormant account and the trader-activation check,
// answered from a per-user store.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicLong

private const val DEMO_LIMIT = 5
private const val REAL_LIMIT = 3
private const val SERVER = 2L
private const val MARGIN_CALL_LEVEL = 100
private const val STOP_OUT_LEVEL = 50

/** The type codes of the accounts that can be opened, per mode. */
private val REAL_TYPES = listOf("mt4_classic", "mt5_ecn", "ct_ecn")
private val DEMO_TYPES = listOf("mt4_classic", "mt5_classic", "ct_classic")

/** Trading accounts by user id; a user's first call opens one real MetaTrader account. */
object AccountsStore {
    data class TradingAccount(
        val login: Long,
        val server: Long,
        val real: Boolean,
        val platform: String,
        var kind: String,
        var label: String,
        val currency: String,
        var leverage: Int,
        var equity: BigDecimal,
        var isPrimary: Boolean = false,
        var isHidden: Boolean = false,
        val created: LocalDateTime = serverNow(),
    )

    private val logins = AtomicLong(7_000_000)
    private val accounts = mutableMapOf<Long, MutableList<TradingAccount>>()
    /** The account each user trades on for copiers, by user id. */
    private val traders = mutableMapOf<Long, TradingAccount>()

    @Synchronized
    fun setLeverage(account: TradingAccount, leverage: Int) { account.leverage = leverage }

    @Synchronized
    fun rename(account: TradingAccount, label: String) { account.label = label }

    /** Sets or, with null, ends the user's trader account. */
    @Synchronized
    fun traderAccount(userId: Long, account: TradingAccount?) {
        if (account == null) traders.remove(userId) else traders[userId] = account
    }

    @Synchronized
    fun isTrader(account: TradingAccount): Boolean = traders.containsValue(account)

    @Synchronized
    fun of(userId: Long): MutableList<TradingAccount> = accounts.getOrPut(userId) {
        mutableListOf(newAccount(real = true, platform = "MetaTrader", label = "Classic").apply { isPrimary = true })
    }

    /** Gives the user the accounts of a funded client: a real primary account and a second real one, each with its balance. */
    @Synchronized
    fun seed(userId: Long) {
        accounts[userId] = mutableListOf(
            newAccount(real = true, platform = "MetaTrader", label = "Classic").apply { isPrimary = true; equity = BigDecimal("2500.00") },
            newAccount(real = true, platform = "MetaTrader", label = "mt5_ecn").apply { equity = BigDecimal("1000.00") },
        )
    }

    @Synchronized
    fun find(userId: Long, login: String?, server: String?): TradingAccount? =
        of(userId).firstOrNull { it.login.toString() == login && it.server.toString() == server }

    /** Opens an account when the user's limit for its mode allows it; null otherwise. */
    @Synchronized
    fun open(userId: Long, real: Boolean, type: String): TradingAccount? {
        val list = of(userId)
        if (list.count { it.real == real } >= if (real) REAL_LIMIT else DEMO_LIMIT) return null
        val platform = if (type.startsWith("ct")) "CTrader" else "MetaTrader"
        return newAccount(real, platform, type).also { list += it }
    }

    private fun newAccount(real: Boolean, platform: String, label: String) = TradingAccount(
        login = logins.incrementAndGet(), server = SERVER, real = real, platform = platform, kind = "Trade",
        label = label, currency = "USD", leverage = if (real) 500 else 1000,
        equity = if (real) BigDecimal.ZERO else BigDecimal("10000.00"),
    )
}

private fun AccountsStore.TradingAccount.toJson(): JsonObject = buildJsonObject {
    put("login", login)
    put("server", server)
    put("server_name", "Server-$server")
    put("platform", platform)
    put("mode", real)
    put("name", label)
    put("label", label)
    put("reg_date", created.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    put("reg_days", Duration.between(created, serverNow()).toDays())
    put("kind", kind)
    put("currency", currency)
    put("currency_label", "$")
    put("leverage", leverage.toString())
    // The balance with the open trades' result, and the margin they hold, at the store's prices.
    val margin = margin()
    val liveEquity = equity + TradesStore.of(this@toJson).sumOf { it.profit(MarketStore.find(it.symbol)!!) }
    put("equity", liveEquity.toPlainString())
    put("margin", margin.toPlainString())
    put("margin_free", (liveEquity - margin).toPlainString())
    put("margin_call_level", MARGIN_CALL_LEVEL)
    put("stop_out_level", STOP_OUT_LEVEL)
    // The balance widget reads the account that is enabled (not dormant) and active (the primary one).
    put("is_enabled", kind != "Dormant")
    put("active", isPrimary)
    put("updated_at", Instant.now().toString())
    put("is_primary", isPrimary)
    put("is_hidden", isHidden)
    putJsonArray("available_actions") {
        if (!isPrimary) add(JsonPrimitive("SetPrimary"))
        add(JsonPrimitive("ChangeLeverage"))
        add(JsonPrimitive("ChangePassword"))
        if (real) listOf("TopUp", "Withdraw", "InternalTransfer").forEach { add(JsonPrimitive(it)) }
    }
    listOf("phone_password", "investor_id", "investor_name", "investor_avatar_url", "contest_name", "contest_date",
        "public_link").forEach { put(it, JsonNull) }
    put("was_trader", AccountsStore.isTrader(this@toJson))
    put("is_cent", false)
    put("was_trader_on_another_account", false)
}

/**
 * The margin the account's open trades hold at the store's prices, in the account's currency:
 * each trade's volume in contracts at the current price (its base currency's amount when that is
 * the account's and it is forex), divided by the leverage.
 */
private fun AccountsStore.TradingAccount.margin(): BigDecimal =
    TradesStore.of(this).filterNot { it.isPending }.sumOf { trade ->
        val instrument = MarketStore.find(trade.symbol)!!
        val amount = trade.volume.multiply(instrument.contractSize)
        (if (instrument.base == currency && instrument.marginMode == 0) amount else amount.multiply(trade.currentPrice(instrument)))
            .divide(leverage.toBigDecimal(), 2, RoundingMode.HALF_UP)
    }

/** Runs the handler with the signed-in user's id, or answers 401. */
private fun signedIn(call: BackendCall, handler: (Long) -> MockResponse): MockResponse =
    call.user?.let { handler(it.id) } ?: sessionExpired()

/** Runs the handler with the account of the login and server query, or answers 404. */
private fun withAccount(call: BackendCall, handler: (Long, AccountsStore.TradingAccount) -> MockResponse) =
    signedIn(call) { userId ->
        AccountsStore.find(userId, call.query["login"], call.query["server"])?.let { handler(userId, it) }
            ?: error(200, "ACCOUNT_NOT_FOUND", "No such account")
    }

internal fun accountsRoutes() {
    route("GET", "v3/accounts/get-list") { call ->
        signedIn(call) { userId ->
            val (hidden, shown) = AccountsStore.of(userId).partition { it.isHidden }
            json(buildJsonObject {
                put("accounts", JsonArray(shown.map { it.toJson() }))
                put("hidden_accounts", JsonArray(hidden.map { it.toJson() }))
                // Each terminal's page: a search of the platform's app store for it.
                putJsonObject("terminal_links") {
                    listOf("mt4", "mt5", "ct", "partner").forEach { terminal ->
                        if (terminal != "partner") put("${terminal}_ios", "https://apps.apple.com/search?term=$terminal")
                        put("${terminal}_android", "https://play.google.com/store/search?q=$terminal&c=apps")
                    }
                }
            })
        }
    }
    route("GET", "v3/accounts/get") { call ->
        signedIn(call) { userId ->
            json(buildJsonObject { put("account", AccountsStore.of(userId).first { it.isPrimary }.toJson()) })
        }
    }
    route("GET", "v3/mt/set-primary") { call ->
        withAccount(call) { userId, account ->
            synchronized(AccountsStore) { AccountsStore.of(userId).forEach { it.isPrimary = it === account } }
            success()
        }
    }
    route("GET", "v3/accounts/hide") { call ->
        withAccount(call) { _, account ->
            if (account.isPrimary) error(200, "PRIMARY_ACCOUNT", "The primary account can't be hidden")
            else success().also { account.isHidden = true }
        }
    }
    route("GET", "v3/accounts/unhide") { call -> withAccount(call) { _, account -> success().also { account.isHidden = false } } }
    route("GET", "v3/mt/delete-demo-account") { call ->
        withAccount(call) { userId, account ->
            if (account.real || account.isPrimary) error(200, "NOT_REMOVABLE", "Only a demo account that isn't primary can be removed")
            else success().also { synchronized(AccountsStore) { AccountsStore.of(userId).remove(account) } }
        }
    }
    route("GET", "v3/mt/restore-dormant-account") { call ->
        withAccount(call) { _, account ->
            if (account.kind != "Dormant") error(200, "NOT_DORMANT", "The account is not dormant")
            else success().also { synchronized(AccountsStore) { account.kind = "Trade" } }
        }
    }
    route("GET", "v3/accounts/new-availability") { call ->
        signedIn(call) { userId ->
            val list = AccountsStore.of(userId)
            json(buildJsonObject {
                putJsonObject("new_availability") {
                    put("demo_accounts_count", list.count { !it.real })
                    put("demo_accounts_limit", DEMO_LIMIT)
                    put("real_accounts_count", list.count { it.real })
                    put("real_accounts_limit", REAL_LIMIT)
                    // A mode whose limit is reached offers nothing more.
                    putJsonArray("real_new_available") { if (list.count { it.real } < REAL_LIMIT) REAL_TYPES.forEach { add(JsonPrimitive(it)) } }
                    putJsonArray("demo_new_available") { if (list.count { !it.real } < DEMO_LIMIT) DEMO_TYPES.forEach { add(JsonPrimitive(it)) } }
                }
            })
        }
    }
    route("POST", "v3/accounts/new") { call ->
        signedIn(call) { userId ->
            // The app's mode query: 1 real, 0 demo.
            val real = call.query["mode"] == "1"
            AccountsStore.open(userId, real, call.query["type"].orEmpty().ifEmpty { "mt4_classic" })
                ?.let { json(buildJsonObject { put("login", it.login); put("server", it.server); put("label", it.label) }) }
                ?: error(200, "ACCOUNTS_LIMIT", "The limit of ${if (real) "real" else "demo"} accounts is reached")
        }
    }
    route("GET", "v3/accounts/trader-availability") { call ->
        withAccount(call) { userId, account ->
            val user = StandInBackend.store.userById(userId)
            json(buildJsonObject {
                putJsonObject("trader_availability") {
                    put("minimal_amount", "100")
                    put("is_minimal_amount", account.equity >= BigDecimal(100))
                    put("is_nickname_filled", !user?.login.isNullOrBlank())
                    put("is_user_verified", user?.emailVerified == true)
                    put("has_no_trader_account", true)
                    put("is_trader_questionnaire_filled", false)
                }
            })
        }
    }
}
