/*
 * Declares, for Retrofit, the account-management HTTP endpoints; each suspend function performs
 * one request. Account-specific calls identify the account by `login` and `server` query
 * parameters. Editable settings follow a two-step flow. A `read…Form` GET returns a `FormResponse`
 * describing the fields. The matching `submit…Form` POSTs the filled values to the same path as
 * form-url-encoded fields. Functions declared without a return type discard the response body.
 */
package com.garmetor.jaldalia.feature.account.data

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

interface AccountsApi {
    @POST("/v3/user/trader-enable")
    suspend fun enableTrading(
        @Query("login") login: String,
        @Query("server") server: String,
    )

    /**
     * Unlike `enableTrading`, this sends no login or server, so the request itself names no
     * account.
     */
    @POST("/v3/user/trader-disable")
    suspend fun disableTrading()

    @GET("/v3/accounts/hide")
    suspend fun hide(
        @Query("login") login: String,
        @Query("server") server: String,
    )

    /**
     * Reverses `hide` for the same login/server pair; the path is "unhide" although the function
     * is `show`.
     */
    @GET("/v3/accounts/unhide")
    suspend fun show(
        @Query("login") login: String,
        @Query("server") server: String,
    )

    /**
     * This path and the next have no leading slash. Retrofit resolves them relative to the base
     * URL's path, whereas the slash-prefixed paths resolve from the host root.
     */
    @GET("v3/accounts/get")
    suspend fun getPrimaryAccount(): AccountResponse

    @GET("v3/accounts/get-list")
    suspend fun getAccounts(): AccountsResponse

    /**
     * The `switch_mode` parameter is always sent. When omitted by callers it goes out as
     * `switch_mode=false`.
     */
    @GET("/v3/mt/set-primary")
    suspend fun setPrimary(
        @Query("login") login: String,
        @Query("server") server: String,
        @Query("switch_mode") switchMode: Boolean = false,
    )

    /**
     * Takes no account parameters, unlike `readTradingAvailability`, which is scoped to a single
     * login/server.
     */
    @GET("/v3/accounts/new-availability")
    suspend fun readAccountsAvailability(): AccountsStatusResponse

    /**
     * `mode` and `type` choose which form the server returns. The submit call should repeat the
     * same pair so the fields match.
     */
    @GET("/v3/accounts/new")
    suspend fun readCreateAccountForm(
        @Query("mode") mode: String,
        @Query("type") type: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/accounts/new")
    suspend fun submitCreateAccountForm(
        @Query("mode") mode: String,
        @Query("type") type: String,
        @FieldMap fields: Map<String, String>,
    ): CreateAccountResponse

    /**
     * `accountType` is substituted into the path. For example, "mt" yields
     * /v3/mt/account-change-password, which matches the fixed /v3/mt/ prefix used by the name and
     * password endpoints below.
     */
    @GET("/v3/{type}/account-change-password")
    suspend fun readChangePasswordForm(
        @Path("type") accountType: String,
        @Query("login") login: String,
        @Query("server") server: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/{type}/account-change-password")
    suspend fun submitChangePasswordForm(
        @Path("type") accountType: String,
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap fields: Map<String, String>,
    )

    /**
     * Uses the same `{type}` substitution and read-then-submit pairing as the password form.
     */
    @GET("/v3/{type}/account-change-leverage")
    suspend fun readChangeLeverageForm(
        @Path("type") accountType: String,
        @Query("login") login: String,
        @Query("server") server: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/{type}/account-change-leverage")
    suspend fun submitChangeLeverageForm(
        @Path("type") accountType: String,
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap fields: Map<String, String>,
    )

    /**
     * Unlike password and leverage, the name form is fixed under /v3/mt and takes no account type.
     */
    @GET("/v3/mt/account-change-name")
    suspend fun readChangeNameForm(
        @Query("login") login: String,
        @Query("server") server: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/mt/account-change-name")
    suspend fun submitChangeNameForm(
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap fields: Map<String, String>,
    )

    @GET("/v3/mt/account-change-phone-password")
    suspend fun readChangePhonePasswordForm(
        @Query("login") login: String,
        @Query("server") server: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/mt/account-change-phone-password")
    suspend fun submitChangePhonePasswordForm(
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap fields: Map<String, String>,
    )

    @GET("/v3/mt/account-change-investor-password")
    suspend fun readChangeInvestorPasswordForm(
        @Query("login") login: String,
        @Query("server") server: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/mt/account-change-investor-password")
    suspend fun submitChangeInvestorPasswordForm(
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap fields: Map<String, String>,
    )

    /**
     * This endpoint and the delete and restore endpoints after it act on one login/server account
     * through a GET request and return no body.
     */
    @GET("/v3/mt/reset-trader")
    suspend fun reset(
        @Query("login") login: String,
        @Query("server") server: String,
    )

    @GET("/v3/mt/delete-demo-account")
    suspend fun delete(
        @Query("login") login: String,
        @Query("server") server: String,
    )

    @GET("/v3/mt/restore-dormant-account")
    suspend fun restore(
        @Query("login") login: String,
        @Query("server") server: String,
    )

    @GET("/v3/accounts/trader-availability")
    suspend fun readTradingAvailability(
        @Query("login") login: String,
        @Query("server") server: String,
    ): TradingAvailabilityResponse
}
