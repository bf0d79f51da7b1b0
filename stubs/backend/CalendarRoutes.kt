// Stands in for the app's servers (see StandInBackend): the economic calendar of the
// dashboard (CalendarApi, GET /v3/analytics/calendar and /v3/analytics/calendar-filter). A small
// store of recurring releases is laid out around today; a call picks the period's days, the
// countries and importance asked for, moves the times by the client's offset from UTC (seconds),
// and pages the result by five.
package backend

import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

private const val CALENDAR_PAGE_SIZE = 5
private val EVENT_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
private val LAST_EVENT_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val CHART_DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/** The countries the calendar covers and its releases: each at a fixed hour, every few days. */
object CalendarStore {
    val countries = listOf("us" to "United States", "eu" to "Euro Area", "gb" to "United Kingdom", "jp" to "Japan")

    data class Release(val country: String, val name: String, val priority: Int, val hour: Int, val everyDays: Int, val base: Double)

    val releases = listOf(
        Release("us", "Non-Farm Payrolls", 3, 13, 7, 180.0),
        Release("us", "Initial Jobless Claims", 2, 13, 2, 220.0),
        Release("eu", "ECB Interest Rate Decision", 3, 12, 5, 4.0),
        Release("eu", "Consumer Price Index", 2, 9, 3, 2.4),
        Release("gb", "Retail Sales", 1, 7, 4, 0.3),
        Release("jp", "Industrial Production", 1, 0, 3, 1.1),
    )

    /** Every release falling in [from, to), in time order (UTC). */
    fun between(from: LocalDateTime, to: LocalDateTime): List<Pair<Release, LocalDateTime>> =
        releases.flatMap { release ->
            // Each release is anchored to the 1st of January and repeats every few days.
            val anchor = LocalDate.of(from.year, 1, 1).atTime(release.hour, 0)
            val steps = java.time.Duration.between(anchor, from).toDays() / release.everyDays
            generateSequence(anchor.plusDays(steps * release.everyDays)) { it.plusDays(release.everyDays.toLong()) }
                .takeWhile { it < to }
                .filter { it >= from }
                .map { release to it }
                .toList()
        }.sortedBy { it.second }

    /** The value of a release at a time: it moves a little with the day of the year. */
    fun value(release: Release, time: LocalDateTime): Double =
        Math.round((release.base + (time.dayOfYear % 5 - 2) * release.base / 50) * 100) / 100.0
}

private fun period(name: String?, now: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
    val today = now.toLocalDate().atStartOfDay()
    return when (name) {
        "yesterday" -> today.minusDays(1) to today
        "tomorrow" -> today.plusDays(1) to today.plusDays(2)
        "week" -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { it to it.plusWeeks(1) }
        "next_week" -> today.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).let { it to it.plusWeeks(1) }
        // "soon": the next day from now on.
        "soon" -> now to now.plusDays(1)
        else -> today to today.plusDays(1)
    }
}

internal fun calendarRoutes() {
    route("GET", "v3/analytics/calendar-filter") { _ ->
        json(buildJsonObject {
            putJsonArray("countryList") {
                CalendarStore.countries.forEach { (code, name) -> add(kotlinx.serialization.json.buildJsonArray { add(JsonPrimitive(code.uppercase())); add(JsonPrimitive(name)) }) }
            }
        })
    }
    route("GET", "v3/analytics/calendar") { call ->
        val url = call.request.requestUrl
        val countries = url?.queryParameterValues("country[]")?.filterNotNull().orEmpty()
        val priorities = url?.queryParameterValues("priority[]")?.mapNotNull { it?.toIntOrNull() }.orEmpty()
        val offsetSeconds = call.query["timeZoneOffset"]?.toLongOrNull() ?: 0
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        // The periods are the client's days, so they are worked out in its local time.
        val now = LocalDateTime.now(ZoneOffset.UTC).plusSeconds(offsetSeconds).withSecond(0).withNano(0)
        val (from, to) = period(call.query["period"], now)
        val events = CalendarStore.between(from.minusSeconds(offsetSeconds), to.minusSeconds(offsetSeconds))
            .filter { (release, _) -> (countries.isEmpty() || release.country in countries) && (priorities.isEmpty() || release.priority in priorities) }
        val pageCount = (events.size + CALENDAR_PAGE_SIZE - 1) / CALENDAR_PAGE_SIZE
        json(buildJsonObject {
            putJsonArray("calendar") {
                events.drop((page - 1) * CALENDAR_PAGE_SIZE).take(CALENDAR_PAGE_SIZE).forEach { (release, utcTime) ->
                    val local = utcTime.plusSeconds(offsetSeconds)
                    val released = utcTime <= now.minusSeconds(offsetSeconds)
                    val past = (1..3).map { utcTime.minusDays(it.toLong() * release.everyDays) }
                    add(buildJsonObject {
                        val minutes = java.time.Duration.between(now, local).toMinutes()
                        put("timeTillEvent", if (released) "" else "${minutes / 60}h ${minutes % 60}m")
                        put("date", local.format(EVENT_TIME))
                        put("priority", release.priority)
                        put("country_code", release.country)
                        put("country_name", CalendarStore.countries.first { it.first == release.country }.second)
                        put("icon", "/flags/${release.country}.png")
                        put("event", release.name)
                        put("previous", CalendarStore.value(release, past[0]).toString())
                        put("forecast", CalendarStore.value(release, utcTime).toString())
                        put("actual", if (released) CalendarStore.value(release, utcTime).toString() else null)
                        put("event_description", "${release.name}, released every ${release.everyDays} days")
                        putJsonArray("lastEvents") {
                            past.forEachIndexed { index, time ->
                                add(buildJsonObject {
                                    put("time_value", time.format(LAST_EVENT_DAY))
                                    put("actual_value", CalendarStore.value(release, time).toString())
                                    put("forecast_value", CalendarStore.value(release, time).toString())
                                    put("previous_value", CalendarStore.value(release, past.getOrElse(index + 1) { time }).toString())
                                })
                            }
                        }
                        putJsonObject("chartData") {
                            putJsonArray("time") { past.forEach { add(JsonPrimitive(it.format(CHART_DAY))) } }
                            putJsonArray("previous") { past.indices.forEach { i -> add(JsonPrimitive(CalendarStore.value(release, past.getOrElse(i + 1) { past[i] }).toString())) } }
                            putJsonArray("forecast") { past.forEach { add(JsonPrimitive(CalendarStore.value(release, it).toString())) } }
                            putJsonArray("actual") { past.forEach { add(JsonPrimitive(CalendarStore.value(release, it).toString())) } }
                        }
                    })
                }
            }
            putJsonObject("pagination") {
                put("page", page)
                put("page_count", pageCount)
                put("total_count", events.size)
            }
        })
    }
}
