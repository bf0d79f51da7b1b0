// Stands in for the app's servers (see StandInBackend): the wallets, deposit and withdrawal method
// lists, deposit info, demo deposit, internal transfer and transaction history calls of the finance screens,
// answered from a per-user store; the wallet form and a card's documents, the deposit and withdrawal forms, the withdrawal's commission info, the deposit and withdrawal requests (a withdrawal is booked once its code confirms it), the payment page of a card or e-wallet deposit, a deposit's result and cancelling a withdrawal; the affiliate's earnings (the bonuses of MoreStore's friends) on hold, the transfer to a referral's account, and the signed-in user as the affiliate (v3/user/affiliate). Their accounts list
// (v3/accounts/get-list) is the one route of AccountsEndpoints, over the same AccountsStore.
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
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** The finance data of one user: wallets and the operations made. */
class FinancesStore {
    data class Wallet(val id: Long, val method: String, val methodType: String, val number: String, val name: String, var verified: Boolean, var docsSent: Boolean = false)
    /** [account] is the one debited or credited, [toAccount] the one credited by a transfer; [purse] the user's wallet it went through. */
    data class Operation(val id: Int, val date: LocalDateTime, val amount: BigDecimal, val account: String, val type: String, val method: String, val toAccount: String? = null, val purse: String? = null)

    private val ids = AtomicInteger(500)
    val wallets = mutableListOf<Wallet>()
    val operations = mutableListOf<Operation>()
    /** The withdrawal requested last and not yet confirmed with its one-time code. */
    var unconfirmedWithdrawal: Operation? = null

    fun nextId(): Int = ids.incrementAndGet()
}

private val financeStores = mutableMapOf<Long, FinancesStore>()

/**
 * Card and e-wallet deposits requested and not yet paid, with their user, by payment id ("user-deposit"):
 * the payment page is opened without the user's token.
 */
private val unpaidDeposits = mutableMapOf<String, Pair<BackendStore.User, FinancesStore.Operation>>()

private fun finances(user: BackendStore.User): FinancesStore =
    synchronized(financeStores) { financeStores.getOrPut(user.id) { FinancesStore() } }

private val DEMO_MAX_DEPOSIT = BigDecimal("100000")
private const val PAYMENT_PAGE = "payment"
/** The company's site, one of the hosts whose deposit result addresses the app's web view takes over. */
private const val COMPANY_SITE = "https://my.brokerone.example"
private const val PAGE_SIZE = 20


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
    put("card_docs", if (wallet.verified) "verified" else if (wallet.docsSent) "process" else "no")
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
    // A deposit credits its account; a withdrawal and a transfer (internal, "it", or to a referral, "ar") debit it.
    put("account_withdrawal", if (op.type == "deposit") null else op.account)
    put("account_deposit", if (op.type == "deposit") op.account else op.toAccount)
    put("is_cancellable", op.type == "withdrawal")
    put("type", op.type)
    put("wallet_id", JsonNull)
    put("wallet_name", JsonNull)
    put("method", op.method)
    val method = payMethods.firstOrNull { it.method == op.method }
    put("method_type", method?.type ?: op.method)
    put("method_name", method?.name ?: op.method)
}

/** The payment methods this server offers, by group: the deposit and withdrawal lists are built from it. */
private data class PayMethod(val method: String, val type: String, val name: String, val commissionPercent: BigDecimal, val minAmount: BigDecimal)

private val payMethods = listOf(
    PayMethod("card", "card", "Bank card", BigDecimal("0"), BigDecimal("10")),
    PayMethod("usdt", "crypto", "Tether USDT", BigDecimal("1"), BigDecimal("20")),
    PayMethod("skrill", "electronic", "Skrill", BigDecimal("2"), BigDecimal("5")),
    PayMethod("bank", "bank", "Bank transfer", BigDecimal("0.5"), BigDecimal("50")),
)

private val groupNames = mapOf("card" to "Bank cards", "crypto" to "Cryptocurrencies", "electronic" to "E-wallets", "bank" to "Bank transfer")

/** The card sides that a card's documents are uploaded for, by upload type. */
private val cardSides = mapOf("card-front" to "front", "card-back" to "back", "card-virtual" to "screen")

/** Promo codes that the deposit info accepts, with the bonus they add in percent. */
private val promoCodes = mapOf("WELCOME" to BigDecimal("10"))

