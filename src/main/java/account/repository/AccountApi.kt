/*
 * Declares the Retrofit endpoints for account work as suspend functions, so each call runs as one
 * HTTP request inside a coroutine. Most accounts are named by a login and server pair sent as
 * query parameters. Edits follow a two-step order: a GET returns a FormResponse describing the
 * form, then a form-url-encoded POST to the same path sends the filled-in fields as the body.
 * Functions without a return type discard the response body, and Retrofit throws for a non-success
 * status.
 */
package account.repository

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.jaldalia.feature.account.data.entity.AccountResponse
import com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse
import com.garmetor.jaldalia.feature.account.data.entity.AccountsStatusResponse
import com.garmetor.jaldalia.feature.account.data.entity.CreateAccountResponse
import com.garmetor.jaldalia.feature.account.data.entity.TradingAvailabilityResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    /**
     * Without a leading slash, these two paths resolve relative to the base URL's path, while the
     * slash-prefixed paths below resolve from the host root.
     */
    @GET("v3/accounts/get")
    suspend fun getAccount(): AccountResponse

    @GET("v3/accounts/get-list")
    suspend fun fetchAccounts(): AccountsResponse

    @GET("/v3/accounts/new-availability")
    suspend fun getNewAccountAvailability(): AccountsStatusResponse

    @GET("/v3/accounts/trader-availability")
    suspend fun getTradingAvailability(@Query("login") login: String, @Query("server") server: String): TradingAvailabilityResponse

    @GET("/v3/accounts/new")
    suspend fun requestCreateAccount(@Query("mode") mode: String,@Query("type") type: String): FormResponse

    /**
     * Send the same mode and type that were passed to requestCreateAccount. Those two stay in the
     * query string, and each map entry becomes one encoded body field.
     */
    @FormUrlEncoded
    @POST("/v3/accounts/new")
    suspend fun createAccount(
        @Query("mode") mode: String,
        @Query("type") type: String,
        @FieldMap fields: Map<String, String>
    ): CreateAccountResponse

    @GET("/v3/mt/reset-trader")
    suspend fun resetTrader()

    /**
     * Retrofit turns the Boolean into the text true or false for switch_mode.
     */
    @GET("/v3/mt/set-primary")
    suspend fun setPrimaryAccount(
        @Query("login") login: String,
        @Query("server") server: String,
        @Query("switch_mode") switchMode: Boolean
    )

    @POST("/v3/user/trader-enable")
    suspend fun enableTrader(
        @Query("login") login: String,
        @Query("server") server: String
    )

    @POST("/v3/user/trader-disable")
    suspend fun disableTrader()

    @GET("/v3/mt/restore-dormant-account")
    suspend fun restoreDormantAccount(
        @Query("login") login: String,
        @Query("server") server: String
    )

    @GET("/v3/accounts/hide")
    suspend fun hideAccount(
        @Query("login") login: String,
        @Query("server") server: String
    )

    @GET("/v3/accounts/unhide")
    suspend fun unhideAccount(
        @Query("login") login: String,
        @Query("server") server: String
    )

    /**
     * accountType fills the {type} path segment and is URL-encoded, so a type of mt yields
     * /v3/mt/delete-demo-account.
     */
    @GET("/v3/{type}/delete-demo-account")
    suspend fun deleteDemoAccount(
        @Path("type") accountType: String,
        @Query("login") login: String,
        @Query("server") server: String
    )

    @GET("/v3/{type}/account-change-password")
    suspend fun requestChangeAccountPassword(@Path("type") accountType: String, @Query("login") login: String, @Query("server") server: String): FormResponse
    /**
     * Send the fields gathered from the form returned by the GET to the same path, with the same
     * type, login and server.
     */
    @FormUrlEncoded
    @POST("/v3/{type}/account-change-password")
    suspend fun changeAccountPassword(@Path("type") accountType: String, @Query("login") login: String, @Query("server") server: String, @FieldMap fields: Map<String, String>)

    @GET("/v3/mt/account-change-name")
    suspend fun requestChangeAccountName(@Query("login") login: String, @Query("server") server: String): FormResponse
    @FormUrlEncoded
    @POST("/v3/mt/account-change-name")
    suspend fun changeAccountName(@Query("login") login: String, @Query("server") server: String, @FieldMap fields: Map<String, String>)

    @GET("/v3/{type}/account-change-leverage")
    suspend fun requestChangeAccountLeverage(@Path("type") accountType: String, @Query("login") login: String, @Query("server") server: String): FormResponse
    @FormUrlEncoded
    @POST("/v3/{type}/account-change-leverage")
    suspend fun changeAccountLeverage(@Path("type") accountType: String, @Query("login") login: String, @Query("server") server: String, @FieldMap fields: Map<String, String>)

    @GET("/v3/mt/account-change-investor-password")
    suspend fun requestChangeInvestorPassword(@Query("login") login: String, @Query("server") server: String): FormResponse
    @FormUrlEncoded
    @POST("/v3/mt/account-change-investor-password")
    suspend fun changeInvestorPassword(@Query("login") login: String, @Query("server") server: String, @FieldMap fields: Map<String, String>)

    @GET("/v3/mt/account-change-phone-password")
    suspend fun requestChangePhonePassword(@Query("login") login: String, @Query("server") server: String): FormResponse
    @FormUrlEncoded
    @POST("/v3/mt/account-change-phone-password")
    suspend fun changeAccountPhonePassword(@Query("login") login: String, @Query("server") server: String, @FieldMap fields: Map<String, String>)
}
