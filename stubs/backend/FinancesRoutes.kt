// Stands in for the app's servers (see StandInBackend): the wallets, demo deposit and transaction
// history calls of issue 6's finance screens, answered from a per-user store. Their accounts list
// (v3/accounts/get-list) is the one route of AccountsEndpoints, over the same AccountsStore.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

/** The finance data of one user: wallets and the operations made. */
class FinancesStore {
    data class Wallet(val id: Long, val method: String, val methodType: String, val number: String, val name: String, var verified: Boolean)
    data class Operation(val id: Int, val date: LocalDateTime, val amount: BigDecimal, val account: String, val type: String, val method: String)

    private val ids = AtomicInteger(500)
    val wallets = mutableListOf<Wallet>()
    val operations = mutableListOf<Operation>()

    fun nextId(): Int = ids.incrementAndGet()
}

private val financeStores = mutableMapOf<Long, FinancesStore>()

private fun finances(user: BackendStore.User): FinancesStore =
    synchronized(financeStores) { financeStores.getOrPut(user.id) { FinancesStore() } }

private val DEMO_MAX_DEPOSIT = BigDecimal("100000")
private const val PAGE_SIZE = 20

/** Only these method types make a wallet of the user's list. */
private val walletMethodTypes = setOf("card", "bank", "crypto", "electronic")

private fun walletJson(wallet: FinancesStore.Wallet) = buildJsonObject {
    put("id", wallet.id)
    put("number", wallet.number)
    put("name", wallet.name)
    put("method", wallet.method)
    put("description", JsonNull)
    put("purse", wallet.number)
    put("icon", wallet.method)
    putJsonObject("rules") { put("commission", "0%"); put("min_payment", "10 USD") }
    put("method_type", wallet.methodType)
    put("allow_for_view", true)
    put("allow_for_deposit", true)
    put("allow_for_withdrawal", wallet.methodType != "card" || wallet.verified)
    put("card_action_name", if (wallet.verified) "" else "verify")
    put("card_is_verified", wallet.verified)
    put("card_docs", if (wallet.verified) "verified" else "no")
    put("icon_svg", "")
}

private fun operationJson(op: FinancesStore.Operation) = buildJsonObject {
    put("id", op.id)
    put("date", op.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    put("amount", op.amount.toDouble())
    put("currency", "USD")
    put("amount_label", "${op.amount.toPlainString()} USD")
    put("icon_svg", JsonNull)
    put("status_name", "success")
    put("status_text", JsonNull)
    put("description", op.account)
    put("account_withdrawal", JsonNull)
    put("account_deposit", op.account)
    put("is_cancellable", false)
    put("type", op.type)
    put("wallet_id", JsonNull)
    put("wallet_name", JsonNull)
    put("method", op.method)
    put("method_type", op.method)
    put("method_name", op.method)
}

internal fun financesRoutes() {
    route("GET", "v3/finance/wallets-user") { call ->
        val user = call.user ?: return@route sessionExpired()
        val wallets = synchronized(financeStores) { finances(user).wallets.toList() }
        json(buildJsonObject { putJsonObject("result") { put("my_wallets", JsonArray(wallets.map(::walletJson))) } })
    }
    route("POST", "v3/finance/add-wallet") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = call.query["method"].orEmpty()
        val number = call.fields["number"]?.filter { it.isLetterOrDigit() }.orEmpty()
        when {
            method !in walletMethodTypes -> error(400, "BAD_METHOD", "Unknown method: $method")
            number.length < 4 -> error(422, "VALIDATION", "Enter the wallet number", field = "number")
            else -> synchronized(financeStores) {
                val store = finances(user)
                if (store.wallets.any { it.number == number }) {
                    error(422, "VALIDATION", "This wallet is added already", field = "number")
                } else {
                    store.wallets += FinancesStore.Wallet(
                        id = store.nextId().toLong(), method = method, methodType = method, number = number,
                        name = "${method.replaceFirstChar(Char::uppercase)} ${number.takeLast(4)}", verified = method != "card",
                    )
                    success()
                }
            }
        }
    }
    route("POST", "v3/finance/delete-wallets") { call ->
        val user = call.user ?: return@route sessionExpired()
        val id = call.fields["id"]?.toLongOrNull()
        val removed = synchronized(financeStores) { finances(user).wallets.removeIf { it.id == id } }
        if (removed) success() else error(404, "NOT_FOUND", "No such wallet")
    }
    route("GET", "v3/demo/deposit") { call ->
        val user = call.user ?: return@route sessionExpired()
        val amount = call.query["amount"]?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0 || amount > DEMO_MAX_DEPOSIT) {
            return@route error(422, "VALIDATION", "The amount must be above 0 and at most $DEMO_MAX_DEPOSIT", field = "amount")
        }
        // The user's first demo account of the accounts list is topped up.
        val account = synchronized(AccountsStore) {
            AccountsStore.of(user.id).firstOrNull { !it.real }?.also { it.equity += amount }
        } ?: return@route error(400, "NO_DEMO_ACCOUNT", "There is no demo account to top up")
        synchronized(financeStores) {
            val store = finances(user)
            store.operations += FinancesStore.Operation(store.nextId(), LocalDateTime.now(), amount, account.login.toString(), "deposit", "demo")
        }
        success()
    }
    route("GET", "v3/finance/history") { call ->
        val user = call.user ?: return@route sessionExpired()
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val all = synchronized(financeStores) { finances(user).operations.sortedByDescending { it.date } }
        val pageCount = maxOf(1, (all.size + PAGE_SIZE - 1) / PAGE_SIZE)
        json(buildJsonObject {
            put("history", JsonArray(all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::operationJson)))
            putJsonObject("pagination") { put("page", page); put("page_count", pageCount); put("total_count", all.size) }
        })
    }
}