private fun methodJson(method: PayMethod, walletId: Long?, number: String?) = buildJsonObject {
    put("wallet_id", walletId?.toString())
    put("commission", "${method.commissionPercent.stripTrailingZeros().toPlainString()}%")
    put("enable", true)
    put("icon", method.method)
    put("number", number)
    put("icon_svg", "")
    put("method", method.method)
    put("method_type", method.type)
    put("min_amount", method.minAmount.toPlainString())
    put("name", method.name)
    put("description", JsonNull)
    put("purse", number)
    put("card_docs", JsonNull)
    put("card_is_verified", JsonNull)
    put("saved_cards_enabled", method.type == "card")
    put("additionally", JsonNull)
}

/** The grouped method list: the user's wallets of an offered method first, then every group. */
private fun groupedList(user: BackendStore.User, forWithdrawal: Boolean) = buildJsonObject {
    val wallets = synchronized(financeStores) { finances(user).wallets.toList() }
    put("favorite", JsonArray(wallets.filter { !forWithdrawal || it.verified }.mapNotNull { wallet ->
        payMethods.firstOrNull { it.method == wallet.method }?.let { methodJson(it, wallet.id, wallet.number) }
    }))
    put("types", JsonArray(payMethods.groupBy { it.type }.map { (type, methods) ->
        buildJsonObject {
            put("type", type)
            put("name", groupNames.getValue(type))
            put("list", JsonArray(methods.map { methodJson(it, null, null) }))
        }
    }))
}

/** [rate] percent of [amount], to the cent (BigDecimal's own division would keep the amount's scale: 2% of 64 would be 1). */
private fun percent(amount: BigDecimal, rate: BigDecimal): BigDecimal = (amount * rate).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)

private fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Whether an operation passes the history filters of the call (type and the from/to dates). */
private fun FinancesStore.Operation.matches(call: BackendCall): Boolean {
    val from = call.query["from"]?.let(LocalDate::parse)
    val to = call.query["to"]?.let(LocalDate::parse)
    return (call.query["type"]?.let { it == type } ?: true) && (call.query["purse"]?.let { it == purse } ?: true) &&
        (from == null || !date.toLocalDate().isBefore(from)) &&
        (to == null || !date.toLocalDate().isAfter(to))
}

/** A form field of the server's forms; a select lists its options as [key, label] pairs. */
private fun formField(attribute: String, type: String, value: String?, options: List<Pair<String, String>>? = null) = buildJsonObject {
    put("label", attribute.replaceFirstChar(Char::uppercase))
    put("attribute", attribute)
    put("type", type)
    put("value", value)
    put("hint", JsonNull)
    put("rules", JsonNull)
    put("addition", options?.let { list ->
        buildJsonObject {
            put("isToggle", false)
            put("custom_values", JsonArray(list.map { (key, label) -> JsonArray(listOf(JsonPrimitive(key), JsonPrimitive(label))) }))
            put("referrals", JsonNull)
        }
    } ?: JsonNull)
    put("relations", JsonNull)
    put("values", JsonNull)
    put("live_validation", false)
}

/** The commission of a withdrawal of [amount] by [method], the amount that reaches the wallet and the minimum. */
private fun withdrawalInfo(method: PayMethod, amount: BigDecimal, currency: String) = buildJsonObject {
    val commission = percent(amount, method.commissionPercent)
    putJsonObject("result") {
        put("account_currency", currency)
        put("commission", money(commission))
        put("total_amount", money(amount))
        put("min_amount", method.minAmount.toPlainString())
        put("transfer", money(amount - commission))
        put("amount", money(amount))
    }
}

