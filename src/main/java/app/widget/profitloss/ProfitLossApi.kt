/*
 * Retrofit definition of the chart history call: a GET with the account login, server, resolution
 * code and a from/to window in epoch seconds, returning the history response.
 */
package app.widget.profitloss

import com.garmetor.jaldalia.feature.widget.data.profitloss.entity.ProfitLossHistoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfitLossApi {
    @GET("v3/user/get-chart-history")
    suspend fun fetchChartHistory(
        @Query("login") login: String,
        @Query("server") server: String,
        @Query("resolution") resolution: String,
        @Query("from") fromSeconds: Long,
        @Query("to") toSeconds: Long
    ): ProfitLossHistoryResponse
}
