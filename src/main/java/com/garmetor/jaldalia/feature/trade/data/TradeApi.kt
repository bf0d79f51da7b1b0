/*
 * Retrofit interface that sends stop-loss and take-profit chart events as suspending GET requests
 * carrying every value in the query string. Both methods take the same parameters; Retrofit leaves
 * out any null open price, volume, server, login or order, and the response body is discarded.
 */
package com.garmetor.jaldalia.feature.trade.data

import retrofit2.http.GET
import retrofit2.http.Query

interface TradeApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @GET("v3/chart/create-event-chart-stop-loss")
    suspend fun createChartStopLoss(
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
    suspend fun createChartTakeProfit(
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
