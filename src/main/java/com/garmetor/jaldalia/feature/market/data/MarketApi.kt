/*
 * Retrofit interface that fetches one page of market analytics, filtered by instruments or a pair,
 * with a time zone offset.
 */
package com.garmetor.jaldalia.feature.market.data

import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MarketApi {

    @GET("/v3/analytics")
    suspend fun getAnalytics(
        @Query("timeZoneOffset") timeZoneOffset: Int,
        @Query("instrument[]") instruments: List<String>?,
        @Query("pair") pair: String?,
        @Query("page") page: Int
    ): AnalyticsResponse
}
