package com.garmetor.common.data

import com.garmetor.common.data.entity.VerificationResponse
import retrofit2.http.GET

interface VerificationApi {
    @GET("/v3/verification/get")
    suspend fun getVerification(): VerificationResponse
}
