/*
 * Retrofit GET to /v3/search sending the query text and a limit (default 0), decoded into a
 * SearchResponse.
 */
package com.garmetor.jaldalia.feature.globalsearch.data

import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GlobalSearchApi {

    @GET("/v3/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("limit") limit: Int = 0,
    ): SearchResponse
}
