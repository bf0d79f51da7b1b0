/*
 * Declares the Retrofit call that fetches the user's verification data.
 */
package app.coroutines

import com.garmetor.common.data.entity.VerificationResponse
import retrofit2.http.GET

interface VerificationApi {
    @GET("/v3/verification/get")
    suspend fun getVerification(): VerificationResponse
}
