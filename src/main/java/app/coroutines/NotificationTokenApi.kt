/*
 * Declares a Retrofit call that swaps a device's push notification token, optionally naming the
 * old token to delete.
 */
package app.coroutines

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationTokenApi {
    @GET("/v3/user/notification-token")
    suspend fun updateNotificationToken(
        @Query("device_id") deviceId: String,
        @Query("newToken") token: String,
        @Query("deleteToken") previousToken: String?,
        @Query("type") type: String,
    )
}
