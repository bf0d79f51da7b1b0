/*
 * Declares the Retrofit endpoints for trader copying, trader listings, portfolios, history,
 * profile editing and the trader questionnaire. Retrofit builds the implementation. Each suspend
 * method performs one request and converts the body into its declared type, while methods with no
 * return type discard the body. Each path starts with a slash, so it resolves against the host
 * root of the configured base URL, not against the base URL's path.
 */
package app.copiers

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersHistoryResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersNowResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersPartnersResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CopyActionResponse
import com.garmetor.jaldalia.feature.traders.data.entity.GetTraderInfoResponse
import com.garmetor.jaldalia.feature.traders.data.entity.GetTraderPortfolioResponse
import com.garmetor.jaldalia.feature.traders.data.entity.GetTradersCountResponse
import com.garmetor.jaldalia.feature.traders.data.entity.GetTradersResponse
import com.garmetor.jaldalia.feature.traders.data.entity.HistoryResponse
import com.garmetor.jaldalia.feature.traders.data.entity.StartCopyingRequest
import com.garmetor.jaldalia.feature.traders.data.entity.SwitchTraderFavoriteResponse
import com.garmetor.jaldalia.feature.traders.data.entity.TraderEditResponse
import com.garmetor.jaldalia.feature.traders.data.entity.TraderQuestionnaireResponse
import com.garmetor.jaldalia.feature.traders.data.entity.UserAboutResponse

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TradersApi {
    /**
     * This shares its path with [startCopy]. The POST sends the request object as the body through
     * the configured converter, whereas the GET variant passes only the trader id and returns a
     * form.
     */
    @POST("/v3/traders/copy-action")
    suspend fun postCopyAction(
        @Body request: StartCopyingRequest,
    ): CopyActionResponse

    @GET("/v3/traders/copy-action")
    suspend fun startCopy(
        @Query("id") traderId: Long
    ): FormResponse

    @GET("/v3/traders/copy-close")
    suspend fun closeCopy(
        @Query("id") traderId: Long,
    ): CopyActionResponse

    /**
     * Pause and resume identify the account by its login string, not by trader id. They return
     * Unit, so the caller sees only completion or a thrown failure.
     */
    @GET("/v3/user/copy-pause")
    suspend fun pauseCopy(
        @Query("account") login: String,
    )

    @GET("/v3/user/copy-resume")
    suspend fun resumeCopy(
        @Query("account") login: String,
    )

    @GET("/v3/user/copiers")
    suspend fun getCopiers(): CopiersResponse

    @GET("/v3/user/get-copiers")
    suspend fun getCopiersNow(): CopiersNowResponse

    @GET("/v3/profile/copiers-partner")
    suspend fun getCopiersPartners(): CopiersPartnersResponse

    @GET("/v3/user/get-copiers-history")
    suspend fun getCopiersHistory(@Query("page") page: Int): CopiersHistoryResponse

    /**
     * Each entry of filters becomes its own query parameter alongside period, sort and page, and
     * an empty map adds none.
     */
    @GET("/v3/traders/get-traders")
    suspend fun getTraders(
        @Query("period") timePeriod: String,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
        @Query("page") page: Int,
    ): GetTradersResponse

    /**
     * Takes the same period, sort and filters as [getTraders] but no page, so callers can pass the
     * arguments of a listing call to get its total.
     */
    @GET("/v3/traders/get-traders-count")
    suspend fun getTradersCount(
        @Query("period") timePeriod: String,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String>,
    ): GetTradersCountResponse

    @GET("/v3/traders/get-portfolio")
    suspend fun getTraderPortfolio(@Query("id") traderId: Long): GetTraderPortfolioResponse

    @GET("/v3/traders/get-trader-info")
    suspend fun getTraderInfo(@Query("id") traderId: Long): GetTraderInfoResponse

    @GET("/v3/traders/get-history")
    suspend fun getTraderHistory(@Query("page") page: Int, @Query("id") traderId: Long): HistoryResponse

    @GET("/v3/mt/reset-trader")
    suspend fun resetTrader()

    @GET("/v3/user/trader-edit")
    suspend fun getTraderEdit(): TraderEditResponse

    /**
     * Each fields entry is sent URL-encoded in the POST body. [getTraderEdit] uses the same path
     * with GET and returns a TraderEditResponse.
     */
    @FormUrlEncoded
    @POST("/v3/user/trader-edit")
    suspend fun postTraderEdit(@FieldMap fields: Map<String, String>)

    @GET("/v3/questionnaire-trader")
    suspend fun getQuestionnaire(@Query("step") step: Int): FormResponse

    /**
     * Fields go in the form body while step stays in the query string, matching the step passed to
     * [getQuestionnaire].
     */
    @FormUrlEncoded
    @POST("/v3/questionnaire-trader")
    suspend fun postQuestionnaire(
        @FieldMap fields: Map<String, String>, @Query("step") step: Int
    ): TraderQuestionnaireResponse

    @GET("/v3/user/about")
    suspend fun getUserAbout(): UserAboutResponse

    @GET("/v3/traders/switch-favorite")
    suspend fun switchTraderFavorite(@Query("trader") traderId: Long): SwitchTraderFavoriteResponse
}
