// Stands in for the app's servers (see StandInBackend): the market analytics feed of issue 7's
// screens (MarketApi, GET /v3/analytics): notes on the instruments of SearchCatalog, newest first,
// narrowed to the instruments or the pair asked for, in pages of ten, their times moved into the
// client's time zone (timeZoneOffset, in minutes from UTC).
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val ANALYTICS_PAGE_SIZE = 10
private val ANALYTICS_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** The kinds of note written on each instrument: type, category and the words of its title. */
private val noteKinds = listOf(Triple(1, 1, "technical outlook"), Triple(2, 2, "fundamental review"), Triple(3, 1, "levels to watch"))

internal fun marketRoutes() {
    route("GET", "v3/analytics") { call ->
        val asked = call.request.requestUrl?.queryParameterValues("instrument[]")?.filterNotNull().orEmpty()
        val pair = call.query["pair"]
        val offsetMinutes = call.query["timeZoneOffset"]?.toIntOrNull() ?: 0
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        val notes = SearchCatalog.instruments
            .filter { (asked.isEmpty() || it.symbol in asked) && (pair == null || it.symbol == pair) }
            .flatMapIndexed { index, instrument ->
                noteKinds.mapIndexed { kind, (type, category, words) ->
                    // Each note is some hours older than the one before it, so the feed has a stable order.
                    Triple(instrument, Triple(type, category, words), now.minusHours((index * noteKinds.size + kind) * 3L))
                }
            }
            .sortedByDescending { it.third }
        val pageCount = (notes.size + ANALYTICS_PAGE_SIZE - 1) / ANALYTICS_PAGE_SIZE
        json(buildJsonObject {
            putJsonArray("feed") {
                notes.drop((page - 1) * ANALYTICS_PAGE_SIZE).take(ANALYTICS_PAGE_SIZE).forEach { (instrument, kind, date) ->
                    val (type, category, words) = kind
                    add(buildJsonObject {
                        put("pair", instrument.symbol)
                        put("title", "${instrument.symbol}: $words")
                        put("text", "${instrument.description}: $words for the coming session.")
                        put("type", type)
                        put("short", "${instrument.symbol} $words")
                        put("lang", "en")
                        put("date", date.plusMinutes(offsetMinutes.toLong()).format(ANALYTICS_DATE))
                        put("category", category)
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