internal fun financesRoutes() {
    // Internal transfers move money between the user's own real accounts.
    route("GET", "v3/mt/internal-transfer") { call ->
        val user = call.user ?: return@route sessionExpired()
        val accounts = synchronized(AccountsStore) { AccountsStore.of(user.id).filter { it.real } }
        fun field(attribute: String, type: String, options: List<AccountsStore.TradingAccount>?) = buildJsonObject {
            put("label", attribute)
            put("attribute", attribute)
            put("type", type)
            put("value", JsonNull)
            put("hint", JsonNull)
            put("rules", JsonNull)
            put("addition", options?.let { list ->
                buildJsonObject {
                    put("isToggle", false)
                    put("custom_values", JsonArray(list.map { JsonArray(listOf(JsonPrimitive(it.login.toString()), JsonPrimitive("${it.login} ${it.currency}"))) }))
                    put("referrals", JsonNull)
                }
            } ?: JsonNull)
            put("relations", JsonNull)
            put("values", JsonNull)
            put("live_validation", false)
        }
        json(buildJsonObject {
            put("form", JsonArray(listOf(field("account_from", "SELECT", accounts), field("account_to", "SELECT", accounts), field("amount", "TEXT", null))))
        })
    }
    route("GET", "v3/mt/internal-transfer-info") { call ->
        val user = call.user ?: return@route sessionExpired()
        val from = synchronized(AccountsStore) { AccountsStore.of(user.id).firstOrNull { it.login.toString() == call.query["account_from"] } }
            ?: return@route error(200, "VALIDATION", "No such account", field = "account_from")
        val amount = call.query["amount"]?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        json(buildJsonObject {
            putJsonObject("result") {
                put("commission", "0.00")
                put("total_amount", money(amount))
                put("account_currency", from.currency)
            }
        })
    }
    route("POST", "v3/mt/internal-transfer") { call ->
        val user = call.user ?: return@route sessionExpired()
        val amount = call.fields["amount"]?.toBigDecimalOrNull()
        val moved = synchronized(AccountsStore) {
            val accounts = AccountsStore.of(user.id)
            val from = accounts.firstOrNull { it.real && it.login.toString() == call.fields["account_from"] }
            val to = accounts.firstOrNull { it.real && it.login.toString() == call.fields["account_to"] }
            if (from == null || to == null || from == to || amount == null || amount.signum() <= 0 || amount > from.equity) {
                null
            } else {
                bookBalance(from, amount.negate(), "transfer")
                bookBalance(to, amount, "transfer")
                from to to
            }
        } ?: return@route error(200, "VALIDATION", "The transfer is not possible", field = "amount")
        val id = synchronized(financeStores) {
            val store = finances(user)
            store.nextId().also { store.operations += FinancesStore.Operation(it, serverNow(), amount!!, moved.first.login.toString(), "it", "internal", moved.second.login.toString()) }
        }
        json(buildJsonObject { put("transaction_id", id) })
    }
    route("GET", "v3/deposit/list-grouped") { call ->
        val user = call.user ?: return@route sessionExpired()
        json(groupedList(user, forWithdrawal = false))
    }
    route("GET", "v3/withdrawal/list-grouped") { call ->
        val user = call.user ?: return@route sessionExpired()
        json(groupedList(user, forWithdrawal = true))
    }
    // The commission and total of a deposit of the given amount by the given method; a promo code
    // adds its bonus when it is one of the known codes.
    route("GET", "v3/deposit/info") { call ->
        call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_PAY_METHOD", "Unknown method: ${call.query["method"]}")
        val amount = call.query["amount"]?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val commission = percent(amount, method.commissionPercent)
        val promo = call.query["promo"]?.takeIf { it.isNotBlank() }
        val bonus = promo?.let { promoCodes[it.uppercase()] }?.let { percent(amount, it) }
        json(buildJsonObject {
            putJsonObject("result") {
                put("commission", money(commission))
                put("min_amount", method.minAmount.toPlainString())
                put("total_amount", money(amount - commission))
                put("account_currency", call.query["currency"] ?: "USD")
                put("promocode_is_valid", promo?.let { bonus != null })
                put("promocode_is_contests", false)
                put("bonus_amount", bonus?.let(::money))
                put("description", bonus?.let { "A bonus of ${money(it)} is added to the deposit" })
            }
        })
    }
    route("GET", "v3/finance/history-filter-count") { call ->
        val user = call.user ?: return@route sessionExpired()
        val count = synchronized(financeStores) { finances(user).operations.count { it.matches(call) } }
        json(buildJsonObject { put("count", count) })
    }
    // The filter form offers the currencies, types and statuses of the user's operations.
    route("GET", "v3/finance/history-filter") { call ->
        val user = call.user ?: return@route sessionExpired()
        val operations = synchronized(financeStores) { finances(user).operations.toList() }
        val typeNames = mapOf("deposit" to "Deposit", "withdrawal" to "Withdrawal", "it" to "Internal transfer", "ar" to "Partner transfer")
        fun select(attribute: String, keys: List<String>) = buildJsonObject {
            put("label", attribute.replaceFirstChar(Char::uppercase))
            put("attribute", attribute)
            put("type", "SELECT")
            put("value", call.query[attribute])
            put("hint", JsonNull)
            put("rules", JsonNull)
            put("addition", JsonNull)
            put("relations", JsonNull)
            put("values", JsonArray(keys.distinct().map { JsonArray(listOf(JsonPrimitive(it), JsonPrimitive(typeNames[it] ?: it.replaceFirstChar(Char::uppercase)))) }))
            put("live_validation", false)
        }
        json(buildJsonObject {
            put("form", JsonArray(listOf(
                select("currency", operations.map { "USD" }),
                select("type", operations.map { it.type }),
                select("status", operations.map { "success" }),
            )))
        })
    }
    route("GET", "v3/finance/wallets-user") { call ->
        val user = call.user ?: return@route sessionExpired()
        val wallets = synchronized(financeStores) { finances(user).wallets.toList() }
        json(buildJsonObject { putJsonObject("result") { put("my_wallets", JsonArray(wallets.map(::walletJson))) } })
    }
    route("POST", "v3/finance/add-wallet") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
        val number = call.fields["number"]?.filter { it.isLetterOrDigit() }.orEmpty()
        when {
            method == null -> error(200, "BAD_METHOD", "Unknown method: ${call.query["method"]}")
            number.length < 4 -> error(200, "VALIDATION", "Enter the wallet number", field = "number")
            else -> synchronized(financeStores) {
                val store = finances(user)
                if (store.wallets.any { it.number == number }) {
                    error(200, "VALIDATION", "This wallet is added already", field = "number")
                } else {
                    store.wallets += FinancesStore.Wallet(
                        id = store.nextId().toLong(), method = method.method, methodType = method.type, number = number,
                        name = "${method.name} ${number.takeLast(4)}", verified = method.type != "card",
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
        if (removed) success() else error(200, "NOT_FOUND", "No such wallet")
    }
    route("GET", "v3/demo/deposit") { call ->
        val user = call.user ?: return@route sessionExpired()
        val amount = call.query["amount"]?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0 || amount > DEMO_MAX_DEPOSIT) {
            return@route error(200, "VALIDATION", "The amount must be above 0 and at most $DEMO_MAX_DEPOSIT", field = "amount")
        }
        // The primary account is topped up when it is a demo one (the app offers this in demo mode only).
        val account = synchronized(AccountsStore) {
            AccountsStore.of(user.id).firstOrNull { it.isPrimary && !it.real }?.also { bookBalance(it, amount, "deposit") }
        } ?: return@route error(200, "NO_DEMO_ACCOUNT", "The primary account is not a demo account")
        synchronized(financeStores) {
            val store = finances(user)
            store.operations += FinancesStore.Operation(store.nextId(), serverNow(), amount, account.login.toString(), "deposit", "demo")
        }
        success()
    }
    route("GET", "v3/finance/history") { call ->
        val user = call.user ?: return@route sessionExpired()
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val all = synchronized(financeStores) { finances(user).operations.filter { it.matches(call) }.sortedByDescending { it.date } }
        val pageCount = maxOf(1, (all.size + PAGE_SIZE - 1) / PAGE_SIZE)
        json(buildJsonObject {
            put("history", JsonArray(all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::operationJson)))
            putJsonObject("pagination") { put("page", page); put("page_count", pageCount); put("total_count", all.size) }
        })
    }

    // The withdrawal form of a method: the real account to debit, the amount, the amount received and its currency.
    route("GET", "v3/withdrawal/request-amplified") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_PAY_METHOD", "Unknown method: ${call.query["method"]}")
        val accounts = synchronized(AccountsStore) { AccountsStore.of(user.id).filter { it.real } }
        json(buildJsonObject {
            put("form", JsonArray(listOf(
                formField("account", "SELECT", accounts.firstOrNull()?.login?.toString(), accounts.map { it.login.toString() to "${it.login} ${it.currency}" }),
                formField("amount", "TEXT", null),
                formField("transfer", "TEXT", null),
                formField("currency", "SELECT", "USD", listOf("USD" to "USD")),
            )))
            putJsonObject("info") {
                put("commission", "${method.commissionPercent.stripTrailingZeros().toPlainString()}%")
                put("icon", method.method)
                put("min_amount", method.minAmount.toPlainString())
                put("name", method.name)
                put("type", method.type)
                put("custom_messages", JsonArray(emptyList()))
                put("enable", true)
            }
            put("local", JsonNull)
            put("status", "ok")
        })
    }
    // With inPaymentCurrency=1 the amount given is the one to receive, so the debit adds the commission back.
    route("GET", "v3/withdrawal/info") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_PAY_METHOD", "Unknown method: ${call.query["method"]}")
        val account = synchronized(AccountsStore) { AccountsStore.of(user.id).firstOrNull { it.real && it.login.toString() == call.query["account"] } }
            ?: return@route error(200, "VALIDATION", "No such account", field = "account")
        val given = call.query["amount"]?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val amount = if (call.query["inPaymentCurrency"] == "1") {
            (given * BigDecimal(100)).divide(BigDecimal(100) - method.commissionPercent, 2, RoundingMode.HALF_UP)
        } else {
            given
        }
        json(withdrawalInfo(method, amount, account.currency))
    }
    // A withdrawal request waits for the one-time code that confirms it (confirmWithdrawal); the
    // account is debited then.
    route("POST", "v3/withdrawal/request") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_PAY_METHOD", "Unknown method: ${call.query["method"]}")
        val amount = call.fields["amount"]?.toBigDecimalOrNull()
        if (amount == null || amount < method.minAmount) {
            return@route error(200, "VALIDATION", "The minimum is ${method.minAmount} USD", field = "amount")
        }
        val account = synchronized(AccountsStore) {
            AccountsStore.of(user.id).firstOrNull { it.real && it.login.toString() == call.fields["account"] }?.takeIf { amount <= it.equity }
        } ?: return@route error(200, "VALIDATION", "Not enough funds on the account", field = "amount")
        val id = synchronized(financeStores) {
            val store = finances(user)
            store.nextId().also { store.unconfirmedWithdrawal = FinancesStore.Operation(it, serverNow(), amount.negate(), account.login.toString(), "withdrawal", method.method) }
        }
        json(buildJsonObject { put("code", true); put("transaction_id", id.toString()); put("otp_type", JsonNull) })
    }

    // The deposit form of a method: the real account to credit, the amount and its currency, and a card's own fields.
    route("GET", "v3/deposit/request") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_PAY_METHOD", "Unknown method: ${call.query["method"]}")
        val accounts = synchronized(AccountsStore) { AccountsStore.of(user.id).filter { it.real } }
        val cardFields = if (method.type == "card") listOf("number", "holder", "expire", "cvv").map { formField(it, "TEXT", null) } else emptyList()
        json(buildJsonObject {
            put("form", JsonArray(listOf(
                formField("account", "SELECT", accounts.firstOrNull()?.login?.toString(), accounts.map { it.login.toString() to "${it.login} ${it.currency}" }),
                formField("amount", "TEXT", null),
                formField("currency", "SELECT", "USD", listOf("USD" to "USD")),
            ) + cardFields))
            putJsonObject("info") {
                put("commission", "${method.commissionPercent.stripTrailingZeros().toPlainString()}%")
                put("icon", method.method)
                put("min_amount", method.minAmount.toPlainString())
                put("name", method.name)
                put("type", method.type)
                putJsonObject("median_group") { put("active", JsonNull); put("list", JsonArray(listOf(50, 100, 250).map { JsonPrimitive(it) })) }
                put("custom_messages", JsonArray(emptyList()))
                put("enable", true)
            }
            put("local", JsonNull)
            put("status", "ok")
        })
    }
    // A card or e-wallet deposit is credited at once; crypto and bank deposits answer where to pay and wait.
    route("POST", "v3/deposit/request") { call ->
        val user = call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_PAY_METHOD", "Unknown method: ${call.query["method"]}")
        val amount = call.parts["amount"]?.toBigDecimalOrNull()
        if (amount == null || amount < method.minAmount) {
            return@route error(200, "VALIDATION", "The minimum is ${method.minAmount} USD", field = "amount")
        }
        val onPage = method.type == "card" || method.type == "electronic"
        val account = synchronized(AccountsStore) {
            AccountsStore.of(user.id).firstOrNull { it.real && it.login.toString() == call.parts["account"] }
        } ?: return@route error(200, "VALIDATION", "No such account", field = "account")
        val id = synchronized(financeStores) {
            val store = finances(user)
            store.nextId().also {
                val operation = FinancesStore.Operation(it, serverNow(), amount, account.login.toString(), "deposit", method.method)
                if (onPage) unpaidDeposits["${user.id}-$it"] = user to operation else store.operations += operation
            }
        }
        // The payment page is served by this same server, at the address the app called.
        val page = call.request.requestUrl!!.newBuilder().encodedPath("/$PAYMENT_PAGE").query(null)
        val data = buildJsonObject {
            put("amount", money(amount))
            put("address", if (method.type == "crypto") "T${user.id}D$id" else null)
            // A card's page is a form sent by GET with the deposit's id; an e-wallet's page is a redirect to it.
            put("method", if (method.type == "card") "GET" else null)
            put("url", when (method.type) { "card" -> page.build().toString(); "electronic" -> page.addQueryParameter("id", "${user.id}-$id").build().toString(); else -> null })
            put("text", JsonNull)
            put("params", if (method.type == "card") buildJsonObject { put("id", "${user.id}-$id") } else JsonNull)
            put("description", if (method.type != "bank") JsonNull else JsonArray(listOf(buildJsonObject {
                put("group", "Transfer ${money(amount)} USD with the reference $id")
                put("items", JsonArray(listOf(
                    buildJsonObject { put("label", "Recipient"); put("value", "Account ${account.login}") },
                    buildJsonObject { put("label", "Reference"); put("value", id.toString()) },
                )))
            })))
        }
        json(buildJsonObject {
            putJsonObject("result") {
                put("type", when (method.type) { "crypto" -> "crypto"; "bank" -> "bank"; "card" -> "form"; else -> "redirect" })
                put("data", JsonArray(listOf(data)))
            }
        })
    }
    // A deposit's status: one of the user's deposits has gone through, one still unpaid is in process
    // (dropped when its page reports a cancel or a failure), any other id is declined.
    route("GET", "v3/deposit/result") { call ->
        val user = call.user ?: return@route sessionExpired()
        val id = call.query["id"].orEmpty()
        val status = synchronized(financeStores) {
            when {
                finances(user).operations.any { it.type == "deposit" && "${user.id}-${it.id}" == id } -> "success"
                unpaidDeposits[id]?.first != user -> "decline"
                call.query["type"] != "result" -> "decline".also { unpaidDeposits.remove(id) }
                else -> "process"
            }
        }
        json(buildJsonObject {
            put("deposit_status", status)
            put("deposit_status_name", mapOf("success" to "Success", "process" to "In process", "decline" to "Declined").getValue(status))
            put("deposit_message", JsonNull)
        })
    }
    // The payment page of a card or e-wallet deposit (opened by the app's web view, without the
    // user's token): paying credits the account, and both ways out lead to the company's site,
    // where the app takes over.
    route("GET", PAYMENT_PAGE) { call ->
        val id = call.query["id"].orEmpty()
        val deposit = synchronized(financeStores) { unpaidDeposits[id]?.second } ?: return@route error(404, "NOT_FOUND", "No such payment")
        MockResponse().setHeader("Content-Type", "text/html").setBody(
            "<html><body><p>Pay ${money(deposit.amount)} USD to account ${deposit.account}</p>" +
                "<form method=\"post\" action=\"/$PAYMENT_PAGE?id=$id\"><button>Pay</button></form>" +
                "<a href=\"$COMPANY_SITE/deposit/cancel?id=$id\">Cancel</a></body></html>"
        )
    }
    route("POST", PAYMENT_PAGE) { call ->
        val id = call.query["id"].orEmpty()
        val (user, deposit) = synchronized(financeStores) { unpaidDeposits.remove(id) } ?: return@route error(404, "NOT_FOUND", "No such payment")
        val method = payMethods.first { it.method == deposit.method }
        synchronized(AccountsStore) {
            AccountsStore.of(user.id).firstOrNull { it.login.toString() == deposit.account }
                ?.let { bookBalance(it, deposit.amount - percent(deposit.amount, method.commissionPercent), "deposit") }
        }
        synchronized(financeStores) { finances(user).operations += deposit }
        MockResponse().setResponseCode(302).setHeader("Location", "$COMPANY_SITE/deposit/result?id=$id")
    }

    // The form of a new wallet of one of the offered methods: its number, in one step.
    route("GET", "v3/finance/add-wallet") { call ->
        call.user ?: return@route sessionExpired()
        val method = payMethods.firstOrNull { it.method == call.query["method"] }
            ?: return@route error(200, "BAD_METHOD", "Unknown method: ${call.query["method"]}")
        json(buildJsonObject {
            put("title", method.name)
            put("description", "Enter the number of the ${method.name} to add")
            put("form", JsonArray(listOf(formField("number", "TEXT", null))))
            put("step", 1)
            put("max_step", 1)
        })
    }
    // What a photo of each side of a card must show.
    route("GET", "v3/verification/upload-document-info") { call ->
        call.user ?: return@route sessionExpired()
        val side = cardSides[call.query["type"]] ?: return@route error(200, "BAD_TYPE", "Unknown document: ${call.query["type"]}")
        fun hint(type: String, vararg content: String) = buildJsonObject {
            put("type", type); put("content", JsonArray(content.map { JsonPrimitive(it) })); put("link", JsonNull)
        }
        json(buildJsonObject {
            put("hint", JsonArray(listOf(
                hint("title", "The $side of the card"),
                hint("text", "Take a photo of the $side of the card that shows"),
                hint("list", "the whole card", "the first six and last four digits of the number", "the name of the holder"),
            )))
        })
    }
    // A card's photo is sent for review, and the card shows as in process until it is checked.
    route("POST", "v3/verification/upload-document") { call ->
        val user = call.user ?: return@route sessionExpired()
        if (call.query["type"] !in cardSides) return@route error(200, "BAD_TYPE", "Unknown document: ${call.query["type"]}")
        val wallet = synchronized(financeStores) {
            finances(user).wallets.firstOrNull { it.id.toString() == call.query["ext"] && it.methodType == "card" }?.also { it.docsSent = true }
        }
        if (wallet != null) success() else error(200, "NOT_FOUND", "No such card")
    }
    // A withdrawal is cancelled while it is the user's: the amount goes back to its account and the operation is removed.
    route("GET", "v3/withdrawal/cancel") { call ->
        val user = call.user ?: return@route sessionExpired()
        val operation = synchronized(financeStores) {
            finances(user).operations.let { ops -> ops.firstOrNull { it.type == "withdrawal" && it.id.toString() == call.query["id"] }?.also { ops.remove(it) } }
        } ?: return@route error(200, "NOT_FOUND", "No such withdrawal")
        synchronized(AccountsStore) { AccountsStore.of(user.id).firstOrNull { it.login.toString() == operation.account }?.let { bookBalance(it, operation.amount.negate(), "withdrawal") } }
        success()
    }

    affiliateRoutes()
}

