/*
 * Retrofit interface with one suspending GET that fetches analytics for a single instrument symbol
 * passed as a query parameter.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.jaldalia.feature.trade.data.entity.InstrumentAnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SignalsApi {

    @GET("/v3/trading/analytics")
    suspend fun getInstrumentAnalytics(
        @Query("symbol") symbol: String
    ): InstrumentAnalyticsResponse
}
