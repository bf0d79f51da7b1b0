/*
 * Declares the Retrofit endpoints for trader listings, trader details, copy trading, copier data,
 * trader profile settings and the trader questionnaire. Every method is a suspend function, so
 * callers must run it from a coroutine. Retrofit builds each request from the path and the
 * parameter annotations. Several paths come in GET and POST pairs: the GET loads a form or data,
 * and the POST to the same path submits it.
 */
package com.garmetor.jaldalia.feature.traders.data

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
     * Takes the same period, sort and filter inputs as getTraders. Each filter map entry becomes
     * its own query parameter, so an empty map adds none.
     */
    @GET("/v3/traders/get-traders-count")
    suspend fun getTradersCount(
        @Query("period") period: String,
        @Query("sort") sort: String,
        @QueryMap filter: Map<String, String>
    ): GetTradersCountResponse

    /**
     * The page number is sent as one more query parameter. For example, period, sort, one filter
     * entry and page 2 produce four query parameters.
     */
    @GET("/v3/traders/get-traders")
    suspend fun getTraders(
        @Query("period") period: String,
        @Query("sort") sort: String,
        @QueryMap filter: Map<String, String>,
        @Query("page") page: Int
    ): GetTradersResponse

    @GET("/v3/traders/get-portfolio")
    suspend fun getPortfolio(@Query("id") id: Long): GetTraderPortfolioResponse

    @GET("/v3/traders/get-trader-info")
    suspend fun getTraderInfo(@Query("id") id: Long): GetTraderInfoResponse

    @GET("/v3/traders/get-history")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("id") id: Long
    ): HistoryResponse

    /**
     * Loads the copying form for the trader; startCopying posts to this same path to submit it.
     */
    @GET("/v3/traders/copy-action")
    suspend fun getCopyingForm(@Query("id") traderId: Long): FormResponse

    @GET("/v3/user/copiers")
    suspend fun getCopiers(): CopiersResponse

    @GET("/v3/user/get-copiers")
    suspend fun getCopiersNow(): CopiersNowResponse

    @GET("/v3/user/get-copiers-history")
    suspend fun getCopiersHistory(@Query("page") page: Int): CopiersHistoryResponse

    /**
     * Sends the trader id under the query key trader, not the id key that the other trader
     * endpoints use.
     */
    @GET("/v3/traders/switch-favorite")
    suspend fun switchTraderFavorite(@Query("trader") traderId: Long): SwitchTraderFavoriteResponse

    @POST("/v3/traders/copy-action")
    suspend fun startCopying(@Body request: StartCopyingRequest): CopyActionResponse

    @GET("/v3/traders/copy-close")
    suspend fun stopCopying(@Query("id") traderId: Long): CopyActionResponse

    @GET("/v3/profile/copiers-partner")
    suspend fun getCopiersPartner(): CopiersPartnersResponse

    /**
     * Declares no return type, so callers get no response data back. getCopyResume has the same
     * shape and takes the same account string.
     */
    @GET("/v3/user/copy-pause")
    suspend fun getCopyPause(@Query("account") account: String)

    @GET("/v3/user/copy-resume")
    suspend fun getCopyResume(@Query("account") account: String)

    @GET("/v3/user/trader-edit")
    suspend fun getProfileSettingsForm(): TraderEditResponse

    /**
     * FieldMap needs FormUrlEncoded. Each map entry goes into the request body as a form field,
     * sent to the same path that getProfileSettingsForm reads.
     */
    @FormUrlEncoded
    @POST("/v3/user/trader-edit")
    suspend fun submitProfileSettingsForm(@FieldMap fields: Map<String, String>)

    @GET("/v3/user/about")
    suspend fun getUserAbout(): UserAboutResponse

    /**
     * The step value picks which questionnaire page to load. Submitting uses the same step query
     * key.
     */
    @GET("/v3/questionnaire-trader")
    suspend fun getQuestionnaireTraderForm(@Query("step") step: Int): FormResponse

    /**
     * The step goes in the query string, while the answers go in the form-encoded body.
     */
    @FormUrlEncoded
    @POST("/v3/questionnaire-trader")
    suspend fun submitQuestionnaireTraderForm(
        @FieldMap fields: Map<String, String>,
        @Query("step") step: Int
    ): TraderQuestionnaireResponse

    /**
     * Returns no data to the caller.
     */
    @GET("/v3/mt/reset-trader")
    suspend fun getResetTrade()

}