/**
 * Books the user's withdrawal that waited for its one-time code: its account is debited and the
 * operation kept. Its id, or null when none waits or the account no longer covers it.
 */
internal fun confirmWithdrawal(user: BackendStore.User): Int? {
    val withdrawal = synchronized(financeStores) { finances(user).unconfirmedWithdrawal.also { finances(user).unconfirmedWithdrawal = null } } ?: return null
    synchronized(AccountsStore) {
        AccountsStore.of(user.id).firstOrNull { it.login.toString() == withdrawal.account }
            ?.takeIf { withdrawal.amount.negate() <= it.equity }?.also { bookBalance(it, withdrawal.amount, "withdrawal") }
    } ?: return null
    synchronized(financeStores) { finances(user).operations += withdrawal }
    return withdrawal.id
}

/** The bonuses of friends still waiting for a deposit. */
private fun affiliateOnHold(user: BackendStore.User): BigDecimal = synchronized(MoreStore) {
    MoreStore.referralsOf(user.id).filter { !it.deposited }.fold(BigDecimal.ZERO) { sum, it -> sum + it.amount }
}

/** The user's referral-program friends who have signed up here: the recipients of an affiliate transfer. */
private fun transferReferrals(user: BackendStore.User): List<BackendStore.User> =
    synchronized(MoreStore) { MoreStore.referralsOf(user.id).mapNotNull { StandInBackend.store.findUser(it.userName) } }

