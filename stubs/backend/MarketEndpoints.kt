// Stands in for the app's servers (see StandInBackend): the market analytics feed of the market
// screens (MarketApi, GET /v3/analytics): notes on the instruments of SearchCatalog, newest first,
// narrowed to the asset classes asked for (instrument[]) or to the favourite pairs (pair, a list
// such as ["EURUSD", "GOLD"] or one symbol), in pages of ten, their times moved into the client's
// time zone (timeZoneOffset, in seconds from UTC); and the icons of the trading market's instruments.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val ANALYTICS_PAGE_SIZE = 10
private val ANALYTICS_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** The kinds of note written on each instrument: its type and the words of its title. */
private val noteKinds = listOf(1 to "technical outlook", 2 to "fundamental review", 1 to "levels to watch")

/** An instrument's asset class, as the analytics query names it, and its category code. */
private fun assetClass(symbol: String): Pair<String, Int> = when (symbol) {
    "XAUUSD" -> "commodities" to 3
    "BTCUSD" -> "crypto" to 2
    "AAPL", "TSLA" -> "cfd-nasdaq" to 6
    else -> "currency" to 1
}

/** The server's names of the symbols the app renames (the app sends these for its favourites). */
private val serverNames = mapOf("XAUUSD" to "GOLD", "BTCUSD" to "BITCOIN")

/** A round badge with the code, its colour worked out from the code. */
private fun iconSvg(code: String): MockResponse = MockResponse().setHeader("Content-Type", "image/svg+xml").setBody(
    "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\" viewBox=\"0 0 48 48\">" +
        "<circle cx=\"24\" cy=\"24\" r=\"24\" fill=\"#%06x\"/>".format(code.hashCode() and 0x7f7f7f) +
        "<text x=\"24\" y=\"29\" font-size=\"13\" text-anchor=\"middle\" fill=\"#ffffff\">$code</text></svg>",
)

/** The icons at the addresses the app makes for each instrument of MarketStore: a pair's two currencies, else its symbol. */
private fun instrumentIconRoutes() {
    MarketStore.all().forEach { instrument ->
        if (instrument.symbol.length == 6) {
            listOf(instrument.symbol.take(3), instrument.symbol.takeLast(3)).forEach { code ->
                route("GET", "images/currency-new/$code.svg") { iconSvg(code) }
            }
        } else {
            route("GET", "images/symbols-new/${instrument.symbol}.svg") { iconSvg(instrument.symbol) }
        }
    }
}

internal fun marketRoutes() {
    instrumentIconRoutes()
    route("GET", "v3/analytics") { call ->
        val asked = call.request.requestUrl?.queryParameterValues("instrument[]")?.filterNotNull().orEmpty()
        val pairs = call.query["pair"]?.trim('[', ']')?.split(',')?.map { it.trim().trim('"') }?.filter { it.isNotEmpty() }
        val offsetSeconds = call.query["timeZoneOffset"]?.toLongOrNull() ?: 0
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        val notes = SearchCatalog.instruments
            .filter { (asked.isEmpty() || assetClass(it.symbol).first in asked) && (pairs == null || it.symbol in pairs || serverNames[it.symbol] in pairs) }
            .flatMapIndexed { index, instrument ->
                noteKinds.mapIndexed { kind, (type, words) ->
                    // Each note is some hours older than the one before it, so the feed has a stable order.
                    Triple(instrument, type to words, now.minusHours((index * noteKinds.size + kind) * 3L))
                }
            }
            .sortedByDescending { it.third }
        val pageCount = (notes.size + ANALYTICS_PAGE_SIZE - 1) / ANALYTICS_PAGE_SIZE
        json(buildJsonObject {
            putJsonArray("feed") {
                notes.drop((page - 1) * ANALYTICS_PAGE_SIZE).take(ANALYTICS_PAGE_SIZE).forEach { (instrument, kind, date) ->
                    val (type, words) = kind
                    add(buildJsonObject {
                        put("pair", serverNames[instrument.symbol] ?: instrument.symbol)
                        put("title", "${instrument.symbol}: $words")
                        put("text", "${instrument.description}: $words for the coming session.")
                        put("type", type)
                        put("short", "${instrument.symbol} $words")
                        put("lang", "en")
                        put("date", date.plusSeconds(offsetSeconds).format(ANALYTICS_DATE))
                        put("category", assetClass(instrument.symbol).second)
                    })
                }
            }
            putJsonObject("pagination") {
                put("page", page)
                put("page_count", pageCount)
                put("total_count", notes.size)
            }
        })
    }
}
