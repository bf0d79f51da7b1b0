/*
 * Retrofit endpoints for paged calendar events and for the filter form that supplies the
 * selectable countries.
 */
package app.dashboard.network

import com.garmetor.jaldalia.feature.dashboard.data.entity.GetCalendarFilterForm
import com.garmetor.jaldalia.feature.dashboard.data.entity.GetCalendarResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarApi {

    /**
     * Lists under country[] and priority[] are sent as one repeated query parameter per element,
     * and Retrofit leaves out a null priority list entirely.
     */
    @GET("/v3/analytics/calendar")
    suspend fun fetchCalendar(
        @Query("page") page: Int,
        @Query("period") period: String,
        @Query("country[]") country: List<String>,
        @Query("priority[]") priority: List<String>?,
        @Query("timeZoneOffset") timeZoneOffset: Int,
    ): GetCalendarResponse

    @GET("/v3/analytics/calendar-filter")
    suspend fun fetchCalendarFilter(): GetCalendarFilterForm

}
