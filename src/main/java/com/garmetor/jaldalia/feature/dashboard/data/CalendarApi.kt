/*
 * Declares the Retrofit endpoints for paged calendar events and for the country list behind the
 * calendar filter.
 */
package com.garmetor.jaldalia.feature.dashboard.data

import com.garmetor.jaldalia.feature.dashboard.data.entity.GetCalendarFilterForm
import com.garmetor.jaldalia.feature.dashboard.data.entity.GetCalendarResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarApi {

    /**
     * Bracketed list parameters are sent once per element, and a null priority list leaves that
     * parameter out of the query.
     */
    @GET("/v3/analytics/calendar")
    suspend fun getCalendar(
        @Query("page") page: Int,
        @Query("period") period: String,
        @Query("country[]") country: List<String>,
        @Query("priority[]") priority: List<String>? = null,
        @Query("timeZoneOffset") timeZoneOffset: Int
    ): GetCalendarResponse

    @GET("/v3/analytics/calendar-filter")
    suspend fun getCalendarFilterForm(): GetCalendarFilterForm
}
