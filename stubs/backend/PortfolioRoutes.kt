// Stands in for the app's servers (see StandInBackend): the trade-history filter of issue 7's
// portfolio screens (PortfolioApi): GET /v3/user/get-history gives the filter form of an account
// of the user (a period by its first and last day, and a symbol), and /v3/user/get-history-count
// counts the account's closed trades that a filter keeps. Trades are opened and closed over the
// websocket, which the stand-in does not serve, so an account holds no closed trades yet.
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
        ?: return error(404, "ACCOUNT_NOT_FOUND", "No such account")
    return handler(account)
}

private fun day(value: String?): LocalDate? = value?.takeIf { it.isNotBlank() }?.let {
    try { LocalDate.parse(it) } catch (e: DateTimeParseException) { null }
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
        withHistoryAccount(call) {
            val from = day(call.query["date_from"])
            val to = day(call.query["date_to"])
            when {
                call.query["date_from"].orEmpty().isNotBlank() && from == null -> error(400, "BAD_DATE", "Not a date", "date_from")
                call.query["date_to"].orEmpty().isNotBlank() && to == null -> error(400, "BAD_DATE", "Not a date", "date_to")
                from != null && to != null && from.isAfter(to) -> error(400, "BAD_PERIOD", "The period ends before it starts", "date_to")
                // No closed trades are held for the account, so none passes the filter.
                else -> json(buildJsonObject { put("count", 0) })
            }
        }
    }
}
