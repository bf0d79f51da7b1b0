/*
 * Declares the two suspend Retrofit GET calls behind the authenticator repository.
 */
package com.garmetor.common.feature.googleauthenticator.data

import com.garmetor.common.feature.googleauthenticator.data.empty.AuthGoogleResponse
import com.garmetor.common.feature.googleauthenticator.data.empty.ListStatusAuthResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleAuthReminderApi {

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/v3/user/auth-google")
    suspend fun getAuthGoogle(@Query("v") v: Int): AuthGoogleResponse

    @GET("/v3/user/list-status-auth")
    suspend fun getListStatusAuth(): ListStatusAuthResponse

}
