/*
 * Retrofit interface for the user history endpoint: one suspending POST that sends page, login and
 * server as query parameters and the filter map as form-encoded body fields.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface HistoryApi {

    @FormUrlEncoded
    @POST("/v3/user/get-history")
    suspend fun getUserHistory(
        @Query("page") page: Int,
        @Query("login") login: String,
        @Query("server") server: String,
        @FieldMap filter: Map<String, String>
    ): UserHistoryResponse
}
