/*
 * Fetches analytics for one symbol with a single GET resolved from the host root.
 */
package trading

import com.garmetor.jaldalia.feature.trade.data.entity.InstrumentAnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface InstrumentAnalyticsApi {

    @GET("/v3/trading/analytics")
    suspend fun fetchAnalytics(
        @Query("symbol") symbol: String
    ): InstrumentAnalyticsResponse
}
