/*
 * Retrofit endpoint that registers this device's push token, optionally naming a previous token to
 * delete.
 */
package com.garmetor.common.data

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationsApi {
    @GET("/v3/user/notification-token")
    suspend fun sendPushNotificationToken(
        @Query("device_id") deviceId: String,
        @Query("newToken") token: String,
        @Query("deleteToken") previousToken: String? = null,
        @Query("type") type: String,
    )
}
