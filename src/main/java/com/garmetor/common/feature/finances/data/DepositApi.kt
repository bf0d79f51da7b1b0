/*
 * Declares the Retrofit endpoints for deposits: a demo-account top-up, the grouped list of
 * deposits, and reading and submitting a deposit request form. It also covers fetching deposit
 * info for a method and account, and reading a deposit result by id and type. The paths begin with
 * a slash, so Retrofit resolves them against the host root, not any path in the base URL.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.entity.GetDepositGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositRequestResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositResultResponse
import com.garmetor.common.feature.finances.data.entity.PostDepositRequestResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DepositApi {

    /**
     * The return type is Unit, so no response body is read into a model. Only success or an HTTP
     * error reaches the caller.
     */
    @GET("/v3/demo/deposit")
    suspend fun demoAccountDeposit(
        @Query("amount") amount: String
    )

    @GET("/v3/deposit/list-grouped")
    suspend fun getDepositGroupedList(): GetDepositGroupedListResponse

    @GET("/v3/deposit/request")
    suspend fun getDepositRequest(
        @Query("method") method: String?,
        @Query("source_request") source: String?
    ): GetDepositRequestResponse

    /**
     * promo and card may be null; Retrofit drops a null query parameter from the URL.
     */
    @GET("/v3/deposit/info")
    suspend fun getDepositInfo(
        @Query("method") method: String,
        @Query("account") accountNumber: String,
        @Query("amount") amount: String,
        @Query("currency") currency: String,
        @Query("promo") promo: String?,
        @Query("card") card: String?
    ) : GetDepositInfoResponse

    @GET("/v3/deposit/result")
    suspend fun getDepositResult(
        @Query("id") id: String,
        @Query("type") type: String
    ) : GetDepositResultResponse

    /**
     * The method travels in the query string, while the form content travels as multipart parts.
     */
    @Multipart
    @POST("/v3/deposit/request")
    suspend fun postDepositRequest(
        @Query("method") method: String,
        @Part parts: List<MultipartBody.Part>
    ): PostDepositRequestResponse
}
