/*
 * Declares the Retrofit endpoint for paged calendar queries. List arguments repeat the country[]
 * and priority[] query keys, and a null priority list leaves that key out.
 */
package app.calendar

import com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity.GetCalendarResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarApi {
    @GET("v3/analytics/calendar")
    suspend fun getCalendar(
        @Query("page") page: Int,
        @Query("period") period: String,
        @Query("country[]") countries: List<String>,
        @Query("priority[]") priorities: List<String>?,
        @Query("timeZoneOffset") timeZoneOffset: Int,
    ): GetCalendarResponse
}
