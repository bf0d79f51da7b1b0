/*
 * Declares two Retrofit GET calls that differ only in path, one for stop-loss and one for
 * take-profit, each sending the same query set and returning no body.
 */
package trading

import retrofit2.http.GET
import retrofit2.http.Query

interface EventChartApi {

    /**
     * These paths lack a leading slash, so they resolve under the base URL's path, and any null
     * optional parameter is left out of the query.
     */
    @GET("v3/chart/create-event-chart-stop-loss")
    suspend fun createStopLossEventChart(
        @Query("symbol") symbol: String,
        @Query("is_available") isAvailable: Boolean,
        @Query("type") type: String,
        @Query("value") value: String,
        @Query("direction") direction: String,
        @Query("open_price") openPrice: String?,
        @Query("volume") volume: String?,
        @Query("server") server: String?,
        @Query("login") login: String?,
        @Query("order") order: Long?
    )

    @GET("v3/chart/create-event-chart-take-profit")
    suspend fun createTakeProfitEventChart(
        @Query("symbol") symbol: String,
        @Query("is_available") isAvailable: Boolean,
        @Query("type") type: String,
        @Query("value") value: String,
        @Query("direction") direction: String,
        @Query("open_price") openPrice: String?,
        @Query("volume") volume: String?,
        @Query("server") server: String?,
        @Query("login") login: String?,
        @Query("order") order: Long?
    )
}
