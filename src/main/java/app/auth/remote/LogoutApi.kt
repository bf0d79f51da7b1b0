/*
 * Declares the Retrofit GET logout call, sending device id and type as query parameters.
 */
package app.auth.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface LogoutApi {
    @GET("/v3/user/logout")
    suspend fun logout(
        @Query("device_id") deviceId: String,
        @Query("type") type: String
    )
}
