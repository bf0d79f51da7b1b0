/*
 * Retrofit endpoint that fetches the current user's verification data.
 */
package com.garmetor.common.data

import com.garmetor.common.feature.auth.data.entity.VerificationResponse
import retrofit2.http.GET

interface VerificationApi {
    @GET("/v3/verification/get")
    suspend fun getVerification(): VerificationResponse
}
