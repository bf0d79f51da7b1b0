// Stands in for the app's servers (see StandInBackend): the global search
// (GlobalSearchApi, GET /v3/search): the instruments of the small catalogue below and the public
// traders of TradersStore whose names hold the query; "empty" when nothing matches.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.math.BigDecimal

/** The instruments that the search looks through. */
object SearchCatalog {
    data class Instrument(val symbol: String, val description: String) {
        /** One icon per currency of a pair, one for any other instrument. */
        val icons: List<String> = if (symbol.length == 6 && symbol.all(Char::isUpperCase)) {
            listOf(symbol.take(3), symbol.drop(3)).map { "/icons/${it.lowercase()}.png" }
        } else {
            listOf("/icons/${symbol.lowercase()}.png")
        }
    }

    val instruments = listOf(
        Instrument("EURUSD", "Euro vs US Dollar"),
        Instrument("GBPUSD", "Great Britain Pound vs US Dollar"),
        Instrument("USDJPY", "US Dollar vs Japanese Yen"),
        Instrument("EURGBP", "Euro vs Great Britain Pound"),
        Instrument("XAUUSD", "Gold vs US Dollar"),
        Instrument("BTCUSD", "Bitcoin vs US Dollar"),
        Instrument("AAPL", "Apple Inc."),
        Instrument("TSLA", "Tesla Inc."),
    )
}

internal fun searchRoutes() {
    route("GET", "v3/search") { call ->
        val query = call.query["query"].orEmpty().trim()
        // A limit of 0 or none returns every match.
        val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val instruments = SearchCatalog.instruments
            .filter { query.isNotEmpty() && (it.symbol.contains(query, true) || it.description.contains(query, true)) }
            .take(limit)
        val traders = TradersStore.traders.filter { query.isNotEmpty() && it.username.contains(query, true) }.take(limit)
        if (instruments.isEmpty() && traders.isEmpty()) {
            json(buildJsonObject { put("result", "empty") })
        } else {
            json(buildJsonObject {
                putJsonObject("result") {
                    putJsonArray("instruments") {
                        instruments.forEach { instrument ->
                            add(buildJsonObject {
                                put("symbol", instrument.symbol)
                                put("symbol_original", instrument.symbol)
                                putJsonArray("icon_url") { instrument.icons.forEach { add(JsonPrimitive(it)) } }
                                put("text", instrument.description)
                            })
                        }
                    }
                    putJsonArray("traders") {
                        traders.forEach { trader ->
                            add(buildJsonObject {
                                put("user_id", trader.id)
                                put("avatar_name", trader.username.take(2).uppercase())
                                put("avatar_url", null as String?)
                                put("username", trader.username)
                                // The profit of the last twelve months, as the traders list gives it by default.
                                put("profit", trader.monthlyProfit.fold(BigDecimal.ZERO, BigDecimal::add).toPlainString())
                                put("investors_count", TradersStore.copiersOf(trader.id).size)
                                put("equity", trader.traderEquity.toPlainString())
                                put("risk", trader.risk)
                            })
                        }
                    }
                }
            })
        }
    }
}
