/*
 * Declares a suspending Retrofit GET call that sends an id as a query parameter to a test-push
 * endpoint.
 */
package com.garmetor.common.debug.push

import retrofit2.http.GET
import retrofit2.http.Query

interface PushNotificationTestApi {
    @GET("/v3/additionally/test-push-user")
    suspend fun sendPushNotification(
        @Query("id")
        id: Int
    )
}
