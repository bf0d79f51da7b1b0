/*
 * Declares a suspending GET to /v3/search, sending query and limit as URL query parameters.
 */
package chart.state

import app.search.model.SearchResult2
import ed0.GET
import ed0.Query

interface SearchApi {
    @GET("/v3/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("limit") limit: Int,
    ): SearchResult2
}