private fun referralJson(friend: BackendStore.User) = buildJsonObject {
    put("id", friend.id.toString())
    put("uid", friend.id.toString())
    put("full_name", friend.fullName.orEmpty())
    put("username", friend.login)
    put("avatar_name", friend.login.take(2).uppercase())
    put("avatar_url", JsonNull)
    put("email", friend.email)
    put("partner_personal_data", true)
}

/** An affiliate transfer moves money from one of the user's real accounts to a referral's primary real account. */
private fun affiliateRoutes() {
    // The signed-in user as the affiliate; the finance screens read the currency of its primary account.
    route("GET", "v3/user/affiliate") { call ->
        val user = call.user ?: return@route sessionExpired()
        val primary = synchronized(AccountsStore) { AccountsStore.of(user.id).let { it.firstOrNull { a -> a.isPrimary } ?: it.first() } }
        json(buildJsonObject {
            putJsonObject("user") {
                put("id", user.id)
                put("uid", user.id)
                put("username", user.login)
                put("email", user.email)
                put("phone", user.phone.orEmpty())
                put("country", user.country.orEmpty())
                put("country_name", user.country?.let { Locale("", it).getDisplayCountry(Locale.ENGLISH) }.orEmpty())
                put("avatar_name", user.login.take(2).uppercase())
                put("account_currency", primary.currency)
                put("account_digits", 2)
                // Active once a friend's deposit has paid a bonus.
                put("is_active", synchronized(MoreStore) { MoreStore.referralsOf(user.id).any { it.deposited } })
                put("avatar_url", JsonNull)
                put("is_verified", user.emailVerified)
                put("is_confirmed", user.emailVerified)
                // The EU questionnaire's last step ends it.
                put("is_questionnaire_filled", "risk" in ProfileStore.form(user.id, "questionnaire"))
                put("is_show_link", MoreStore.hasSigned(user.id))
            }
        })
    }
    route("GET", "v3/affiliate/portfolio") { call ->
        val user = call.user ?: return@route sessionExpired()
        val hold = affiliateOnHold(user)
        json(buildJsonObject { putJsonObject("result") { put("hold", money(hold)); put("is_hold_informer", hold.signum() > 0) } })
    }
    route("GET", "v3/affiliate/hold-information") { call ->
        val user = call.user ?: return@route sessionExpired()
        val waiting = synchronized(MoreStore) { MoreStore.referralsOf(user.id).count { !it.deposited } }
        fun item(type: String, vararg content: String) = buildJsonObject { put("type", type); put("content", JsonArray(content.map { JsonPrimitive(it) })) }
        json(buildJsonObject {
            put("result", JsonArray(listOf(
                item("title", "${money(affiliateOnHold(user))} USD on hold"),
                item("list", "$waiting friends have not deposited yet", "A bonus is paid once a friend deposits ${MoreStore.minDeposit.toPlainString()} USD or more"),
            )))
        })
    }
    route("GET", "v3/affiliate/transfer") { call ->
        val user = call.user ?: return@route sessionExpired()
        val accounts = synchronized(AccountsStore) { AccountsStore.of(user.id).filter { it.real } }
        val friends = transferReferrals(user)
        // The recipients come as the selector's referrals, the accounts as its custom values.
        val referral = JsonObject(formField("referral", "SELECT", friends.firstOrNull()?.id?.toString()) + ("addition" to buildJsonObject {
            put("isToggle", false)
            put("custom_values", JsonNull)
            put("referrals", JsonArray(friends.map(::referralJson)))
        }))
        json(buildJsonObject {
            put("form", JsonArray(listOf(
                referral,
                formField("account", "SELECT", accounts.firstOrNull()?.login?.toString(), accounts.map { it.login.toString() to "${it.login} ${it.currency}" }),
                formField("amount", "TEXT", null),
            )))
        })
    }
    route("GET", "v3/affiliate/transfer-info") { call ->
        val user = call.user ?: return@route sessionExpired()
        if (transferReferrals(user).none { it.id.toString() == call.query["ref_id"] }) return@route error(200, "NOT_FOUND", "No such referral", field = "referral")
        val account = synchronized(AccountsStore) { AccountsStore.of(user.id).firstOrNull { it.real && it.login.toString() == call.query["account"] } }
            ?: return@route error(200, "VALIDATION", "No such account", field = "account")
        val amount = call.query["amount"]?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        json(buildJsonObject {
            putJsonObject("result") { put("commission", "0.00"); put("total_amount", money(amount)); put("account_currency", account.currency) }
        })
    }
    route("POST", "v3/affiliate/transfer") { call ->
        val user = call.user ?: return@route sessionExpired()
        val amount = call.fields["amount"]?.toBigDecimalOrNull()
        val friend = transferReferrals(user).firstOrNull { it.id.toString() == call.fields["referral"] }
            ?: return@route error(200, "VALIDATION", "No such referral", field = "referral")
        if (amount == null || amount.signum() <= 0) return@route error(200, "VALIDATION", "Enter the amount to transfer", field = "amount")
        val account = synchronized(AccountsStore) {
            val from = AccountsStore.of(user.id).firstOrNull { it.real && it.login.toString() == call.fields["account"] }
                ?: return@route error(200, "VALIDATION", "No such account", field = "account")
            val to = AccountsStore.of(friend.id).let { list -> list.firstOrNull { it.real && it.isPrimary } ?: list.firstOrNull { it.real } }
                ?: return@route error(200, "VALIDATION", "The referral has no real account", field = "referral")
            if (amount > from.equity) return@route error(200, "VALIDATION", "Not enough funds on the account", field = "amount")
            bookBalance(from, amount.negate(), "transfer")
            bookBalance(to, amount, "transfer")
            from to to
        }
        val id = synchronized(financeStores) {
            val store = finances(user)
            store.nextId().also { store.operations += FinancesStore.Operation(it, serverNow(), amount.negate(), account.first.login.toString(), "ar", "affiliate", account.second.login.toString()) }
        }
        json(buildJsonObject { put("transaction_id", id) })
    }
}
