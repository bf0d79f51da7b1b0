/*
 * Retrofit call that tells the server this device is logging out, identified by device ID.
 */
package com.garmetor.common.feature.auth.data

import retrofit2.http.GET
import retrofit2.http.Query

interface LogoutApi {
    @GET("/v3/user/logout")
    suspend fun requestUserLogout(
        @Query("device_id") deviceId: String,
        @Query("type") type: String = ""
    )
}
