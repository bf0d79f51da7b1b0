/*
 * Retrofit suspend endpoints for withdrawals: quoting a withdrawal for a method, account, amount
 * and optional currency settings, loading the request form, submitting it as form fields and
 * fetching a grouped withdrawal list. Paths without a leading slash resolve against the base URL's
 * path, while the grouped list path resolves from the host root.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.entity.GetWithdrawalGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalRequestResponse
import com.garmetor.common.feature.finances.data.entity.PostWithdrawalRequestResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WithdrawalApi {

    /**
     * Retrofit leaves any nullable parameter that is null out of the query string.
     */
    @GET("v3/withdrawal/info")
    suspend fun getWithdrawalInfo(
        @Query("method") method: String,
        @Query("account") accountNumber: String,
        @Query("amount") amount: String,
        @Query("currency") currency: String?,
        @Query("inPaymentCurrency") inPaymentCurrency: Int?,
        @Query("purse") purse: String?,
    ): GetWithdrawalInfoResponse

    @GET("v3/withdrawal/request-amplified")
    suspend fun getWithdrawalRequest(
        @Query("method") method: String?,
        @Query("source_request") source: String?
    ): GetWithdrawalRequestResponse

    /**
     * The method goes in the query, while fields become the url-encoded body.
     */
    @FormUrlEncoded
    @POST("v3/withdrawal/request")
    suspend fun postWithdrawalRequest(
        @Query("method") method: String,
        @FieldMap fields: Map<String, String>
    ): PostWithdrawalRequestResponse

    @GET("/v3/withdrawal/list-grouped")
    suspend fun getWithdrawalGroupedList(): GetWithdrawalGroupedListResponse
}
