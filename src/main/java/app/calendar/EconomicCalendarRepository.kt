/*
 * Turns the user's saved calendar settings into one CalendarApi request and maps the returned
 * entries into an EconomicCalendarSnapshot. Without a session or with a blank token, no request is
 * made and null is returned. Only page 1 is fetched, and the empty and non-empty results share the
 * same status and load timestamp.
 */
package app.calendar

import app.state6.ViewState
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Locale

class EconomicCalendarRepository(
    private val sessionStore: SessionStore,
    private val api: CalendarApi,
    private val userConfigSource: CalendarSettingsProvider,
) {
    suspend fun fetchSnapshot(): EconomicCalendarSnapshot? {
        if (!sessionStore.sessionExists()) return null
        val token = sessionStore.token
        if (token.isNullOrBlank()) return null

        val config: EconomicCalendarWidgetUserConfig = userConfigSource.loadSettings()
        val period = config.period.value
        // Country codes are lowercased with Locale.US so the result does not depend on the device
        // locale.
        val countries = config.countryCodes.map { it.lowercase(Locale.US) }
        // A null list makes Retrofit omit priority[] entirely; otherwise only the single value "3"
        // is sent.
        val priorities = if (config.isAllPriority) null else listOf("3")

        // The offset goes in seconds, so a device at UTC+3 sends 10800.
        val response = api.getCalendar(
            page = 1,
            period = period,
            countries = countries,
            priorities = priorities,
            timeZoneOffset = ZonedDateTime.now().offset.totalSeconds,
        )

        // Taken after the response arrives, so it marks load time rather than request time.
        val loadedAtMillis = System.currentTimeMillis()
        if (response.calendar.isEmpty()) {
            return EconomicCalendarSnapshot(
                status = ViewState.Content,
                events = emptyList(),
                updatedAtEpochMs = loadedAtMillis,
            )
        }

        // No time zone is set on the pattern, so parsed times are read in the JVM default zone.
        val keyDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
        val events = response.calendar.map { calendarEventResponse ->
            // Unparseable dates fall back to 0
            val eventMillis = try {
                keyDateFormat.parse(calendarEventResponse.date)?.time ?: 0L
            } catch (e: ParseException) {
                0L
            }

            // The id joins date, event and country code with '|', so two entries that match on all
            // three get the same id.
            EconomicCalendarEventItem(
                id = "${calendarEventResponse.date}|${calendarEventResponse.event}|${calendarEventResponse.countryCode}",
                event = calendarEventResponse.event,
                dateEpochMs = eventMillis,
                priority = calendarEventResponse.priority,
                countryCode = calendarEventResponse.countryCode,
                actual = calendarEventResponse.actual?.takeIf { it.isNotBlank() },
                forecast = calendarEventResponse.forecast,
                previous = calendarEventResponse.previous,
                timeTillEventRaw = calendarEventResponse.timeTillEvent.takeIf { it.isNotBlank() },
            )
        }

        return EconomicCalendarSnapshot(
            status = ViewState.Content,
            events = events,
            updatedAtEpochMs = loadedAtMillis,
        )
    }
}
