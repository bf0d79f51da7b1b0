/*
 * Declares the Retrofit endpoints that handle one-time codes without an authenticated session, for
 * login, registration email verification and password recovery. Each flow uses its own identifier:
 * a numeric user id for login, an identifier string for registration and a token for recovery.
 * Every call also sends a secureKey query value. GET calls fetch a scheme or ask for a code to be
 * sent or resent, and form POST calls submit a typed code. All methods suspend, so callers run
 * them in a coroutine.
 */
package com.garmetor.common.feature.otp.data

import com.garmetor.common.feature.otp.data.entity.LoginOtpResponse
import com.garmetor.common.feature.otp.data.entity.OtpLoginSchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpPasswordRecoverySchemeResponse
import com.garmetor.common.feature.otp.data.entity.OtpRegistrationSchemeResponse
import com.garmetor.common.feature.otp.data.entity.RegistrationEmailOtpResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UnauthorizedOtpApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL and drop
     * any path the base URL carries. The same holds for every endpoint here.
     */
    @GET("/v3/login/send-sms")
    suspend fun getLoginSmsOtp(
        @Query("idUser") id: Long,
        @Query("secureKey") key: String,
    ): OtpLoginSchemeResponse

    @GET("/v3/login/send-email")
    suspend fun getLoginEmailOtp(
        @Query("idUser") id: Long,
        @Query("secureKey") key: String,
    ): OtpLoginSchemeResponse

    @GET("/v3/verification/send-email-code")
    suspend fun getVerificationEmailOtp(
        @Query("idUser") id: Long,
        @Query("secureKey") key: String,
    ): OtpLoginSchemeResponse

    /**
     * GET and POST share this path: this call returns the registration scheme, and
     * submitRegistrationEmailOtp posts the code to the same URL.
     */
    @GET("/v3/signup-out/email-verification")
    suspend fun getRegistrationEmailOtp(
        @Query("identifier") identifier: String,
        @Query("secureKey") key: String,
    ): OtpRegistrationSchemeResponse

    @GET("/v3/signup-out/send-email-code")
    suspend fun resendRegistrationEmailOtp(
        @Query("identifier") identifier: String,
        @Query("secureKey") key: String,
    ): OtpRegistrationSchemeResponse

    @GET("/v3/password-recovery/email")
    suspend fun getPasswordRecoveryEmailOtp(
        @Query("token") token: String,
        @Query("secureKey") key: String,
    ): OtpPasswordRecoverySchemeResponse

    @GET("/v3/password-recovery/phone")
    suspend fun getPasswordRecoveryPhoneOtp(
        @Query("token") token: String,
        @Query("secureKey") key: String,
    ): OtpPasswordRecoverySchemeResponse

    @GET("/v3/password-recovery/send-email-code")
    suspend fun resendPasswordRecoveryEmailOtp(
        @Query("token") token: String,
        @Query("secureKey") key: String,
    ): OtpPasswordRecoverySchemeResponse

    @GET("/v3/password-recovery/send-phone-code")
    suspend fun resendPasswordRecoveryPhoneOtp(
        @Query("token") token: String,
        @Query("secureKey") key: String,
    ): OtpPasswordRecoverySchemeResponse

    /**
     * Only code and model go in the form body, while the user id, key and source stay in the query
     * string. Retrofit leaves out a query parameter whose value is null, so a null sourceRequest
     * sends no source_request.
     */
    @FormUrlEncoded
    @POST("/v3/login/secure")
    suspend fun submitLoginOtp(
        @Query("idUser") id: Long,
        @Field("code") code: String,
        @Field("model") model: String,
        @Query("secureKey") key: String,
        @Query("source_request") sourceRequest: String?,
    ): LoginOtpResponse

    /**
     * When any nullable query value from action to source is null, Retrofit drops it from the URL.
     */
    @FormUrlEncoded
    @POST("/v3/signup-out/email-verification")
    suspend fun submitRegistrationEmailOtp(
        @Field("code") code: String,
        @Query("identifier") identifier: String,
        @Query("secureKey") key: String,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("source") source: String?,
    ): RegistrationEmailOtpResponse

    /**
     * With no return type the response body is discarded. Returning normally means success, and a
     * non-2xx status throws an HttpException instead.
     */
    @FormUrlEncoded
    @POST("/v3/password-recovery/email")
    suspend fun submitPasswordRecoveryEmailOtp(
        @Field("code") code: String,
        @Query("token") token: String,
        @Query("secureKey") key: String,
    )

    @FormUrlEncoded
    @POST("/v3/password-recovery/phone")
    suspend fun submitPasswordRecoveryPhoneOtp(
        @Field("code") code: String,
        @Query("token") token: String,
        @Query("secureKey") key: String,
    )
}
