/*
 * Declares the suspending Retrofit calls for a user's trade history: a paged history fetch, a
 * count of matching records, and a filter form. All three identify the account by login and server
 * query parameters.
 */
package com.garmetor.jaldalia.feature.portfolio.data

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.jaldalia.feature.portfolio.data.entity.UserHistoryCountResponse
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PortfolioApi {

    /**
     * Page and account travel in the query string, while the filter map is sent as form-encoded
     * body fields.
     */
    @FormUrlEncoded
    @POST("/v3/user/get-history")
    suspend fun getUserHistory(
        @Query("page") page: Int,
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap filter: Map<String, String>
    ): UserHistoryResponse

    /**
     * Unlike the paged fetch, this call puts its map of values into the query string.
     */
    @GET("/v3/user/get-history-count")
    suspend fun getUserHistoryCount(
        @Query("login") login: String,
        @Query("server") server: String,
        @QueryMap values: Map<String, String>
    ): UserHistoryCountResponse

    @GET("/v3/user/get-history")
    suspend fun getUserHistoryFiltersForm(
        @Query("login") login: String,
        @Query("server") server: String
    ): FormResponse
}
