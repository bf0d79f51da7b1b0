// Stands in for the app's servers (see StandInBackend): the trade-history filter of the
// portfolio screens (PortfolioApi): GET /v3/user/get-history gives the filter form of an account
// of the user (a period by its first and last day, and a symbol), and /v3/user/get-history-count
// counts the account's closed trades that a filter keeps: those the socket closed (TradesSocket books
// them in ClosedTrades), as POST /v3/user/get-history (TradersEndpoints) lists them.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** One optional filter field: no rules, no value until the user picks one. */
private fun filterField(attribute: String, label: String, type: String): JsonObject = buildJsonObject {
    put("label", label)
    put("attribute", attribute)
    put("type", type)
    put("value", JsonNull)
    put("hint", JsonNull)
    put("rules", JsonArray(emptyList()))
    listOf("addition", "relations", "values").forEach { put(it, JsonNull) }
    put("live_validation", false)
}

private fun withHistoryAccount(call: BackendCall, handler: (AccountsStore.TradingAccount) -> MockResponse): MockResponse {
    val user = call.user ?: return sessionExpired()
    val account = AccountsStore.find(user.id, call.query["login"], call.query["server"])
        ?: return error(200, "ACCOUNT_NOT_FOUND", "No such account")
    return handler(account)
}

/** Whether a filter field holds a value: the app sends an unpicked date as "null". */
private fun isSet(value: String?) = !value.isNullOrBlank() && value != "null"

/** A day as the app's date field sends it (day.month.year). */
private fun day(value: String?): LocalDate? = value?.takeIf(::isSet)?.let {
    try { LocalDate.parse(it, FILTER_DAY) } catch (e: DateTimeParseException) { null }
}

private val FILTER_DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/** The zone the program reads the server's times in (DateTimeServerMappers: UTC+2, no daylight saving). */
internal val SERVER_OFFSET: ZoneOffset = ZoneOffset.ofHours(2)

/** Now on the server's clock: the stand-in's own times (accounts, copies, operations) are the server's. */
internal fun serverNow(): LocalDateTime = LocalDateTime.now(SERVER_OFFSET)

/** A time of the stand-in (epoch seconds) as the history gives it, in the server's zone. */
internal fun historyTime(epochSeconds: Long): LocalDateTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, SERVER_OFFSET)

/**
 * Hands on the account's closed trades that the filter keeps (closed from its first to its last
 * day, on its symbol), newest first; a date that is none or a period that ends before it starts is refused.
 */
internal fun withFilteredHistory(
    account: AccountsStore.TradingAccount, filter: Map<String, String?>, handler: (List<ClosedTrades.Closed>) -> MockResponse,
): MockResponse {
    val from = day(filter["date_from"])
    val to = day(filter["date_to"])
    val symbol = filter["symbol"]?.takeIf(::isSet)
    return when {
        isSet(filter["date_from"]) && from == null -> error(200, "BAD_DATE", "Not a date", "date_from")
        isSet(filter["date_to"]) && to == null -> error(200, "BAD_DATE", "Not a date", "date_to")
        from != null && to != null && from.isAfter(to) -> error(200, "BAD_PERIOD", "The period ends before it starts", "date_to")
        else -> handler(ClosedTrades.history(account).filter { closed ->
            val closeDay = historyTime(closed.closeTime).toLocalDate()
            (from == null || !closeDay.isBefore(from)) && (to == null || !closeDay.isAfter(to)) &&
                (symbol == null || closed.trade!!.symbol.equals(symbol, ignoreCase = true))
        })
    }
}

internal fun portfolioRoutes() {
    route("GET", "v3/user/get-history") { call ->
        withHistoryAccount(call) {
            accountForm(
                "Filter",
                filterField("date_from", "From", "DATE"),
                filterField("date_to", "To", "DATE"),
                filterField("symbol", "Instrument", "TEXT"),
            )
        }
    }
    route("GET", "v3/user/get-history-count") { call ->
        withHistoryAccount(call) { account ->
            withFilteredHistory(account, call.query) { trades -> json(buildJsonObject { put("count", trades.size) }) }
        }
    }
}
