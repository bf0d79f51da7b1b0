/*
 * Declares a suspending Retrofit call for one page of /v3/analytics, filtered by instrument
 * categories or a pair and given a time zone offset.
 */
package analytics2

import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyticsApi {

    @GET("/v3/analytics")
    suspend fun fetchAnalytics(
        @Query("timeZoneOffset")
        timeZoneOffset: Int,
        @Query("instrument[]")
        instruments: List<String>?,
        @Query("pair")
        pair: String?,
        @Query("page")
        page: Int,
    ): AnalyticsResponse
}
