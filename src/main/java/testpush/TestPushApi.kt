/*
 * Retrofit endpoint that triggers a test push for a given id and type.
 */
package testpush

import retrofit2.http.GET
import retrofit2.http.Query

interface TestPushApi {
    @GET("/v3/additionally/test-push")
    suspend fun testPush(
        @Query("id")
        id: Int,
        @Query("type")
        type: String
    )
}
