/*
 * Retrofit declaration of the transaction-history endpoints: a paged list, the available filter
 * options, and a matching count. All three are narrowed by the same optional date range, currency,
 * type and status, and Retrofit leaves null filters out of the query. A separate call cancels a
 * withdrawal by id.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.entity.GetTransactionHistoryCountResponse
import com.garmetor.common.feature.finances.data.entity.GetTransactionHistoryFilterResponse
import com.garmetor.common.feature.finances.data.entity.GetTransactionHistoryResponse
import java.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.Query

interface TransactionHistoryApi {
    /**
     * Only this list call takes page and purse. Paths begin with a slash, so Retrofit resolves
     * them against the host root, not the base URL's path.
     */
    @GET("/v3/finance/history")
    suspend fun getTransactionHistory(
        @Query("page") page: Int,
        @Query("from") from: LocalDate?,
        @Query("to") to: LocalDate?,
        @Query("currency") currency: String?,
        @Query("type") type: String?,
        @Query("status") status: String?,
        @Query("purse") purse: String?,
    ): GetTransactionHistoryResponse

    /**
     * Unless a string converter is registered, Retrofit writes LocalDate with toString, giving ISO
     * yyyy-MM-dd values.
     */
    @GET("/v3/finance/history-filter")
    suspend fun getTransactionHistoryFilter(
        @Query("from") from: LocalDate?,
        @Query("to") to: LocalDate?,
        @Query("currency") currency: String?,
        @Query("type") type: String?,
        @Query("status") status: String?,
    ): GetTransactionHistoryFilterResponse

    /**
     * Takes the same five filters as history-filter but returns only the count response.
     */
    @GET("/v3/finance/history-filter-count")
    suspend fun getTransactionsHistoryCount(
        @Query("from") from: LocalDate?,
        @Query("to") to: LocalDate?,
        @Query("currency") currency: String?,
        @Query("type") type: String?,
        @Query("status") status: String?,
    ): GetTransactionHistoryCountResponse

    /**
     * Uses a GET with no return type, so Retrofit discards the body and a non-2xx reply surfaces
     * as a thrown exception.
     */
    @GET("/v3/withdrawal/cancel")
    suspend fun cancelTransaction(
        @Query("id") id: String,
    )
}
